/*
 * Exports a loan's payment schedule. onCreate inflates the layout, checks that four required views
 * exist, builds the binding, injects the loanId extra and limits the type picker to PDF and XLS.
 * It then creates a ScheduleExportTask and hands it to a PermissionManager that executes it during
 * onCreate. Permission results from the system are forwarded to that same manager.
 */
package ru.belnovia.dbo.client.android.ui.product.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

import java.util.Arrays;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.ContentTypePicker;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

import unnamed.ActivityCallback;
import unnamed.ClickDispatcher;
import unnamed.ExtraInject;
import unnamed.InjectionHelper;
import unnamed.ActivityPaymentScheduleBinding;
import unnamed.PermissionManager;
import unnamed.ScheduleExportTask;
import unnamed.ViewFinder;

public class LoanPaymentScheduleActivity extends SecuredNavigationActivity {

    public static final int DEFAULT_VALUE = 0;

    public PermissionManager scheduleController;

    public ActivityPaymentScheduleBinding binding;

    @ExtraInject
    private String loanId;

    public ScheduleExportTask exportTask;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View inflate = getLayoutInflater().inflate(R.layout.activity_payment_schedule, null, false);

        // id always holds the resource being looked up, so when a lookup returns null the
        // exception below names that view; for example, a missing loader leaves id at R.id.loader.
        int id = R.id.component_app_header;
        AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(R.id.component_app_header, inflate);
        if (header != null) {
            id = R.id.loader;
            ProgressPanel panel = (ProgressPanel) ViewFinder.findViewByIdRecursive(R.id.loader, inflate);
            if (panel != null) {
                id = R.id.schedule_export;
                CustomStateButton button = (CustomStateButton) ViewFinder.findViewByIdRecursive(R.id.schedule_export, inflate);
                if (button != null) {
                    id = R.id.type_picker;
                    ContentTypePicker picker = (ContentTypePicker) ViewFinder.findViewByIdRecursive(R.id.type_picker, inflate);
                    if (picker != null) {
                        LinearLayout layout = (LinearLayout) inflate;
                        this.binding = new ActivityPaymentScheduleBinding(layout, panel, button, picker);
                        setContentView(layout);

                        // Injection must run before the export task is built, because the task
                        // receives loanId, which would otherwise still be null.
                        InjectionHelper.injectInstance(this, getClass(), this);

                        this.binding.exportButton.setOnClickListener(
                                new ClickDispatcher(3, this));

                        this.binding.typePicker.setTypeRanges(Arrays.asList(
                                ResourceContentTypeMto.PDF,
                                ResourceContentTypeMto.XLS), ResourceContentTypeMto.PDF);

                        ActivityPaymentScheduleBinding screen = this.binding;
                        // The task gets this activity, the progress panel, the loan id and the
                        // content type read from the picker once, right after setTypeRanges.
                        this.exportTask = new ScheduleExportTask(
                                this,
                                screen.progressPanel,
                                this.loanId,
                                screen.typePicker.getContentType());
                        // Created only on this success path; onRequestPermissionsResult
                        // dereferences scheduleController, so it depends on onCreate having
                        // reached this point.
                        this.scheduleController = new PermissionManager(new ActivityCallback(this));
                        this.scheduleController.execute(this.exportTask);

                        return;
                    }
                }
            }
        }

        String resourceName = inflate.getResources().getResourceName(id);
        // Reports a missing required view by its resource name, for example the header's name when
        // component_app_header is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.scheduleController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
