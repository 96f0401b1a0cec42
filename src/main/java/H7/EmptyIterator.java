package H7;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The iterator over no elements, shared by every empty sequence. */
public final class EmptyIterator implements Iterator {
   public static final EmptyIterator a = new EmptyIterator();

   @Override
   public boolean hasNext() {
      return false;
   }

   @Override
   public Object next() {
      throw new NoSuchElementException();
   }
}
