/*
 * Contract for an element that can be shown and hidden, accepts SendListener observers, and
 * reports whether it is attached and what its Context is.
 */
package unnamed;

import android.content.Context;

import com.welrotec.android.support.proguard.KeepClassMembers;

@KeepClassMembers
public interface Setting {

    void show();
    void hide();
    @Deprecated
    void addListener(SendListener<?, ?> taskInspector);
    @Deprecated
    void removeListener(SendListener<?, ?> taskInspector);
    boolean isAttached();
    Context getContext();

}
