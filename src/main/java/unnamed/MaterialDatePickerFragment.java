/*
 * Fragment that shows a date selector's own view inside a themed context and passes its selection
 * changes on to every registered selection listener. Theme, selector and constraints come from the
 * arguments on first creation and from saved state afterwards, under the same three keys that
 * onSaveInstanceState writes. onCreateView relies on onCreate having filled them.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class MaterialDatePickerFragment<S> extends SelectionFragment<S> {

    public int themeResId;
    public DateSelector<S> dateSelector;
    public com.google.android.material.datepicker.CalendarConstraints calendarConstraints;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no saved state, as on first creation, the fragment arguments are read instead.
        if (bundle == null) {
            bundle = arguments;
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.dateSelector = (DateSelector) bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (com.google.android.material.datepicker.CalendarConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(getContext(), this.themeResId);
        // Cloning the inflater with the themed context makes the selector's layout inflate under
        // themeResId.
        layoutInflater = layoutInflater.cloneInContext(contextThemeWrapper);
        SelectionListener<S> listener = new SelectionListener<S>() {
            @Override
            public final void onSelectionChanged(S s) {
                // Each change goes to every listener held in selectionListeners at that moment.
                Iterator<SelectionListener<S>> it = MaterialDatePickerFragment.this.selectionListeners.iterator();
                while (it.hasNext()) {
                    it.next().onSelectionChanged(s);
                }
            }
        };
        return this.dateSelector.u(layoutInflater, viewGroup, bundle, this.calendarConstraints, listener);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
