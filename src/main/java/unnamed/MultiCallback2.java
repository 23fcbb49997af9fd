/*
 * Forwards progress-visibility changes to the MainAuthActivity stored as owner. The mode field is
 * only stored and is not read here.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import com.google.common.base.Preconditions;

public final class MultiCallback2 implements ProgressListener {
    public MultiCallback2(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void setProgressVisible(boolean z) {
        MainAuthActivity.setProgressVisibility((MainAuthActivity) this.owner, z);
    }

    public final int mode;
    public final Object owner;
}
