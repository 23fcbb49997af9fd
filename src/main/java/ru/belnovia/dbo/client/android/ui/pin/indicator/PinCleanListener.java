/*
 * Callback that InputPinVisualiser fires from clearPin and when its entered digits drop to none.
 */
package ru.belnovia.dbo.client.android.ui.pin.indicator;

import com.welrotec.android.support.proguard.KeepClass;
import com.welrotec.android.support.proguard.KeepMember;

@KeepClass
public interface PinCleanListener {

    @KeepMember
    void onClean();
}
