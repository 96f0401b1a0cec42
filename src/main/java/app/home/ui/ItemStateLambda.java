/*
 * Composable lambda that draws one item through AudioAwareItemCard, using the item, modifier, two
 * callbacks and index captured at construction. p2 is ignored.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.alrolio.jellywave.data.models.items.Item;

public final class ItemStateLambda implements Function2 {
   public final Item item;
   public final Modifier state;
   public final Function1 onSelect;
   public final Function1 onDismiss;
   public final int flags;
   public final int index;

   public ItemStateLambda(Item item, Modifier state, Function1 onSelect, Function1 onDismiss, int flags, int index) {
      this.item = item;
      this.state = state;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      // Unlike the sibling lambdas, the stored flags feed the changed-flags value; for example,
      // flags 4 becomes updateChangedFlags(5).
      this.flags = flags;
      this.index = index;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      // The lowest bit is always forced on before g0.RuntimeCalls.updateChangedFlags turns the stored flags into the
      // changed-flags argument.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      HomeScreenKt.AudioAwareItemCard(item, state, onSelect, onDismiss, composer, changedFlags, index);
      return Unit.INSTANCE;
   }
}
