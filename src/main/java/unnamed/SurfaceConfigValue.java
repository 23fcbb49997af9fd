/*
 * Immutable surface configuration made of a type, a size and a stream use case. It rejects null
 * parts when built and compares, hashes and prints by value.
 */
package unnamed;

public final class SurfaceConfigValue
    extends SurfaceConfigBase {
    public final ConfigType configType;
    public final ConfigSize configSize;
    public final long streamUseCase;

    public SurfaceConfigValue(
        ConfigType configType,
        ConfigSize configSize,
        long streamUseCase) {
        // configType is checked first, so when both are null the message names configType.
        if (configType == null) {
            throw new NullPointerException("Null configType");
        } else {
            this.configType = configType;
            if (configSize == null) {
                throw new NullPointerException("Null configSize");
            } else {
                this.configSize = configSize;
                this.streamUseCase = streamUseCase;
            }
        }
    }

    @Override
    public final ConfigSize getConfigSize() {
        return this.configSize;
    }

    @Override
    public final ConfigType getConfigType() {
        return this.configType;
    }

    @Override
    public final long getStreamUseCase() {
        return this.streamUseCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            boolean flag;
            // Any SurfaceConfigBase with the same three values counts as equal, whatever its
            // class, because the other side is read through its getters.
            if (obj instanceof SurfaceConfigBase) {
                SurfaceConfigBase surfaceConfig = (SurfaceConfigBase) obj;
                flag = this.configType.equals(surfaceConfig.getConfigType()) && this.configSize.equals(surfaceConfig.getConfigSize()) && this.streamUseCase == surfaceConfig.getStreamUseCase();
            } else {
                flag = false;
            }

            return flag;
        }
    }

    @Override
    public final int hashCode() {
        long streamUseCase = this.streamUseCase;
        // Each part is mixed by XOR and multiplication by 1000003. The long is folded to an int by
        // XOR of its upper and lower 32 bits, so equal values hash equally.
        return ((this.configType.hashCode() ^ 1000003) * 1000003 ^ this.configSize.hashCode()) * 1000003 ^ (int) (streamUseCase >>> 32 ^ streamUseCase);
    }

    @Override
    public final String toString() {
        String configType = String.valueOf(this.configType);
        String configSize = String.valueOf(this.configSize);
        long streamUseCase = this.streamUseCase;
        // String.valueOf is used for the two objects, and the long is printed in decimal.
        return "SurfaceConfig{configType=" + configType + ", configSize=" + configSize + ", streamUseCase=" + streamUseCase + "}";
    }
}
