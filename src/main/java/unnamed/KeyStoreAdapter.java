/*
 * Wraps a single value that is either a copied list of DeviceFilter plugins, searched by class, or
 * a ProgressBar found after inflating a layout into a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * A holder whose value is a plugin list or the term progress bar, depending on the constructor.
 * Each method casts value to the type it needs.
 */
public final class KeyStoreAdapter {

    public final Object value;

    public KeyStoreAdapter(Object value) {
        this.value = value;
    }

    /**
     * Matches subclasses too: a plugin whose class extends cls counts, and an empty list returns
     * false.
     */
    public boolean hasPluginOfType(Class cls) {
        for (DeviceFilter plugin : (ArrayList<DeviceFilter>) this.value) {
            if (cls.isAssignableFrom(plugin.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs the exact class, not a subclass; returns the first match in list order, or null.
     */
    public DeviceFilter findPlugin(Class cls) {
        for (DeviceFilter plugin : (ArrayList<DeviceFilter>) this.value) {
            if (plugin.getClass() == cls) {
                return plugin;
            }
        }
        return null;
    }

    public KeyStoreAdapter(final ArrayList p0) {
        // Copied, so later changes to the caller's list do not reach this adapter.
        this.value = new ArrayList<>(p0);
    }

    public static KeyStoreAdapter inflate(LayoutInflater from, ViewGroup parent) {
        // A null parent throws before anything is inflated; a layout lacking the bar throws with
        // the bar's resource name.
        if (parent != null) {
            from.inflate(2131558828, parent);
            ProgressBar progressBar = (ProgressBar)ViewFinder.findViewByIdRecursive(2131362602, parent);
            if (progressBar == null) {
                String resourceName = parent.getResources().getResourceName(2131362602);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new KeyStoreAdapter(progressBar);
        }
        throw new NullPointerException("parent");
    }
}
