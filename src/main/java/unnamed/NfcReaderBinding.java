/*
 * A plain holder of the test screen's views: the root layout, two IconedEditText inputs, four
 * CustomStateButtons and a CustomStateTextView for status, all fixed in the constructor.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

/**
 * Views of the NFC reader test screen.
 */
public final class NfcReaderBinding {
    public final LinearLayout root;
    public final IconedEditText firstInput;
    public final CustomStateButton firstButton;
    public final CustomStateButton secondButton;
    public final CustomStateTextView statusText;
    public final IconedEditText secondInput;
    public final CustomStateButton thirdButton;
    public final CustomStateButton fourthButton;

    /**
     * Several parameters share a type, so swapped arguments still compile; callers must pass the
     * views in the order of the fields above.
     */
    public NfcReaderBinding(LinearLayout root, IconedEditText firstInput, CustomStateButton firstButton,
                            CustomStateButton secondButton, CustomStateTextView statusText, IconedEditText secondInput,
                            CustomStateButton thirdButton, CustomStateButton fourthButton) {
        this.root = root;
        this.firstInput = firstInput;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.statusText = statusText;
        this.secondInput = secondInput;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
}
