/*
 * Composable lambda that draws a home-screen header section from a captured navigation controller
 * and content state. Kinds 0 and 1 both draw CategoriesSection. Any other kind, including the 2
 * set by the two-argument constructor, draws a TitledSection titled with the all_libraries string,
 * and skips that work when Compose reports nothing changed.
 */
package app.home.ui;

import com.alrolio.jellywave.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import app.widget.compat.NetworkState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ItemHeaderLambda implements Function2 {
   public final int kind;
   public final NavHostController contentScope;
   public final NetworkState content;

   public ItemHeaderLambda(int flags, int kind, NavHostController contentScope, NetworkState content) {
      this.kind = kind;
      this.contentScope = contentScope;
      this.content = content;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Composer composer = (Composer) p1;
      Integer changed = (Integer) p2;
      switch (kind) {
         case 0: {
            // Both category kinds ignore p2 and pass updateChangedFlags(1).
            HomeScreenKt.CategoriesSection(contentScope, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 1: {
            HomeScreenKt.CategoriesSection(contentScope, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         default: {
            // p2 must be a non-null Integer here, because it is unboxed. For example, changed = 2
            // with a skipping composer jumps to the group end, while changed = 0 or 3 always
            // draws, since (0 & 3) and (3 & 3) are not 2.
            int changedValue = changed;
            // Skips recomposition when the composer reports nothing changed
            if ((changedValue & 3) != 2 || !composer.getSkipping()) {
               String title = StringResources_androidKt.stringResource(R.string.all_libraries, composer, 0);
               HomeScreenKt.TitledSection(contentScope, title, content, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Convenience constructor that fixes kind to 2, which selects the titled all-libraries section.
    */
   public ItemHeaderLambda(NavHostController contentScope, NetworkState content) {
      this.kind = 2;
      this.contentScope = contentScope;
      this.content = content;
   }
}
