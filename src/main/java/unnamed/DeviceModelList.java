/*
 * Exposes a static set of two device model strings; the set is a mutable HashSet shared by every
 * caller.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public class DeviceModelList implements DeviceFilter {
  public static final HashSet deviceModels = new HashSet(Arrays.asList(new String[]{"", "MOTOG3"}));
}
