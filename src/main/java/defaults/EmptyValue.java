package defaults;

/** The single value that stands for "nothing given". */
public final class EmptyValue {
   public static final EmptyValue INSTANCE = new EmptyValue();

   private EmptyValue() {}
}
