package unnamed;

/**
 * Abstract type exposing a label plus start and end times as longs.
 */
public abstract class RegistrationResultType {
    public RegistrationResultType() {
    }

    public abstract long getEndTime();

    public abstract String getLabel();

    public abstract long getStartTime();
}
