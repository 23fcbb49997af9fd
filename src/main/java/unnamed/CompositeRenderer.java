/*
 * Routes every call to the renderer picked for the item's class, and maps each renderer's local
 * view types into one shared range. The renderer order and the total view type count are fixed
 * when the object is built. Click listeners are set on every renderer in that order, the default
 * renderer included.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws each item with the renderer registered for its class (the first registered class the item
 * is an instance of), or with the default renderer. Each renderer's view types follow those of the
 * renderers before it, so the types never clash.
 */
public final class CompositeRenderer<T> implements ViewAdapter<T> {

    public final LinkedHashMap<Class, ViewAdapter> renderers;

    public final ViewAdapter defaultRenderer;

    public final ArrayList<ViewAdapter> order = new ArrayList<>();

    public int viewTypeCount;

    public CompositeRenderer(LinkedHashMap<Class, ViewAdapter> renderers, ViewAdapter defaultRenderer) {
        this.renderers = renderers;
        this.defaultRenderer = defaultRenderer;
        // The default renderer is placed last, after the map's renderers in insertion order; the
        // offsets in getItemViewType rely on this order.
        order.addAll(renderers.values());
        order.add(defaultRenderer);
        for (ViewAdapter renderer : order) {
            viewTypeCount += renderer.getViewTypeCount();
        }
    }

    public ViewAdapter rendererFor(Object item) {
        if (item != null) {
            // LinkedHashMap iterates in insertion order, so the first registered class matching
            // the item wins. A broad class registered early hides narrower ones after it. A null
            // item skips the search and goes to the default renderer.
            for (Map.Entry<Class, ViewAdapter> entry : renderers.entrySet()) {
                if (entry.getKey().isInstance(item)) {
                    return entry.getValue();
                }
            }
        }
        return defaultRenderer;
    }

    /**
     * Clicks on the drawn views go to the listener.
     */
    public void attach(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        for (ViewAdapter renderer : order) {
            renderer.setOnClickListener(clickListener);
        }
    }

    @Override
    public View getItemView(Object item, View convertView, boolean checked, boolean enabled) {
        return rendererFor(item).getItemView(item, convertView, checked, enabled);
    }

    @Override
    public View getEditorView(Object item, boolean enabled, boolean inline) {
        return rendererFor(item).getEditorView(item, enabled, inline);
    }

    public View renderValue(Object item, boolean enabled, boolean inline) {
        return getEditorView(item, enabled, inline);
    }

    @Override
    public int getItemViewType(Object item) {
        ViewAdapter renderer = rendererFor(item);
        // Sums the type counts of the renderers before the chosen one. Example: renderers A with 2
        // types and B with 1, then a default with 3. That gives 6 types in all; an item drawn by B
        // with local type 0 gets type 2, and the default's local type 1 gets type 4.
        int offset = 0;
        for (ViewAdapter each : order) {
            if (each == renderer) {
                break;
            }
            offset += each.getViewTypeCount();
        }
        return offset + renderer.getItemViewType(item);
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }
}
