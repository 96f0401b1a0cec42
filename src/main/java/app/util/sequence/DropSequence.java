package app.util.sequence;

import H7.y_2;

import java.util.Iterator;

import app.util.sequence.c_2;
import app.util.sequence.i_2;

public final class DropSequence implements i_2, c_2 {
   public final i_2 source;
   public final int count;

   public DropSequence(
      i_2 sequence,
      int count
   ) {
      super();
      this.source = sequence;
      this.count = count;
      if (this.count < 0) {
         String message = "count must be non-negative, but was " + this.count + '.';
         throw new IllegalArgumentException(message.toString());
      }
   }

   /**
    * Chained drops merge into one DropSequence over the original source, so dropping 3 and then 4
    * gives a count of 7.
    */
   @Override
   public i_2 a(int count) {
      int total = this.count + count;
      i_2 result;
      // A negative sum means the int overflowed, so wrap instead of merging
      if (total < 0) {
         // Wrapping keeps each count within int range when their sum would overflow.
         result = new DropSequence(this, count);
      } else {
         result = new DropSequence(this.source, total);
      }

      return result;
   }

   @Override
   public Iterator iterator() {
      return new y_2(this);
   }
}
