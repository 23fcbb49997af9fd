/*
 * Single-method callback that PinKeyboardImpl calls when its left text button is clicked, and
 * again when its right button is clicked.
 */
package ru.belnovia.dbo.client.android.ui.pin.keyboard;

import com.welrotec.android.support.proguard.KeepClass;
import com.welrotec.android.support.proguard.KeepMember;

@KeepClass
public interface PinKeyboardExtraButtonListener {
    @KeepMember
    void onExtraButtonClick();
}
