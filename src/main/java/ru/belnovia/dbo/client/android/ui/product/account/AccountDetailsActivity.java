/*
 * Account screen that fills itself in through two requests. onCreate wires the views, injects the
 * account or its id, and either shows the injected account or asks the server for it. showAccount
 * then binds the header and the field table and requests the product metadata, whose actions
 * showActions turns into tab items. Both server replies go to static callback classes that receive
 * the activity as their target and call back into its public methods. The share button runs the
 * report task through the permission manager, which relies on the activity forwarding its
 * permission results.
 */
package ru.belnovia.dbo.client.android.ui.product.account;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.welrotec.android.support.ui.ProgressPanel;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.android.ui.product.ProductActionsTab;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;
import ru.belnovia.dbo.client.protocol.product.GetProductMetadataRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductRequest;
import ru.belnovia.dbo.client.protocol.product.ProductAttributeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMessageMto;
import ru.belnovia.dbo.client.protocol.product.ProductMetadataMto;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

import unnamed.AccountDetailsReportTask;
import unnamed.ActivityCallback;
import unnamed.BindingBuilder;
import unnamed.CallbackFactory;
import unnamed.ClientActionRouter;
import unnamed.DetailsBinder;
import unnamed.FieldListBuilder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.PermissionManager;
import unnamed.PropertyPaths;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewUtils;

/**
 * Screen showing one account: its name, number and balance, and the actions its product metadata
 * gives. It is opened with the account (a dashboard row) or with its id alone, and then the account
 * is requested first. Its share button asks the server for the account's requisites as a PDF and
 * offers the saved file.
 */
public class AccountDetailsActivity extends SecuredNavigationActivity {
    public static final int INIT_MARKER = 0;

    @TypedExtraAnnotation
    private Messenger messenger;

    @Inject
    private String accountId;

    @Inject
    private AccountMto account;

    public AccountSummaryView summaryView;

    public TextView statusText;

    public ProductActionsTab actionsTab;

    public PermissionManager permissionManager;

    public AccountDetailsReportTask reportTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_details_activity);
        summaryView = findViewById(R.id.summaryView);
        statusText = findViewById(R.id.statusText);
        actionsTab = findViewById(R.id.actions);
        // Injection fills accountId and account; the views must exist before an account is shown.
        InjectionHelper.injectInstance(this, getClass(), this);

        // The id is fixed here from whichever of account or accountId arrived; a later showAccount
        // call does not hand a new one to the task.
        reportTask = new AccountDetailsReportTask(this, (ProgressPanel) findViewById(R.id.loader),
                account != null ? account.getId() : accountId);
        // The manager reports through this activity, and it learns of a grant only because
        // onRequestPermissionsResult forwards every result to it.
        permissionManager = new PermissionManager(new ActivityCallback(this));
        // The report is saved to the downloads, so the task waits for the storage permission.
        findViewById(R.id.share).setOnClickListener(view -> permissionManager.execute(reportTask));

        if (account == null) {
            // No progress panel is passed here, unlike the metadata request; on success the
            // callback calls showAccount, and on failure it shows the error text.
            messenger.sendWithDefaults(new GetProductRequest(new ProductReferenceMto(accountId, ProductTypeMto.ACCOUNT)),
                    CallbackFactory.create(new GetProductCallback(), this));
        } else {
            showAccount(account);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void showAccount(AccountMto account) {
        // Stored so the field holds the server's account when the screen was opened by id.
        this.account = account;
        summaryView.product = account;
        // Binds only the name view in the summary header; the other fields go through the table
        // below.
        BindingBuilder headerBuilder = new BindingBuilder<>(summaryView);
        headerBuilder.setBeanClass(AccountMto.class);
        headerBuilder.bindViewProperty(R.id.name, "name");
        headerBuilder.createBinding().reset(account);

        FieldListBuilder fieldBuilder = DetailsBinder.createBuilder(this, AccountMto.class, false);
        fieldBuilder.addField(R.string.account_details_number, "number");
        // One row shows two properties, balance and currency, as CharSequence through the amount
        // formatter in ONLY_MINUS mode.
        fieldBuilder.addCompositeField(R.string.account_details_balance, PropertyPaths.of("balance", "currency"));
        fieldBuilder.setValueType(CharSequence.class);
        fieldBuilder.setFormatter(new AmountSignFormatter(this, AmountSignFormatter.SignMode.ONLY_MINUS));
        DetailsBinder.bind(summaryView.getSummaryTable(), fieldBuilder, account);

        // The status text carries only the load error, so it is hidden once an account is shown.
        ViewUtils.setVisibleOrGone(false, statusText);

        // The actions come with the metadata of the account shown.
        messenger.sendWithDefaults(new GetProductMetadataRequest(new ProductReferenceMto(account.getId(), ProductTypeMto.ACCOUNT)),
                CallbackFactory.create(new GetProductMetadataCallback(), this, (ProgressPanel) findViewById(R.id.loader)));
    }

    public final void showActions(ProductMetadataMto metadata, boolean loaded) {
        // Each server action is converted one by one, in the order the metadata lists them; the
        // list is raw-typed, so updateItems takes whatever convert returns.
        ClientActionRouter converter = new ClientActionRouter(this);
        ArrayList actionItems = new ArrayList<>();
        for (ClientActionMto action : Arrays.asList(metadata.getActions())) {
            actionItems.add(converter.convert(action));
        }
        // loaded is true only on the metadata success path; the error path passes false.
        actionsTab.updateItems(actionItems, loaded);
    }

    public static final class GetProductCallback extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(Object target, Object result) {
            ((AccountDetailsActivity) target).showAccount((AccountMto) result);
        }

        @Override
        public final void onError(Object target, Object request, Throwable t) {
            AccountDetailsActivity activity = (AccountDetailsActivity) target;
            // The account request failed, so showAccount is never reached and no metadata is
            // requested; the actions tab is left as the layout made it.
            activity.statusText.setText(R.string.account_details_error);
            ViewUtils.setVisibleOrGone(true, activity.statusText);
        }
    }

    public static final class GetProductMetadataCallback extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(Object target, Object result) {
            ((AccountDetailsActivity) target).showActions((ProductMetadataMto) result, true);
        }

        @Override
        public final void onError(Object target, Object request, Throwable t) {
            // Empty arrays let showActions run unchanged; false shows the error text instead of the list.
            ((AccountDetailsActivity) target).showActions(
                    new ProductMetadataMto(new ClientActionMto[0], new ProductAttributeMto[0], new ProductMessageMto[0]), false);
        }
    }
}
