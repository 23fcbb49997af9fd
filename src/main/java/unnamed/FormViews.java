/*
 * Groups the four views of one form field, namely a hidable title, an input with an icon and two
 * state text views, so they can be passed around together. It only stores the references it is
 * given.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

public final class FormViews {

    public final HidableTextView titleView;

    public final IconedEditText inputView;

    public final CustomStateTextView primaryStateText;

    public final CustomStateTextView secondaryStateText;

    public FormViews(HidableTextView titleView, IconedEditText inputView, CustomStateTextView primaryStateText, CustomStateTextView secondaryStateText) {
        this.titleView = titleView;
        this.inputView = inputView;
        this.primaryStateText = primaryStateText;
        this.secondaryStateText = secondaryStateText;
    }
}
