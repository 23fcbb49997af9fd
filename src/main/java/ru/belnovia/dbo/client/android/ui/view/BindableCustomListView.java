/*
 * Gives typed access to the items of this list's adapter, which must be a CollectionAdapter. Both
 * methods throw through Preconditions: NullPointerException if no adapter is set,
 * IllegalArgumentException for any other adapter type.
 */
package ru.belnovia.dbo.client.android.ui.view;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;


/**
 * Универсальный список, данные в адаптер вставляются с помощью #setItems
 */
public class BindableCustomListView extends CustomListView {

    public BindableCustomListView(final Context context) {
        super(context);
    }

    public BindableCustomListView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The cast to T is unchecked, so a wrong T fails only where the caller uses an element. The
     * items are copied into a new ArrayList, so changing the returned list leaves the adapter
     * untouched.
     */
    public <T> List<T> getItems() {
        Preconditions.checkNotNull(adapter, "Binding unavailable. Adapter has not been set.");
        Preconditions.checkArgument(adapter instanceof CollectionAdapter, "Binding unavailable. Adapter must be instance of IterableAdapter. Actual class %s", adapter.getClass());
        CollectionAdapter<T, Iterable<T>> mAdapter = (CollectionAdapter<T, Iterable<T>>) adapter;
        Iterable<T> mObjects = mAdapter.items;
        List<T> list = new ArrayList<>();
        for (T mObject : mObjects) {
            list.add(mObject);
        }
        return list;
    }

    /**
     * Hands the list to the adapter's setData under the same checks as getItems.
     */
    public <T> void setItems(List<T> items) {
        Preconditions.checkNotNull(adapter, "Binding unavailable. Adapter has not been set.");
        Preconditions.checkArgument(adapter instanceof CollectionAdapter, "Binding unavailable. Adapter must be instance of IterableAdapter. Actual class %s", adapter.getClass());
        CollectionAdapter<T, Iterable<T>> mAdapter = (CollectionAdapter<T, Iterable<T>>) adapter;
        mAdapter.setData(items);
    }
}
