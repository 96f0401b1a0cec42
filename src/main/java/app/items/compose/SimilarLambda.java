/*
 * No-argument callback that navigates to a section screen for a stored item id, the section chosen
 * by kind: 0 similar, 1 movies, 2 series, 3 music videos, and 4 or any other value episodes. The
 * branches differ only in the string tag passed to navigateToSection along with the same
 * controller and id.
 */
package app.items.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

public final class SimilarLambda implements Function0 {
    public final NavController controller;
    public final String itemId;
    public final int kind;

    public SimilarLambda(NavController navController, String itemId, int kind) {
        this.kind = kind;
        this.controller = navController;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DetailsScreensKt.navigateToSection(this.controller, this.itemId, "p-similar");
                return Unit.INSTANCE;
            }
            case 1: {
                DetailsScreensKt.navigateToSection(this.controller, this.itemId, "p-movies");
                return Unit.INSTANCE;
            }
            case 2: {
                DetailsScreensKt.navigateToSection(this.controller, this.itemId, "p-series");
                return Unit.INSTANCE;
            }
            case 3: {
                DetailsScreensKt.navigateToSection(this.controller, this.itemId, "p-musicvideo");
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 3, including negative values, opens the episodes section.
            default: {
                DetailsScreensKt.navigateToSection(this.controller, this.itemId, "p-episodes");
                return Unit.INSTANCE;
            }
        }
    }
}
