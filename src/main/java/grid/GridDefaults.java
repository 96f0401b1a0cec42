package grid;

/** Default values of a lazy grid. */
public final class GridDefaults {
   public static final GridDefaults DEFAULT = new GridDefaults();

   private GridDefaults() {}
}
