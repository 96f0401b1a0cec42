package app.util.sequence;

import kotlin.sequences.Sequence;

/** A sequence that can drop its first elements without wrapping itself again. */
public interface c_2 {
   /** The sequence without its first count elements. */
   Sequence a(int count);
}
