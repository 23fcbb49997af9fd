package ru.belnovia.dbo.client.android.ui.view.chooser;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welrotec.dbo.client.protocol.operation.item.NamedItemMto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CompositeRenderer;
import unnamed.Converter;
import unnamed.DefaultRenderer;
import unnamed.EntityAdapter;
import unnamed.ViewContext;

/**
 * List data picker that shows its values as a flat list.
 */
@SuppressWarnings("unchecked")
public class FlatListDataPicker<I, T> extends AbstractListDataPicker<T> {
    public CompositeRenderer<T> renderer;

    /**
     * Sets up the renderer keyed by item class. createValueView and FlatItemAdapter both
     * dereference renderer, so this must run before either is used.
     */
    public final void initRenderer() {
        getContext();
        LinkedHashMap customRenderers = new LinkedHashMap<>();
        Preconditions.checkNotNull(customRenderers, "Map must not be null!");
        customRenderers.put(NamedItemMto.class, new ViewContext(getContext()));
        renderer = new CompositeRenderer<>(customRenderers, new DefaultRenderer(getContext()));
        renderer.attach(this);
    }

    public FlatListDataPicker(Context context) {
        super(context);
        initRenderer();
    }

    public FlatListDataPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRenderer();
    }

    public FlatListDataPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer();
    }

    @SuppressWarnings("null")
    public void setData(List<I> data, Converter<I, T> converter) {
        // Converts every element in order, so the picker's list has the same size and order as
        // data.
        List<T> tData = new ArrayList<>();
        for (I i : data) {
            tData.add(converter.convert(i));
        }
        super.setData(tData);
    }

    public void setData(List<I> data, Converter<I, T> converter, I selectedValue) {
        // The value is set before the data because the base setData only falls back to the first
        // item when no value is selected. For example, with data [a, b] and selectedValue b, b
        // stays selected. If the converter yields null, the first item is chosen instead.
        // Listeners hear setValue twice.
        setValue(converter.convert(selectedValue));
        setData(data, converter);
    }

    @Override
    public final EntityAdapter<T> createAdapter() {
        return new FlatItemAdapter();
    }

    public final class FlatItemAdapter extends EntityAdapter<T> {

        @Override
        public final View getView(int i, View recyclableView, ViewGroup viewGroup) {
            T item = (T) items.get(i);
            // A row counts as selected by equals against the current value. With no current value,
            // only a null item is marked.
            boolean isSelected = false;
            if (selectedValue != null) {
                isSelected = selectedValue.equals(item);
            } else {
                isSelected = item == null;
            }
            return renderer.getItemView(item, recyclableView, isSelected, true);
        }

        @Override
        public final int getItemViewType(int position) {
            // View types come from the renderer, so recycled row views match the item's renderer.
            return renderer.getItemViewType(items.get(position));
        }

        @Override
        public final int getViewTypeCount() {
            return renderer.viewTypeCount;
        }
    }

    @Override
    public final View createValueView(T value) {
        // The enabled flag is passed so a disabled picker draws differently, which is why the base
        // setEnabled rebuilds this view.
        return renderer.renderValue(value, isEnabled(), true);
    }
}
