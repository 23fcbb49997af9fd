/*
 * Adapts a SpannableTextView to ViewBinder with CharSequence as the value type. getValue returns
 * the view's text and setValue casts the value and sets it.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.SpannableTextView;

/**
 * Reads and writes the value shown by a SpannableTextView.
 */
public final class SpannableTextViewBinder extends ViewBinder {

    public final SpannableTextView view;

    public SpannableTextViewBinder(SpannableTextView view) {
        super(CharSequence.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getText();
    }

    @Override
    public final void setValue(Object value) {
        // A value that is not a CharSequence fails here with ClassCastException.
        view.setText((CharSequence) value);
    }
}
