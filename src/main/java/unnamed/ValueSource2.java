package unnamed;

/**
 * Abstract source that exposes a count, a text label and an active flag.
 */
public abstract class ValueSource2 {

    public abstract int getCount();

    public abstract String getLabel();

    public abstract boolean isActive();
}
