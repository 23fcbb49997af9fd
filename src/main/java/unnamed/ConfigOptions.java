/*
 * Immutable options value holding an enabled flag and an account name, both read from an sN0
 * builder's a and b fields, with DEFAULT built from a builder whose a is false.
 */
package unnamed;

import java.util.Arrays;

@Deprecated
public final class ConfigOptions implements f7.d {
    public static final ConfigOptions DEFAULT;
    public final boolean enabled;
    public final String accountName;

    static {
        sN0 builder = new sN0();
        builder.a = Boolean.FALSE;
        DEFAULT = new ConfigOptions(builder);
    }

    public ConfigOptions(sN0 builder) {
        // Unboxing throws NullPointerException when builder.a is null, which is why the static
        // block sets a before building DEFAULT.
        this.enabled = (Boolean) builder.a;
        this.accountName = (String) builder.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigOptions)) {
            return false;
        }
        ConfigOptions configOptions = (ConfigOptions) obj;
        configOptions.getClass();
        return n90.a(null, null) && this.enabled == configOptions.enabled && n90.a(this.accountName, configOptions.accountName);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.accountName});
    }
}
