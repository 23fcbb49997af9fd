/*
 * Inflates a layout, checks that eleven views are present, and keeps three of them, the amount
 * view, image view and header, in a TestStylesActivityBinding together with the root. The other
 * eight views are only checked and never stored. After showing the layout, it passes the image
 * view to the header's setActions and attaches a ClickHandler to that image view. It then displays
 * a fixed amount of 300.0 US dollars in the amount view. A missing view stops onCreate with an
 * exception that names it.
 */
package ru.belnovia.dbo.client.android.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import ru.belnovia.dbo.client.android.databinding.TestStylesActivityBinding;
import ru.belnovia.dbo.client.android.ui.view.AmountView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.SimpleTabLayout;

import unnamed.ClickHandler;
import unnamed.ViewFinder;

public class TestStylesActivity extends Activity {
    public TestStylesActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558834, null, false);
        // Check that every view of the layout is present; a missing one is reported by its resource name
        int missingId = 2131361902;
        // Each lookup runs only if the previous one succeeded, so missingId ends on the first
        // absent view; e.g. if the header lookup returns null, the message names the header's ID
        // and the later views are not checked.
        AmountView amountView = (AmountView) ViewFinder.findViewByIdRecursive(2131361902, root);
        if (amountView != null) {
            missingId = 2131361929;
            // The result is used only in the null test and then dropped; the cast still throws
            // ClassCastException if the found view has another type.
            if ((CustomStateTextView) ViewFinder.findViewByIdRecursive(2131361929, root) != null) {
                missingId = 2131362317;
                if ((CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362317, root) != null) {
                    missingId = 2131362343;
                    if ((HidableTextView) ViewFinder.findViewByIdRecursive(2131362343, root) != null) {
                        missingId = 2131362346;
                        if ((CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362346, root) != null) {
                            missingId = 2131362501;
                            if ((HidableTextView) ViewFinder.findViewByIdRecursive(2131362501, root) != null) {
                                missingId = 2131362502;
                                if ((CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362502, root) != null) {
                                    missingId = 2131362674;
                                    ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(2131362674, root);
                                    if (imageView != null) {
                                        missingId = 2131362678;
                                        AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362678, root);
                                        if (header != null) {
                                            missingId = 2131362788;
                                            if ((SimpleTabLayout) ViewFinder.findViewByIdRecursive(2131362788, root) != null) {
                                                missingId = 2131362880;
                                                if ((CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362880, root) != null) {
                                                    // The root must be a ScrollView; the binding takes
                                                    // it first, then the amount view, image view and
                                                    // header.
                                                    ScrollView scrollView = (ScrollView) root;
                                                    binding = new TestStylesActivityBinding(scrollView, amountView, imageView, header);
                                                    setContentView(scrollView);
                                                    // The header and the click listener below both get
                                                    // the image view held by the binding, so they work
                                                    // on the same view instance.
                                                    binding.header.setActions(binding.imageView);
                                                    // ClickHandler receives a number and this activity;
                                                    // what a click on the image does is decided inside
                                                    // that class.
                                                    binding.imageView.setOnClickListener(new ClickHandler(19, this));
                                                    // The amount is passed as the double 300.0 with
                                                    // CurrencyMto.USD; how it is formatted on screen is
                                                    // up to AmountView.
                                                    binding.amountView.setValue(new AmountMto(300.0, CurrencyMto.USD));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
