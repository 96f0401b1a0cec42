/*
 * Visibility for protected static members that behaves as plain protected: normalize maps it to
 * Protected, and its display name adds the static note as a comment.
 */
package app.ui.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticVisibility extends Visibility {
   /**
    * Shared singleton; the true flag is passed straight to the Visibility constructor.
    */
   public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

   public ProtectedStaticVisibility(String rawString, boolean isLocallyDefined) {
      super(rawString, isLocallyDefined);
   }

   @Override
   public Visibility normalize() {
      return Visibilities.Protected.INSTANCE;
   }

   @Override
   public String getInternalDisplayName() {
      return "protected/*protected static*/";
   }
}
