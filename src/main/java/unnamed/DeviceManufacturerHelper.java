/*
 * Tries each maker policy in array order and returns the first whose isVendorDevice is true, so if
 * two could match, the earlier entry in the array wins. The policies are built once, when the
 * class loads.
 */
package unnamed;

/**
 * Picks the maker policy that matches the running device.
 */
public final class DeviceManufacturerHelper {

    private static final OemPolicy[] POLICIES = {new OemPowerPolicy(0), new OemPowerPolicy(1)};

    private DeviceManufacturerHelper() {
    }

    /**
     * Gives null when the device is none of the known makers'.
     */
    public static OemPolicy detect() {
        for (OemPolicy policy : POLICIES) {
            if (policy.isVendorDevice()) {
                return policy;
            }
        }
        return null;
    }
}
