package app.ui.visibility;

import app.resolver.c0_2;
import app.resolver.g0_2;

public final class ProtectedStaticVisibility extends g0_2 {
   /**
    * The shared instance. It is marked as locally defined.
    */
   public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

   public ProtectedStaticVisibility(String rawString, boolean isLocallyDefined) {
      super(rawString, isLocallyDefined);
   }

   @Override
   public g0_2 l() {
      return c0_2.d;
   }

   @Override
   public String d() {
      // The rendered form is plain protected, with the static qualifier kept only inside a
      // comment.
      return "protected/*protected static*/";
   }
}
