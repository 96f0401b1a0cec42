package app.util.sequence;

import java.util.Iterator;

import app.util.sequence.FilteringIterator;
import kotlin.sequences.Sequence;

/**
 * Stores the source, the predicate and the sendWhen flag. Iteration is delegated to FilteringIterator.
 */
public final class FilteringSequence implements Sequence {
   public final Sequence source;
   public final boolean sendWhen;
   public final kotlin.jvm.functions.Function1 predicate;

   public FilteringSequence(
      Sequence sequence,
      boolean sendWhen,
      kotlin.jvm.functions.Function1 predicate
   ) {
      super();
      this.source = sequence;
      this.sendWhen = sendWhen;
      this.predicate = predicate;
   }

   @Override
   public Iterator iterator() {
      return new FilteringIterator(this);
   }
}
