package k5

/** Gives access to the account a client runs for. */
interface i_2
