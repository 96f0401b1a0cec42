package app.itemdetail;

import app.items.compose.DetailsScreensKt;

import b0.J4_2;

import com.alrolio.jellywave.data.models.items.Item;

import g0.b_2;
import g0.r_2;

/**
 * Cases 0 and 2 draw the name as text. Case 1 draws the overview. Cases 3, 4 and any other value
 * draw MediaStreamSummary.
 */
public final class ItemLambda implements U7.n_2 {
    public final int kind;
    public final Item item;

    public ItemLambda(Item item, int changed, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iChangedFlags;
        int kind = this.kind;
        r_2 composer = (r_2) obj;
        switch (kind) {
            case 0:
                // Only cases 0 and 2 cast to Integer. The other cases accept any Number.
                int iIntValue = ((Integer) obj2).intValue();
                // Bit 0 and whether the low two bits equal 2 decide between drawing and calling Q.
                // For example, 2 gives (0, false) and 3 gives (1, true).
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    String name = this.item.getName();
                    // A null name falls back to "Unnamed Playlist".
                    J4_2.b(name == null ? "Unnamed Playlist" : name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.Q();
                }
                break;
            case 1:
                ((Number) obj2).intValue();
                iChangedFlags = b_2.z(1);
                DetailsScreensKt.OverviewSection(this.item, composer, iChangedFlags);
                break;
            case 2:
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer.N(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    String name2 = this.item.getName();
                    // Unlike case 0, a null name shows an empty string here.
                    J4_2.b(name2 == null ? "" : name2, null, 0L, 0L, g1.u_2.k, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 1572864, 24960, 241598);
                } else {
                    composer.Q();
                }
                break;
            case 3:
                ((Number) obj2).intValue();
                iChangedFlags = b_2.z(1);
                DetailsScreensKt.MediaStreamSummary(this.item, composer, iChangedFlags);
                break;
            case 4:
                ((Number) obj2).intValue();
                iChangedFlags = b_2.z(1);
                DetailsScreensKt.MediaStreamSummary(this.item, composer, iChangedFlags);
                break;
            default:
                ((Number) obj2).intValue();
                iChangedFlags = b_2.z(1);
                DetailsScreensKt.MediaStreamSummary(this.item, composer, iChangedFlags);
                break;
        }
        return G7.v_2.a;
    }

    /**
     * This constructor takes no changed flags. Both constructors keep only kind and item.
     */
    public ItemLambda(Item item, int kind) {
        this.kind = kind;
        this.item = item;
    }
}
