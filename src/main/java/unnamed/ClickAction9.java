/*
 * One click listener that picks one of several screen actions by kind; sRuntime holds the view,
 * fragment or activity that the chosen branch casts to. The kind given at construction must match
 * the runtime type of the target, otherwise the click ends in ClassCastException. Any kind outside
 * 0 to 7 falls to the default branch, which treats the target as a picker activity and goes back.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.model.StringHolder;
import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;
import ru.belnovia.dbo.client.android.ui.history.filter.FilterDescriptionView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionEnrollmentPickerActivity;
import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.test.TestNfcReaderActivity;
import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;
import ru.belnovia.dbo.client.android.ui.view.html.HtmlTextView;
import ru.belnovia.dbo.client.protocol.user.ForgetUserOperation;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;

public final class ClickAction9
    implements View.OnClickListener
{
    /**
     * Selects the switch branch in onClick.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; its runtime type must be the one that branch casts
     * to.
     */
    public final Object sRuntime;

    public ClickAction9( int _id_, Object value )
    {
        this.kind = _id_;
        this.sRuntime = value;
    }

    @Override
    public final void onClick( final View clickView )
    {
        Object target = this.sRuntime;

        switch( kind )
        {
            // Opens the debug menu screen, using the contacts view's context to start it.
            case 0:
            {
                BankContactsView contactsView = (BankContactsView) target;
                Intrinsics.checkNotNullParameter(contactsView, "this$0");
                Context context = contactsView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                new ActivityLauncher2( context, DebugMenuActivity.class ).start();
            }
            return;

            case 1:
                ((FilterDescriptionView) target).filterListener.onFilter();
            return;

            // Passes the clicked view on to the HTML view's own listener.
            case 2:
                ((HtmlTextView) target).clickListener.onClick( clickView );
            return;

            // Validates the message input before submitting it. The input is bound to the "value"
            // property of StringHolder through a string accessor. A condition validator, whose
            // message comes from a string resource and whose condition is MessageInputCheck, is
            // wrapped in a group. SubmitTextHandler then runs with the binding and the error
            // presenter.
            case 3:
            {
                InputMessageView messageView = (InputMessageView) target;
                InputMessageBinding views = messageView.views;
                IconedEditText input = (IconedEditText) views.messageInput;
                ViewTag presenter = new ViewTag( ViewTag.Kind.VIEW_ID );
                // Validation errors for the input are shown in the binding's errorText view.
                presenter.bindErrorView( input, (ErrorTextView) views.errorText, input );
                BindingBuilder builder = new BindingBuilder<>( input );
                builder.setBeanClass( StringHolder.class );
                builder.bindPropertyResolver( "value", new StringValueAccessor() );
                Context context = messageView.getContext();
                Preconditions.checkNotNull( context, "context must be not null!" );
                ArrayList<Validator> validators = new ArrayList<>();
                MessageInputCheck check = new MessageInputCheck( messageView );
                ConditionValidator validator = new ConditionValidator(
                    context.getResources().getString( 2131886449 )
                );
                validator.condition = check;
                validators.add( validator );
                ValidatorGroup composite = new ValidatorGroup();
                // The group stays uninitialized until the list passes the null check and is
                // assigned; a null list throws before the group is marked initialized.
                composite.initialized = false;
                Preconditions.checkNotNull( validators, "Can't create composite validator from null list of validators!" );
                composite.validators = validators;
                composite.initialized = true;
                builder.setLastMode( composite );
                WidgetBinding validation = builder.createBinding();
                // The handler is an inner class of the message view, so it is created bound to
                // this particular view.
                messageView.new SubmitTextHandler( validation, presenter ).execute();
            }
            return;

            case 4:
                ((ProductDialogFragment) target).handleAction();
            return;

            case 5:
                ((ProductStatementsActivity) target).setMode( ViewState.CHECKABLE );
            return;

            // Launches the forget-user operation, with the aspect flags produced by appendRateApp.
            case 6:
            {
                ProfileFragment fragment = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                OperationInvocation invocation = ForgetUserOperation.create();
                Intrinsics.checkNotNullExpressionValue(invocation, "create(...)");
                Aspect[] flags = ViewFinder.appendRateApp();
                Intrinsics.checkNotNullExpressionValue(flags, "rate(...)");
                AspectExecuteOperationActivity.Launcher.launch( context, invocation, flags );
            }
            return;

            case 7:
                ((TestNfcReaderActivity) target).reader.stop();
            return;

            default:
                ((TransactionEnrollmentPickerActivity) target).onBackPressed();
            return;
        }
    }
}
