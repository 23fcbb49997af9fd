/*
 * A plain holder for the retry screen's views: a root that is also a ProgressPanel, the message
 * text, a separate progress panel field and two buttons. All fields are final and set once by the
 * constructor, whose argument order is root, positive button, message, panel, negative button.
 */
package unnamed;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Views of the push retry screen: the root, which is also the progress panel, the message text and
 * the positive and negative buttons.
 */
public final class RetryMessageBinding {

    public final ProgressPanel root;

    public final CustomStateButton positiveButton;

    public final CustomStateTextView messageText;

    public final ProgressPanel progressPanel;

    public final CustomStateButton negativeButton;

    public RetryMessageBinding(ProgressPanel root, CustomStateButton positiveButton, CustomStateTextView messageText,
            ProgressPanel progressPanel, CustomStateButton negativeButton) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
        this.progressPanel = progressPanel;
        this.negativeButton = negativeButton;
    }
}
