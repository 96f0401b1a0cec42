package A

/** One animation of a transition. */
class j_2
