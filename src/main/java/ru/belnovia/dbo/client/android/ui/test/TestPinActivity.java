/*
 * Inflates a layout holding a PinKeyboardImpl and an InputPinVisualiser, stores them with the root
 * in a PinBinding and shows the layout. The keyboard's input listener and its right extra button
 * listener are both built with this activity. If either view is missing, onCreate throws a
 * NullPointerException naming that view's resource.
 */
package ru.belnovia.dbo.client.android.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;

import unnamed.PinBinding;
import unnamed.PinKeyboardListener;
import unnamed.RightButtonListener;
import unnamed.ViewFinder;

public class TestPinActivity extends Activity {

    public PinBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558833, null, false);
        // Bind the layout's views; a missing one is reported by its resource name
        int missingId = 2131362298;
        // The keyboard is looked up first, so when both views are absent the message names the
        // keyboard.
        PinKeyboardImpl keyboard = (PinKeyboardImpl) ViewFinder.findViewByIdRecursive(2131362298, root);
        if (keyboard != null) {
            missingId = 2131362583;
            InputPinVisualiser visualiser = (InputPinVisualiser) ViewFinder.findViewByIdRecursive(2131362583, root);
            if (visualiser != null) {
                LinearLayout layout = (LinearLayout) root;
                // The root must be a LinearLayout; the binding takes it first, then the keyboard
                // and the visualiser.
                binding = new PinBinding(layout, keyboard, visualiser);
                setContentView(layout);

                ((PinKeyboardImpl) binding.first).setKeyboardInputListener(new PinKeyboardListener(this));
                ((PinKeyboardImpl) binding.first).setRightExtraButtonListener(new RightButtonListener(this));
                return;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // resource name used in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
