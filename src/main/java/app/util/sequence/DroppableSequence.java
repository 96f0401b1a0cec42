package app.util.sequence;

import kotlin.sequences.Sequence;

/** A sequence that can drop its first elements without wrapping itself again. */
public interface DroppableSequence {
   /** The sequence without its first count elements. */
   Sequence drop(int count);
}
