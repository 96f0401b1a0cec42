/*
 * Sequence with no elements, shared as the EMPTY singleton. Dropping any number from it returns
 * the same singleton, and iteration uses a shared empty iterator.
 */
package app.util.sequence;

import H7.EmptyIterator;

import java.util.Iterator;

import app.util.sequence.DroppableSequence;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, DroppableSequence {
   public static final EmptySequence EMPTY = new EmptySequence();

   @Override
   public Sequence drop(int count) {
      // count is not checked, so even a negative drop returns EMPTY.
      return EMPTY;
   }

   @Override
   public Iterator iterator() {
      return EmptyIterator.a;
   }
}
