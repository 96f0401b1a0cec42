package H7;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The iterator over no elements, shared by every empty sequence. */
public final class t_2 implements Iterator {
   public static final t_2 a = new t_2();

   @Override
   public boolean hasNext() {
      return false;
   }

   @Override
   public Object next() {
      throw new NoSuchElementException();
   }
}
