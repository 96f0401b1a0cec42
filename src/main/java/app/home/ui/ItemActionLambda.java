/*
 * Composable content lambda that draws one home-screen item card. Kind 0 renders it as a poster
 * card and any other kind renders it as a list card. Both use the item, modifier and two click
 * callbacks captured at construction.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.alrolio.jellywave.data.models.items.Item;

public final class ItemActionLambda implements Function2 {
   public final Item item;
   public final Modifier state;
   public final Function1 onClick;
   public final Function1 onLongClick;
   public final int kind;

   public ItemActionLambda(Item item, Modifier state, Function1 onClick, Function1 onLongClick, int flags, int kind) {
      this.kind = kind;
      this.item = item;
      this.state = state;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer) p1;
            // The changed flags always come from the constant 1, so the second argument p2 is
            // never read.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            // ItemPosterCard takes an extra trailing int, passed as 0; the ItemListCard call has
            // none.
            HomeScreenKt.ItemPosterCard(item, state, onClick, onLongClick, composer, changedFlags, 0);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) p1;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            HomeScreenKt.ItemListCard(item, state, onClick, onLongClick, composer, changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
