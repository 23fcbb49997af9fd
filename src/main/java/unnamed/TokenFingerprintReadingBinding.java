/*
 * Only stores the five views it is given; it looks none up and checks none for null, so the caller
 * must supply the root progress panel and every child view the screen uses.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;

/**
 * Views of the fingerprint token screen: the root progress panel, the scrolled error text, the
 * fingerprint image and the prompt.
 */
public final class TokenFingerprintReadingBinding {

    public final ProgressPanel root;

    public final ScrollView errorsScrollPanel;

    public final ErrorTextView errorsView;

    /**
     * Typed as an ImageView; nothing here attaches a click listener to it.
     */
    public final ImageView fingerPrintButton;

    public final HidableTextView progressText;

    public TokenFingerprintReadingBinding(ProgressPanel root, ScrollView errorsScrollPanel, ErrorTextView errorsView,
            ImageView fingerPrintButton, HidableTextView progressText) {
        this.root = root;
        this.errorsScrollPanel = errorsScrollPanel;
        this.errorsView = errorsView;
        this.fingerPrintButton = fingerPrintButton;
        this.progressText = progressText;
    }
}
