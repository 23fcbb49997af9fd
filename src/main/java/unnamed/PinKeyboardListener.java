/*
 * Listener on the test PIN screen's keyboard that forwards each typed character to the screen's
 * visualiser.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardInputListener;
import ru.belnovia.dbo.client.android.ui.test.TestPinActivity;

/**
 * Shows each digit typed on the PIN test screen's keyboard in its visualiser.
 */
public final class PinKeyboardListener implements PinKeyboardInputListener {
    public final TestPinActivity activity;

    public PinKeyboardListener(TestPinActivity activity) {
        this.activity = activity;
    }

    /**
     * binding.second of the activity is cast to InputPinVisualiser on every input, so it must be
     * one.
     */
    @Override
    public void onCharacterInput(Character inputValue) {
        ((InputPinVisualiser) activity.binding.second).addDigit(inputValue);
    }
}
