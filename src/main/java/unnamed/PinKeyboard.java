/*
 * Keyboard contract with one input listener and separate listeners for the left and right extra
 * keys.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardExtraButtonListener;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardInputListener;

/**
 * A PIN keyboard: reports typed digits and clicks of its two extra keys.
 */
public interface PinKeyboard {
    void setKeyboardInputListener(PinKeyboardInputListener listener);

    /**
     * Each extra key has its own setter, so the two can get different handlers.
     */
    void setLeftExtraButtonListener(PinKeyboardExtraButtonListener listener);

    void setRightExtraButtonListener(PinKeyboardExtraButtonListener listener);
}
