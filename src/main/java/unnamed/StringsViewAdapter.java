/*
 * Binds StringsMto values to a StringsTextView. setValue and getValue pass the value into and out
 * of the view, and isEmpty inspects the view's current strings.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.StringsTextView;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

public final class StringsViewAdapter extends ViewBinder {

    public StringsViewAdapter(StringsTextView view) {
        super(StringsMto.class, view);
    }

    @Override public void setValue(Object value) {
        final StringsMto stringsMto = (StringsMto) value;
        ((StringsTextView) view).setStrings(stringsMto);
    }

    @Override public Object getValue() {
        return ((StringsTextView) view).getStrings();
    }

    @Override public boolean isEmpty() {
        StringsMto strings = ((StringsTextView) view).strings;
        // A held value whose strings array has length zero counts as empty.
        return strings != null && strings.getStrings().length == 0;
    }
}
