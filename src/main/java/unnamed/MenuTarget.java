/*
 * Host abstraction that exposes an owner object, its Context, Window and root View, and view
 * lookup by id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public interface MenuTarget<T> {
    T getOwner();


    Context getContext();


    Window getWindow();


    View getRootView();


    View findViewById(int id);
}
