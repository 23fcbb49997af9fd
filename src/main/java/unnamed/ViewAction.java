/*
 * Runs one of four UI actions chosen by kind: kinds 0 to 2 open the recipient search, about or
 * loyalty history screen from the held Context, and kind 3 toggles the fingerprint checkbox found
 * under the held root View. The Context constructor null-checks the target for kind 2 and for
 * every kind other than 1, and the View constructor fixes the kind at 3.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.common.base.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.R;

import ru.belnovia.dbo.client.android.ui.AboutProgramActivity;
import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.search.FindRecipientsActivity;

public final class ViewAction implements Action {
    // Selects which action execute() performs.
    public final int kind;
    public final Object target;

    @Override
    public final void execute() {
        Object target;
        target = this.target;
        int i;
        i = this.kind;

        switch (i) {
            case 0:

                int i2;
                i2 = FindRecipientsActivity.REQUEST_CODE;

                final var activityLauncher2 = new ActivityLauncher2((Context) target, FindRecipientsActivity.class);

                activityLauncher2.put(String.class, "");
                activityLauncher2.start();

                return;
            case 1:

                int i3;
                i3 = AboutProgramActivity.screenCode;

                final Context context;
                context = (Context) target;

                // For kind 1 the null check happens here at launch, since the constructor stores a
                // kind 1 target unchecked.
                Intrinsics.checkNotNullParameter(context, "context");

                new ActivityLauncher2(context, AboutProgramActivity.class).start();

                return;
            case 2:

                int i4;
                i4 = LoyaltyHistoryActivity.initialPage;

                new ActivityLauncher2((Context) target, LoyaltyHistoryActivity.class).start();

                return;
            default:

                final View view;
                view = (View) target;
                // The cast assumes the found view is an AppCompatCheckBox; if no view is found,
                // the null check below fails and the message includes the root view's description.
                final CompoundButton appCompatCheckBox = (AppCompatCheckBox) view.findViewById(R.id.fingerprint_checkbox);

                Preconditions.checkNotNull(appCompatCheckBox, "CheckBox not found in rootView %s", view.toString());

                // XOR with true inverts the current state, so each call flips the checkbox.
                appCompatCheckBox.setChecked(true ^ appCompatCheckBox.isChecked());
        }
    }

    public ViewAction(Context target, int kind) {
        this.kind = kind;

        switch (kind) {
            case 1:

                this.target = target;
                break;
            case 2:

                Intrinsics.checkNotNullParameter(target, "context");

                this.target = target;
                break;
            default:

                // Kind 0 and every other kind besides 1 and 2 land here, requiring a non-null
                // Context.
                Preconditions.checkNotNull(target, "Context must be not null!");

                this.target = target;
                break;
        }
    }

    public ViewAction(View target) {
        // Kind 3 selects the checkbox toggle in execute, which needs a View target.
        this.kind = 3;

        Preconditions.checkNotNull(target, "View can not be null");

        this.target = target;
    }
}
