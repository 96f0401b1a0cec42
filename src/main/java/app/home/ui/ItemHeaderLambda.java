package app.home.ui;

import G7.v_2;

import H3.C_2;

import app.state.ContentState;

import com.google.android.gms.internal.measurement.B1_2;

public final class ItemHeaderLambda implements U7.n_2 {
   public final int kind;
   public final C_2 contentScope;
   public final ContentState content;

   public ItemHeaderLambda(int flags, int kind, C_2 contentScope, ContentState content) {
      this.kind = kind;
      this.contentScope = contentScope;
      this.content = content;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      g0.r_2 composer = (g0.r_2) p1;
      Integer changed = (Integer) p2;
      // Kinds 0 and 1 both draw CategoriesSection. Kind 2, which the two-argument constructor
      // sets, draws TitledSection.
      switch (kind) {
         case 0: {
            HomeScreenKt.CategoriesSection(g0.b_2.z(1), contentScope, composer, content);
            return v_2.a;
         }
         case 1: {
            HomeScreenKt.CategoriesSection(g0.b_2.z(1), contentScope, composer, content);
            return v_2.a;
         }
         default: {
            // p2 is read only on this path, so here it must be a non-null Integer.
            int changedValue = changed;
            // Skips recomposition when the composer reports nothing changed
            if (composer.N(changedValue & 1, (changedValue & 3) != 2)) {
               // The title is looked up through the composer from a string resource.
               String title = B1_2.Z(2131886112, composer);
               HomeScreenKt.TitledSection(contentScope, title, content, composer, 0);
            } else {
               composer.Q();
            }
            return v_2.a;
         }
      }
   }

   /**
    * Shortcut for the titled-section variant. kind is always 2.
    */
   public ItemHeaderLambda(C_2 contentScope, ContentState content) {
      this.kind = 2;
      this.contentScope = contentScope;
      this.content = content;
   }
}
