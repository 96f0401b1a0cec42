package V2

/** How text counts as inside a rectangle: 7 when any overlap counts, otherwise when its centre lies inside. */
class TextInclusionRule(val a: Int)
