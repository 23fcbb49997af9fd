/*
 * Wraps an expanded list view as a value field. Reading the value returns the list's id value,
 * setting a value writes its string form, and item selections are passed on to the registered
 * listener. notifyEnabled is off while setValue runs, so a selection the list reports during that
 * call is not passed on as a user change.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import ru.belnovia.dbo.client.android.ui.operation.combobox.ExpandedListView;

public final class ExpandedListViewAdapter extends ViewBinder implements ValueField {
    public final ExpandedListView<? extends ListItemMto> listView;
    public ValueListener listener;
    public boolean notifyEnabled = true;

    public ExpandedListViewAdapter(Class cls, ExpandedListView<? extends ListItemMto> expandedListView) {
        super(cls, expandedListView);
        this.listView = expandedListView;
    }

    @Override
    public final void setValueListener(ValueListener valueListener) {
        this.listener = valueListener;
        // The listener field is read at each selection, so the most recently set listener gets the
        // change.
        this.listView.setOnItemSelectedListener(new ExpandedListView.ItemSelectionListener() {
            @Override
            public final void onItemSelected(ListItemMto listItemMto) {
                ValueListener currentListener = ExpandedListViewAdapter.this.listener;
                if (currentListener != null && ExpandedListViewAdapter.this.notifyEnabled) {
                    currentListener.onChange(listItemMto);
                }
            }
        });
    }

    @Override
    public final Object getValue() {
        return this.listView.getIdValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.notifyEnabled = false;
        // A null value is passed on as null, not as the text "null".
        String obj2 = obj == null ? null : obj.toString();
        this.listView.setIdValue(obj2);
        // Notification is turned back on only if setIdValue returns normally.
        this.notifyEnabled = true;
    }

    public ExpandedListViewAdapter(ExpandedListView<? extends ListItemMto> expandedListView) {
        super(String.class, expandedListView);
        this.listView = expandedListView;
    }
}
