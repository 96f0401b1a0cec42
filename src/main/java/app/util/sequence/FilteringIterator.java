package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator of a FilteringSequence: yields the source elements whose predicate result equals sendWhen. */
public final class FilteringIterator implements Iterator {
   private final FilteringSequence sequence;
   private final Iterator iterator;
   // -1 not looked ahead yet, 0 no more elements, 1 nextItem holds the next element.
   private int nextState = -1;
   private Object nextItem;

   public FilteringIterator(FilteringSequence sequence) {
      this.sequence = sequence;
      this.iterator = sequence.source.iterator();
   }

   private void calcNext() {
      while (iterator.hasNext()) {
         Object item = iterator.next();
         if ((Boolean) sequence.predicate.invoke(item) == sequence.sendWhen) {
            nextItem = item;
            nextState = 1;
            return;
         }
      }
      nextState = 0;
   }

   @Override
   public boolean hasNext() {
      if (nextState == -1) {
         calcNext();
      }
      return nextState == 1;
   }

   @Override
   public Object next() {
      if (nextState == -1) {
         calcNext();
      }
      if (nextState == 0) {
         throw new NoSuchElementException();
      }
      Object result = nextItem;
      nextItem = null;
      nextState = -1;
      return result;
   }
}
