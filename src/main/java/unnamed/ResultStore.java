/*
 * Registers stored results and looks entries up by name.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultStore {
    void addListener(StoredResult result);

    ArrayList findByName(String str);
}
