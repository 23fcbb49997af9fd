/*
 * Adds one value, payload, to a view's saved state and carries it through a Parcel. The parent
 * state is written first and payload after it, and the Parcel constructor reads them back in that
 * order. CREATOR is a ClassLoaderCreator, so the framework can pass the loader used to rebuild
 * payload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of a view that keeps one value (a tab index or a view's own state object) on top of
 * the parent's state.
 */
public class TabSavedState<T> extends View.BaseSavedState {

    public T payload;

    public TabSavedState(Parcelable superState) {
        super(superState);
    }

    public TabSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // payload must be of a type that Parcel.readValue can rebuild with this loader.
        payload = (T) source.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // A payload of a type writeValue does not support makes saving throw.
        out.writeValue(payload);
    }

    public static final Parcelable.Creator<TabSavedState> CREATOR = new Parcelable.ClassLoaderCreator<TabSavedState>() {
        @Override
        public TabSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new TabSavedState(source, loader);
        }

        @Override
        public TabSavedState createFromParcel(Parcel source) {
            // When no loader is given, this class's own loader is used.
            return new TabSavedState(source, TabSavedState.class.getClassLoader());
        }

        @Override
        public TabSavedState[] newArray(int size) {
            return new TabSavedState[size];
        }
    };
}
