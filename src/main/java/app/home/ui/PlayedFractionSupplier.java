/*
 * Supplies an item's playback progress as a Float by dividing its played percentage by 100, giving
 * 0 when the user data or the percentage is missing. Both kind branches compute the same value.
 */
package app.home.ui;

import com.alrolio.jellywave.data.models.items.Item;
import com.alrolio.jellywave.data.models.items.UserData;
import kotlin.jvm.functions.Function0;

public final class PlayedFractionSupplier implements Function0 {
   public final int kind;
   public final Item item;

   public PlayedFractionSupplier(Item item, int kind) {
      this.kind = kind;
      this.item = item;
   }

   @Override
   public Object invoke() {
      switch (kind) {
         case 0: {
            UserData userData = item.getUserData();
            Double playedPercentage;
            Number fraction;
            if (userData != null && (playedPercentage = userData.getPlayedPercentage()) != null) {
               // A Double divided by the float 100 widens to double; for example, 37.5 becomes
               // 0.375 before floatValue narrows it.
               fraction = playedPercentage / 100.0F;
            } else {
               // Boxed as Integer 0, so floatValue still yields 0.0f and invoke returns a Float on
               // both paths.
               fraction = 0;
            }
            return fraction.floatValue();
         }
         default: {
            UserData userData = item.getUserData();
            Double playedPercentage;
            Number fraction;
            if (userData != null && (playedPercentage = userData.getPlayedPercentage()) != null) {
               fraction = playedPercentage / 100.0F;
            } else {
               fraction = 0;
            }
            return fraction.floatValue();
         }
      }
   }
}
