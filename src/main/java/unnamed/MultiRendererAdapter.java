/*
 * Sends list item rendering to one of several ViewAdapters chosen per item. Lookup tries class
 * plus key field first, then class alone, then falls back to a default renderer. Each renderer's
 * view type numbers are shifted by an offset so renderers do not collide, and the sum of all
 * counts is the reported view type count. Click listeners are passed on to every renderer.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.view.View;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MultiRendererAdapter<T extends ListItemMto> implements ViewAdapter {

    public final ViewAdapter defaultRenderer;

    public final String keyField;

    public final Map<Class, ViewAdapter> classRenderers;

    public final Map<ClassKey, ViewAdapter> keyRenderers;

    /**
     * Maps each renderer to the first view type number it owns. The map is keyed by the renderer's
     * equals, so a renderer added twice keeps the last offset assigned.
     */
    public final HashMap rendererOffsets;

    public int viewTypeCount = 0;

    @SuppressWarnings("rawtypes")
    public MultiRendererAdapter(String keyField, ViewAdapter defaultRenderer) {
        this.defaultRenderer = defaultRenderer;
        this.keyField = keyField;
        LinkedHashMap<Class, ViewAdapter> classMap = new LinkedHashMap<>();
        Preconditions.checkNotNull(classMap, "Map must not be null!");
        this.classRenderers = classMap;
        LinkedHashMap<ClassKey, ViewAdapter> keyMap = new LinkedHashMap<>();
        Preconditions.checkNotNull(keyMap, "Map must not be null!");
        this.keyRenderers = keyMap;
        this.rendererOffsets = new HashMap();
        this.rendererOffsets.put(defaultRenderer, 0);
        this.viewTypeCount = defaultRenderer.getViewTypeCount();
        // Offsets follow map order. For example, a default with 2 types gets offset 0, a next
        // renderer with 3 types gets 2 and the one after gets 5, and viewTypeCount ends at the
        // sum.
        for (ViewAdapter renderer : classRenderers.values()) {
            rendererOffsets.put(renderer, viewTypeCount);
            this.viewTypeCount += renderer.getViewTypeCount();
        }
        for (ViewAdapter renderer : keyRenderers.values()) {
            rendererOffsets.put(renderer, viewTypeCount);
            this.viewTypeCount += renderer.getViewTypeCount();
        }
    }

    @Override
    public final void setOnClickListener(View.OnClickListener clickListener) {
        defaultRenderer.setOnClickListener(clickListener);
        for (ViewAdapter renderer : classRenderers.values()) {
            renderer.setOnClickListener(clickListener);
        }
        for (ViewAdapter renderer : keyRenderers.values()) {
            renderer.setOnClickListener(clickListener);
        }
    }

    /**
     * A null item gives a null class. The key map is checked before the class map, so a key entry
     * wins over a class entry for the same class.
     */
    public final ViewAdapter getRenderer(Object item) {
        Class itemClass = item != null ? item.getClass() : null;
        ClassKey classKey = new ClassKey(itemClass, keyField);
        ViewAdapter renderer = keyRenderers.get(classKey);
        if (renderer != null) {
            return renderer;
        }
        if (classRenderers.containsKey(itemClass)) {
            return classRenderers.get(itemClass);
        }
        return defaultRenderer;
    }

    @Override
    public final View getItemView(Object v, View convertView, boolean isLastItem, boolean isDropDownItem) {
        // The item is cast to ListItemMto, so passing any other type throws ClassCastException.
        ListItemMto item = (ListItemMto) v;

        ViewAdapter renderer = getRenderer(item);

        Preconditions.checkNotNull(renderer, "Renderer must be not null!");

        return renderer.getItemView(item, convertView, isLastItem, isDropDownItem);

    }

    @Override
    public final View getEditorView(Object itemView, boolean isLastItem, boolean isDropDownItem) {
        ListItemMto item = (ListItemMto) itemView;

        ViewAdapter renderer = getRenderer(item);

        Preconditions.checkNotNull(renderer, "Renderer must be not null!");

        return renderer.getEditorView(item, isLastItem, isDropDownItem);
    }

    @Override
    public final int getItemViewType(Object item) {
        // The result is the renderer's offset plus its own type, so offset 2 with local type 1
        // gives 3. The renderer must be present in rendererOffsets, or unboxing the null offset
        // throws.
        ViewAdapter renderer = getRenderer(item);
        Integer offset = (Integer) this.rendererOffsets.get(renderer);
        return offset + renderer.getItemViewType(item);
    }

    @Override
    public final int getViewTypeCount() {
        return viewTypeCount;
    }
}
