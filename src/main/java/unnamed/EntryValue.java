/*
 * Abstract read-only shape of an entry: a label, timing values, payload bytes, details and a
 * nullable count, with an empty Builder base for subclasses.
 */
package unnamed;

public abstract class EntryValue {

    public abstract String getLabel();

    public abstract long getDuration();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract byte[] getPayload();

    public abstract EntryDetails getDetails();

    public abstract Integer getCount();

    public abstract static class Builder {
    }
}
