/*
 * Immutable value holding a resource type, an enabled flag, a policy, and lists of report and
 * event types, all copied from an ActivityViews instance. Equality and hashing cover those five
 * fields plus two constant null slots.
 */
package unnamed;

import java.util.Arrays;

public final class ConfigHolder {
    public final ErrorCode resourceType;
    public final Boolean enabled;
    public final ValueHolder policy;
    public final ItemList<ReportType> reports;
    public final ItemList<EventType> events;

    /**
     * Each field is cast from the matching ActivityViews field. A value of another type throws
     * ClassCastException here, and a null zw throws NullPointerException.
     */
    public ConfigHolder(ActivityViews zw) {
        this.resourceType = (ErrorCode) zw.resourceType;
        this.enabled = (Boolean) zw.enabled;
        this.policy = (ValueHolder) zw.policy;
        this.reports = (ItemList) zw.reports;
        this.events = (ItemList) zw.events;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ConfigHolder)) {
            return false;
        }
        ConfigHolder potion = (ConfigHolder)object;
        return Equality.equal(this.resourceType, potion.resourceType) && Equality.equal(null, null) && Equality.equal(this.enabled, potion.enabled) && Equality.equal(null, null) &&
                Equality.equal(this.policy, potion.policy) && Equality.equal(this.reports, potion.reports) && Equality.equal(this.events, potion.events);
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven slots in the same order that equals compares them, nulls included,
        // so equal holders get equal hash codes.
        return Arrays.hashCode(new Object[]{this.resourceType, null, this.enabled, null, this.policy, this.reports, this.events});
    }
}
