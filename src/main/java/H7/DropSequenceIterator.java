package H7;

import java.util.Iterator;

import app.util.sequence.DropSequence;

/** Iterator of a DropSequence: skips the first count source elements, then yields the rest. */
public final class DropSequenceIterator implements Iterator {
   private final Iterator iterator;
   private int left;

   public DropSequenceIterator(DropSequence sequence) {
      this.iterator = sequence.source.iterator();
      this.left = sequence.count;
   }

   private void drop() {
      while (left > 0 && iterator.hasNext()) {
         iterator.next();
         left--;
      }
   }

   @Override
   public boolean hasNext() {
      drop();
      return iterator.hasNext();
   }

   @Override
   public Object next() {
      drop();
      return iterator.next();
   }
}
