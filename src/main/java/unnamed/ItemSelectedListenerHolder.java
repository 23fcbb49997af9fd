/*
 * Forwards every selection to whichever delegate is current, so swapping the delegate and method
 * redirects events without touching the AdapterView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Method;

/**
 * The item-selected listener that OnItemSelectedBinder sets on an AdapterView once: a later
 * binding replaces only the method and the listener it is called through.
 */
public final class ItemSelectedListenerHolder implements AdapterView.OnItemSelectedListener {
    public final MockStubRegistry registry;

    public Method method;

    /**
     * Must be set before the first selection arrives, because onItemSelected calls it without a
     * null check; replacing it takes effect on the next selection.
     */
    public AdapterView.OnItemSelectedListener delegate;

    public ItemSelectedListenerHolder(MockStubRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        delegate.onItemSelected(parent, view, position, id);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // The bound method takes the selected item, so with no item it is not called.
    }
}
