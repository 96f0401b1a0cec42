package app.sort

import app.layout.LayoutElement

/** A node of a tree that KeyComparator orders: its layout element, then its id, break ties. */
class TreeNode(val layoutElement: LayoutElement, val id: Int)
