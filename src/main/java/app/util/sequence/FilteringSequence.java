package app.util.sequence;

import java.util.Iterator;

import app.util.sequence.e_2;
import app.util.sequence.i_2;

/**
 * Stores the source, the predicate and the sendWhen flag. Iteration is delegated to e_2.
 */
public final class FilteringSequence implements i_2 {
   public final i_2 source;
   public final boolean sendWhen;
   public final U7.k predicate;

   public FilteringSequence(
      i_2 sequence,
      boolean sendWhen,
      U7.k predicate
   ) {
      super();
      this.source = sequence;
      this.sendWhen = sendWhen;
      this.predicate = predicate;
   }

   @Override
   public Iterator iterator() {
      return new e_2(this);
   }
}
