/*
 * Holds the time of the last tap and a quick-repeat flag; subclasses define onTap.
 */
package unnamed;

public abstract class TapTarget {
    public long lastTapTime;
    public boolean quickRepeat;

    public abstract void onTap();
}
