package app.home.ui;

import G7.v_2;

import com.alrolio.jellywave.data.models.items.Item;

/**
 * Holds the arguments for one AudioAwareItemCard call so it can run again with a new composer. p2
 * is ignored.
 */
public final class ItemStateLambda implements U7.n_2 {
   public final Item item;
   public final s0.r_2 state;
   public final U7.k onSelect;
   public final U7.k onDismiss;
   public final int flags;
   public final int index;

   public ItemStateLambda(Item item, s0.r_2 state, U7.k onSelect, U7.k onDismiss, int flags, int index) {
      this.item = item;
      this.state = state;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.flags = flags;
      this.index = index;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      g0.r_2 composer = (g0.r_2) p1;
      // The lowest bit is always forced on before g0.b_2.z turns the stored flags into the
      // changed-flags argument.
      int changedFlags = g0.b_2.z(flags | 1);
      HomeScreenKt.AudioAwareItemCard(item, state, onSelect, onDismiss, composer, changedFlags, index);
      return v_2.a;
   }
}
