/*
 * An immutable event record that pairs a persisted id with a transport context and event data. The
 * constructor requires both object fields to be non-null. Equality, hashing and the string form
 * all use all three fields.
 */
package unnamed;

public final class db extends EventRecord {
    public final long persistedId;
    public final cD0 transportContext;
    public final EventData event;

    public db(long persistedId, cD0 transportContext, EventData event) {
        this.persistedId = persistedId;
        // The null checks run in field order, so a null transportContext is reported before a null
        // event.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override // unnamed.EventRecord
    public final EventData getEvent() {
        return this.event;
    }

    @Override // unnamed.EventRecord
    public final long getId() {
        return this.persistedId;
    }

    @Override // unnamed.EventRecord
    public final cD0 getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Equality accepts any EventRecord and compares it through its getters, so a record of
        // another subclass with the same id, context and event counts as equal.
        if (!(obj instanceof EventRecord)) {
            return false;
        }
        EventRecord other = (EventRecord) obj;
        if (this.persistedId != other.getId() || !this.transportContext.equals(other.getTransportContext()) || !this.event.equals(other.getEvent())) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        long j = this.persistedId;
        // The long id is folded to an int by XORing its high and low 32 bits; for example, an id
        // of 1 folds to 1. The folded id, the context's hash and the event's hash are then
        // combined with XOR and multiplication by 1000003.
        return (((((int) ((j >>> 32) ^ j)) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.persistedId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
