/*
 * Holds one cache entry's key, timestamp, size and flags; an entry counts as valid only once it
 * has a key and a timestamp of zero or more.
 */
package unnamed;

public class CachedEntry {
   public boolean dirty = false;
   public String key = null;
   public long timestamp = -1L;
   public boolean pinned = false;
   public long sizeBytes;

   public final boolean isValid() {
      String key = this.key;
      boolean valid = true;
      // The defaults of null and -1 make a fresh entry invalid, while timestamp 0 with a key set
      // is valid.
      if (key != null && this.timestamp > -1L) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
