package A

/** One animation of a transition. */
class TransitionAnimation
