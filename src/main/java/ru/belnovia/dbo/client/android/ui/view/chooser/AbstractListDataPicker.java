package ru.belnovia.dbo.client.android.ui.view.chooser;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.CustomStateLinearLayout;

import unnamed.StringUtils;
import unnamed.Callback;
import unnamed.ClickListenerHolder;
import unnamed.CustomStateView;
import unnamed.EntityAdapter;
import unnamed.ValueListPopup;

/**
 * This widget allows one of the given values to be selected and displayed.
 * User can select a value from an appeared list of items.
 *
 * @param <T> the type of items in the list.
 */
public abstract class AbstractListDataPicker<T> extends CustomStateLinearLayout implements View.OnClickListener, ClickListenerHolder {
    public final ArrayList<Callback<T>> valueListeners = new ArrayList<>();
    public T selectedValue;
    public EntityAdapter<T> adapter;
    public ValueListPopup popup;
    public View.OnClickListener clickListener = StringUtils.createStub(View.OnClickListener.class);

    public AbstractListDataPicker(Context context) {
        super(context);
    }

    public AbstractListDataPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractListDataPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract View createValueView(T value);

    public abstract EntityAdapter<T> createAdapter();

    /**
     * If the renderer hands back a view that is already a child, it is only re-laid out; otherwise
     * every child is replaced, so the picker only ever holds the current value view.
     */
    public final void refreshView() {
        View view = createValueView(selectedValue);
        if (indexOfChild(view) >= 0) {
            requestLayout();
            invalidate();
        } else {
            removeAllViewsInLayout();
            addView(view, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public List<T> getData() {
        return adapter.items;
    }

    /**
     * Return the state of the picker for the moment.
     *
     * @return state of the picker
     */
    public T getValue() {
        return selectedValue;
    }

    /**
     * Calls when user clicks on the picker.
     * Shows list of values.
     */
    @Override
    public void onClick(View view) {
        // If the popup window is already shown
        if (popup != null && popup.isShowing()) {
            return;
        }
        // Requires setData to have been called with a non-empty list; an empty adapter fails the
        // state check and no popup is built.
        Boolean isEmpty = adapter.isEmpty();
        Preconditions.checkState(!(isEmpty == Boolean.TRUE || isEmpty.equals(Boolean.TRUE)), "Adapter must be not empty.");

        // The delegate is notified before the popup is created and shown.
        clickListener.onClick(view);

        ValueListPopup popup = new ValueListPopup(getContext());
        popup.anchor = this;
        popup.configure();
        EntityAdapter<T> eAdapter = adapter;
        popup.itemSelectedListener = new ItemClickListener();
        popup.setAdapter(eAdapter);
        // The popup takes the picker's current width so the list lines up under it.
        popup.setWidth(getWidth());
        this.popup = popup;

        popup.show();
    }

    @Override
    public void setClickListenerDelegate(View.OnClickListener listener) {
        Preconditions.checkNotNull(listener, "Listener must not be null!");
        clickListener = listener;
    }

    /**
     * Set new data to the list of values to choose from
     *
     * @param data values to choose from
     */
    public void setData(List<T> data) {
        EntityAdapter<T> newAdapter = createAdapter();
        adapter = newAdapter;
        newAdapter.setItems(data);
        // An existing selection is kept even if it is not in the new data; otherwise the first
        // item is selected, or null for an empty list.
        setValue(selectedValue != null ? selectedValue : data.isEmpty() ? null : data.get(0));
    }

    /**
     * @see CustomStateLinearLayout#setEnabled(boolean)
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshView();
    }

    /**
     * @see CustomStateLinearLayout#setError(boolean)
     */
    @Override
    public void setError(boolean error) {
        super.setError(error);
        // Only direct children get the error flag, taken from the errorState the superclass just
        // set.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CustomStateView) {
                ((CustomStateView) child).setError(errorState);
            }
        }
    }

    /**
     * Set selected value
     *
     * @param value new value to select.
     */
    public void setValue(T value) {
        // Listeners fire on every call, even when the value is unchanged or null, and only after
        // the view is refreshed.
        selectedValue = value;
        refreshView();

        // Notify all listeners
        for (Callback<T> callback : valueListeners) {
            callback.deliver(value);
        }
    }

    public final class ItemClickListener implements ValueListPopup.OnItemSelectedListener {

        @Override
        public final void onItemSelected(ValueListPopup popup, int position) {
            // The position indexes the adapter the popup was given; the popup is dismissed only
            // after the listeners have run.
            setValue((T) adapter.getItem(position));
            popup.dismiss();
        }
    }
}
