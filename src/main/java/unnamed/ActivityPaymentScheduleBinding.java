/*
 * Holds the views of the loan payment schedule screen, so that screen's code reaches them through
 * typed fields.
 */
package unnamed;

import android.widget.LinearLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.ContentTypePicker;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

/**
 * Binding of the loan payment schedule screen: progress panel, export button and the picker of the
 * file type.
 */
public final class ActivityPaymentScheduleBinding {

    public final LinearLayout root;

    public final ProgressPanel progressPanel;

    public final CustomStateButton exportButton;

    public final ContentTypePicker typePicker;

    /**
     * Each view is stored as given, with no null check, and the fields never change afterwards.
     */
    public ActivityPaymentScheduleBinding(LinearLayout root, ProgressPanel progressPanel, CustomStateButton exportButton,
            ContentTypePicker typePicker) {
        this.root = root;
        this.progressPanel = progressPanel;
        this.exportButton = exportButton;
        this.typePicker = typePicker;
    }
}
