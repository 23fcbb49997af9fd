/*
 * Holds a fixed one-entry list of device model names as a constant.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Список моделей устройств.
 */
public class DeviceBlacklist implements DeviceFilter {
    public static final List<String> UNSUPPORTED_MODELS  = Arrays.asList("NEXUS 4");
}
