package app.widget.compat;

public final class BaseIntHolder extends androidx.collection.LruCache {
   /**
    * Only passes the key to F3.B_2 and adds no behaviour.
    */
   public BaseIntHolder(int key) {
      super(key);
   }
}
