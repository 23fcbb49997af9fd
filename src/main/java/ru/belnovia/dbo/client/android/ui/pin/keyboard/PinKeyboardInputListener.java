/*
 * Callback PinKeyboardImpl calls once per key press with that key's digit, '0' through '9'.
 */
package ru.belnovia.dbo.client.android.ui.pin.keyboard;

import com.welrotec.android.support.proguard.KeepClass;
import com.welrotec.android.support.proguard.KeepMember;

@KeepClass
public interface PinKeyboardInputListener {
    @KeepMember
    void onCharacterInput(Character inputValue);
}
