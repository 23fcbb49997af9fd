/*
 * Callback that InputPinVisualiser fires with the full PIN string once the last indicator is
 * filled.
 */
package ru.belnovia.dbo.client.android.ui.pin.indicator;

import com.welrotec.android.support.proguard.KeepClass;
import com.welrotec.android.support.proguard.KeepMember;

@KeepClass
public interface PinCompletedListener {

    @KeepMember
    void onPinCompleted(final String value);
}
