/*
 * Menu target that can also look up a MenuItem by its id.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuContainer<T> extends MenuTarget<T> {
   MenuItem findItem(int id);
}
