package app.widget.compat;

public final class BaseIntHolder extends androidx.collection.LruCache {
   /**
    * Only passes the key to LruCache and adds no behaviour.
    */
   public BaseIntHolder(int key) {
      super(key);
   }
}
