/*
 * Immutable value holding a delta, a maximum allowed delay and a set of flags, exposed through the
 * ConfigValue getters with value-based equality and hashing.
 */
package unnamed;

import java.util.Set;

public final class ConfigValueImpl extends SchedulingConfig.ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<SchedulingConfig.Flag> flags;

    public ConfigValueImpl(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final long getDelta() {
        return this.delta;
    }

    @Override
    public final Set<SchedulingConfig.Flag> getFlags() {
        return this.flags;
    }

    @Override
    public final long getMaxAllowedDelay() {
        return this.maxAllowedDelay;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulingConfig.ConfigValue)) {
            return false;
        }
        SchedulingConfig.ConfigValue configValue = (SchedulingConfig.ConfigValue) obj;
        // Compares through the getters, so any ConfigValue with equal values matches, not only
        // this class; flags must be non-null.
        return this.delta == configValue.getDelta() && this.maxAllowedDelay == configValue.getMaxAllowedDelay() && this.flags.equals(configValue.getFlags());
    }

    public final int hashCode() {
        long delta = this.delta;
        long maxDelay = this.maxAllowedDelay;
        // Each long is folded as high half XOR low half, e.g. 2^32+5 gives 1^5 = 4, then mixed
        // with the flags hash using the multiplier 1000003.
        return ((((int) (delta ^ (delta >>> 32)) ^ 1000003) * 1000003 ^ (int) (maxDelay ^ (maxDelay >>> 32))) * 1000003) ^ this.flags.hashCode();
    }

    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
