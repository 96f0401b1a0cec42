package app.home.ui;

import G7.v_2;

import com.alrolio.jellywave.data.models.items.Item;

public final class ItemActionLambda implements U7.n_2 {
   public final Item item;
   public final s0.r_2 state;
   public final U7.k onClick;
   public final U7.k onLongClick;
   public final int kind;

   public ItemActionLambda(Item item, s0.r_2 state, U7.k onClick, U7.k onLongClick, int flags, int kind) {
      this.kind = kind;
      this.item = item;
      this.state = state;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Kind 0 draws ItemPosterCard and any other value draws ItemListCard. Both get the same
      // item, state and callbacks.
      switch (kind) {
         case 0: {
            g0.r_2 composer = (g0.r_2) p1;
            // The changed flags are always built from 1 here. Stored flags are not ORed in as they
            // are in ItemStateLambda.
            int changedFlags = g0.b_2.z(1);
            HomeScreenKt.ItemPosterCard(item, state, onClick, onLongClick, composer, changedFlags);
            return v_2.a;
         }
         default: {
            g0.r_2 composer = (g0.r_2) p1;
            int changedFlags = g0.b_2.z(1);
            HomeScreenKt.ItemListCard(item, state, onClick, onLongClick, composer, changedFlags);
            return v_2.a;
         }
      }
   }
}
