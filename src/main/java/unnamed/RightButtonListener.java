/*
 * Keyboard extra-button handler bound to one test activity. Each click removes one digit from the
 * PIN indicator held in the activity's binding, which must be an InputPinVisualiser for the cast
 * to succeed.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardExtraButtonListener;
import ru.belnovia.dbo.client.android.ui.test.TestPinActivity;

/**
 * The right extra button of the PIN test screen's keyboard: removes the last digit shown.
 */
public final class RightButtonListener implements PinKeyboardExtraButtonListener {
    public final TestPinActivity activity;

    public RightButtonListener(TestPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExtraButtonClick() {
        ((InputPinVisualiser) activity.binding.second).removeDigit();
    }
}
