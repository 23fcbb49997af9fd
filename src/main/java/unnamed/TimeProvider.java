package unnamed;

/**
 * Supplies the current time at three resolutions, so callers can substitute their own source.
 */
public abstract class TimeProvider {
   public abstract long getSeconds();

   public abstract long getMillis();

   public abstract long getNanos();
}
