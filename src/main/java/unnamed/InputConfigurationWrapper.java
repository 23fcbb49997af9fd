/*
 * Wraps a camera2 InputConfiguration behind an Impl so that equality, hashing and text all
 * delegate to the wrapped configuration. wrap returns null for null input, picks Api31Impl on SDK
 * 31 and above and BaseImpl below. Api31Impl adds no behavior, so two wrappers are equal whenever
 * their Impls hold equal configurations, whichever Impl class each one uses.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

public final class InputConfigurationWrapper {
    public final Impl impl;

    public static class BaseImpl implements Impl {
        public final InputConfiguration configuration;

        public BaseImpl(Object obj) {
            // Throws ClassCastException if obj is not an InputConfiguration.
            configuration = (InputConfiguration) obj;
        }

        public final InputConfiguration getConfiguration() {
            return this.configuration;
        }

        public final boolean equals(Object obj) {
            // Accepts any Impl, so a BaseImpl and an Api31Impl holding equal configurations
            // compare equal.
            return !(obj instanceof Impl) ? false : Objects.equals(this.configuration, ((Impl) obj).getConfiguration());
        }

        public final int hashCode() {
            // When built through wrap the configuration is non-null, because wrap returns null
            // before constructing on null input.
            return this.configuration.hashCode();
        }

        public final String toString() {
            return this.configuration.toString();
        }
    }

    public interface Impl {
        InputConfiguration getConfiguration();
    }

    public InputConfigurationWrapper(BaseImpl impl) {
        this.impl = impl;
    }

    public static InputConfigurationWrapper wrap(Object inputConfiguration) {
        if (inputConfiguration == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return new InputConfigurationWrapper(new Api31Impl(inputConfiguration));
        }
        return new InputConfigurationWrapper(new BaseImpl(inputConfiguration));
    }

    public final boolean equals(Object obj) {
        return !(obj instanceof InputConfigurationWrapper) ? false : impl.equals(((InputConfigurationWrapper) obj).impl);
    }

    public final int hashCode() {
        return impl.hashCode();
    }

    public final String toString() {
        return impl.toString();
    }

    public static final class Api31Impl extends BaseImpl {
        public Api31Impl(Object inputConfiguration) {
            super(inputConfiguration);
        }
    }
}
