/*
 * Callback that InputPinVisualiser fires when a digit is added while no digits are entered yet.
 */
package ru.belnovia.dbo.client.android.ui.pin.indicator;

import com.welrotec.android.support.proguard.KeepClass;
import com.welrotec.android.support.proguard.KeepMember;

@KeepClass
public interface StartPinInputListener {

    @KeepMember
    void onStartInput();
}
