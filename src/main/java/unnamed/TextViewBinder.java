/*
 * Wraps one TextView and exposes its text as a String value under the ViewBinder contract: reads
 * take a copy of the text, writes replace it, and emptiness is judged on the current text.
 */
package unnamed;

import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

/**
 * Reads and writes the value shown by a TextView.
 */
public final class TextViewBinder extends ViewBinder {

    public final TextView view;

    public TextViewBinder(TextView view) {
        super(String.class, view);
        this.view = view;
    }

    /**
     * Each typed constructor casts its view to TextView and delegates, so all of them bind in the
     * same way and differ only in the argument type they accept.
     */
    public TextViewBinder(CustomStateTextView view) {
        this((TextView) view);
    }

    public TextViewBinder(HidableTextView view) {
        this((TextView) view);
    }

    public TextViewBinder(IconedEditText view) {
        this((TextView) view);
    }

    public TextViewBinder(CustomStateButton view) {
        this((TextView) view);
    }

    public TextViewBinder(CheckedTextView view) {
        this((TextView) view);
    }

    public TextViewBinder(RadioButton view) {
        this((TextView) view);
    }

    @Override
    public final Object getValue() {
        // toString gives a String snapshot, so later edits in the view do not change a value
        // already returned.
        return view.getText().toString();
    }

    @Override
    public final void setValue(Object value) {
        // A value that is not a CharSequence makes this cast throw ClassCastException.
        view.setText((CharSequence) value);
    }

    @Override
    public final boolean isEmpty() {
        return StringUtils.isBlank(view.getText());
    }
}
