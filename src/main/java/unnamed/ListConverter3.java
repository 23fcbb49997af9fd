/*
 * Declares a list conversion; when the interface is initialized, defaultValue becomes 0, and
 * initialized becomes true after an ObjectHolder is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListConverter3 {
    ArrayList convert(List list);

	int defaultValue = initialValue();
	boolean initialized = runInitializer();
    static int initialValue() {
        return 0;
    }
	static boolean runInitializer() {
        new ObjectHolder(new Object());
        return true;
    }
}
