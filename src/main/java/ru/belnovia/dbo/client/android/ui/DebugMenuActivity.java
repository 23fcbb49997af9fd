/*
 * A debug screen built as a vertical list of text buttons, where each button starts a test or
 * diagnostic action through its own click listener. onCreate inflates debug_menu and finds the
 * LinearLayout with id layout anywhere under the root. It keeps that layout in a MenuViewHolder
 * and sets the root as the content view. It then runs injection and appends the items in a fixed
 * order through addMenuItem. The static accessors give code outside this class the private
 * injected application and push token provider.
 */
package ru.belnovia.dbo.client.android.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;

import unnamed.AboutButtonListener;
import unnamed.AppInject;
import unnamed.BankContactsClickListener;
import unnamed.ClickHandler;
import unnamed.PushTokenProvider;
import unnamed.ControlsClickListener;
import unnamed.CrashOnClickListener;
import unnamed.DebugMenuClickListener;
import unnamed.IconChangeModeClickListener;
import unnamed.InjectionHelper;
import unnamed.MenuViewHolder;
import unnamed.NavigationClickListener;
import unnamed.NfcCardReaderClickListener;
import unnamed.OpenBarcodeScannerListener;
import unnamed.OpenProfileClickListener;
import unnamed.OperationClickListener;
import unnamed.ProcessSbpClickListener;
import unnamed.SendReportClickListener;
import unnamed.SendTokenClickListener;
import unnamed.SignatureVerificationClickListener;
import unnamed.TestBankOperationClickListener;
import unnamed.TestOperationClickListener;
import unnamed.TestSbpOperationClickListener;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class DebugMenuActivity extends ConfigurationFragmentActivity {
    /**
     * Passed to the two listeners that take an index instead of the activity.
     */
    public static final int DEFAULT_INDEX = 0;

    @AppInject
    private AndroidApplication application;
    @TypedExtraAnnotation
    private PushTokenProvider cloudMessagingService;
    public MenuViewHolder menuViewHolder;

    /**
     * Static accessor, needed because the field is private. It returns whatever injection stored,
     * so it is null if called before onCreate has injected.
     */
    public static AndroidApplication applicationOf(DebugMenuActivity activity) {
        return activity.application;
    }

    public static PushTokenProvider cloudMessagingServiceOf(DebugMenuActivity activity) {
        return activity.cloudMessagingService;
    }

    /**
     * Needs menuViewHolder, which is only set in onCreate. The text_button layout must inflate to
     * a TextView. Each call appends to the end of the list, so the order of calls is the order on
     * screen.
     */
    public final void addMenuItem(String text, View.OnClickListener listener) {
        final TextView view = (TextView) ViewUtils.inflateDetached(this, R.layout.text_button);
        view.setText(text);
        view.setOnClickListener(listener);
        Resources resources = getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.ipsum);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The full ipsum dimension goes left and right, half of it goes top and bottom, using
        // integer division. With 16 px that gives 16, 8, 16, 8; with 15 px the top and bottom get
        // 7.
        layoutParams.setMargins(margin, margin / 2, margin, margin / 2);
        menuViewHolder.layout.addView(view, layoutParams);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View rootView = getLayoutInflater().inflate(R.layout.debug_menu, null, false);
        // A recursive search, so the layout may sit at any depth under the root.
        final LinearLayout layout = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.layout, rootView);
        if (layout == null) {
            // The message names the missing id by its resource name so it is readable in a crash
            // log.
            String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout));
            throw new NullPointerException(message);
        }

        menuViewHolder = new MenuViewHolder();
        menuViewHolder.layout = layout;
        // The debug_menu root must itself be a LinearLayout, or this cast fails.
        setContentView((LinearLayout) rootView);

        // Injection runs after the content view is set and before any listener that receives this
        // activity is created.
        InjectionHelper.injectInstance(this, DebugMenuActivity.class, this);

        // Items appear top to bottom in this order. Two items share the label "Test SBP operation"
        // but use different listeners.
        addMenuItem("Send report", new SendReportClickListener(this));
        addMenuItem("Test operation", new TestOperationClickListener(this));
        addMenuItem("Test Bank operation", new TestBankOperationClickListener(this));
        addMenuItem("Test SBP operation", new TestSbpOperationClickListener(this));
        addMenuItem("Test SBP operation", new ProcessSbpClickListener(this));
        // This listener takes no activity, unlike most of the items here.
        addMenuItem("Throw exception", new CrashOnClickListener());
        addMenuItem("Controls", new ControlsClickListener(this));
        addMenuItem("Bank contacts", new BankContactsClickListener(this));
        addMenuItem("About program", new AboutButtonListener(this));
        addMenuItem("Icon change mode", new IconChangeModeClickListener(this));
        addMenuItem("Profile", new OpenProfileClickListener(this));
        addMenuItem("Nfc Card Reader", new NfcCardReaderClickListener(this));
        addMenuItem("Send push token", new SendTokenClickListener(this));
        addMenuItem("Barcode", new OpenBarcodeScannerListener(this));
        addMenuItem("Pin code", new DebugMenuClickListener(this));
        // The number passed to ClickHandler is kept as it stands.
        addMenuItem("Deep links", new ClickHandler(6, this));
        addMenuItem("Discount With tags", new NavigationClickListener(DEFAULT_INDEX));
        addMenuItem("Rate Application", new OperationClickListener(DEFAULT_INDEX));
        addMenuItem("SignatureVerificationTestOperation", new SignatureVerificationClickListener(this));
    }
}
