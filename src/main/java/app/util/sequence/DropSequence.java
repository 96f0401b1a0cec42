/*
 * Lazy sequence that skips the first count elements of its source. Iteration is done by
 * DropSequenceIterator, and chained drops merge into a single DropSequence.
 */
package app.util.sequence;

import H7.DropSequenceIterator;

import java.util.Iterator;

import app.util.sequence.DroppableSequence;
import kotlin.sequences.Sequence;

public final class DropSequence implements Sequence, DroppableSequence {
   public final Sequence source;
   public final int count;

   public DropSequence(
      Sequence sequence,
      int count
   ) {
      super();
      this.source = sequence;
      this.count = count;
      // The check runs after assignment, so a negative count throws before the instance can be
      // used; zero is allowed.
      if (this.count < 0) {
         String message = "count must be non-negative, but was " + this.count + '.';
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public Sequence drop(int count) {
      // For example, drop(3) on a DropSequence with count 2 gives DropSequence(source, 5). With
      // count Integer.MAX_VALUE, drop(1) overflows negative and wraps this sequence instead.
      int total = this.count + count;
      Sequence result;
      // A negative sum means the int overflowed, so wrap instead of merging
      if (total < 0) {
         result = new DropSequence(this, count);
      } else {
         result = new DropSequence(this.source, total);
      }

      return result;
   }

   @Override
   public Iterator iterator() {
      return new DropSequenceIterator(this);
   }
}
