/*
 * Exposes an HtmlTextView's HTML text as a String-typed bound value: reads go to getHtml and
 * writes go to setHtml.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.html.HtmlTextView;
import ru.belnovia.dbo.client.android.ui.operation.ui.DescriptionTextView;

/**
 * Reads and writes the value shown by a HtmlTextView.
 */
public final class HtmlTextViewBinder extends ViewBinder {

    public final HtmlTextView view;

    public HtmlTextViewBinder(HtmlTextView view) {
        super(String.class, view);
        this.view = view;
    }

    public HtmlTextViewBinder(DescriptionTextView view) {
        // A DescriptionTextView is bound through the same HtmlTextView path.
        this((HtmlTextView) view);
    }

    @Override
    public final Object getValue() {
        return view.getHtml();
    }

    @Override
    public final void setValue(Object value) {
        // The value must be a CharSequence or null; anything else fails the cast.
        view.setHtml((CharSequence) value);
    }
}
