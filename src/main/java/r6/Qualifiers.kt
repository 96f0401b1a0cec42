package r6

/** Qualifier of the background executor. */
annotation class a_2

/** Qualifier of the blocking executor. */
annotation class b_2

/** Qualifier of the lightweight executor. */
annotation class c_2

/** Qualifier of the UI-thread executor. */
annotation class d_2
