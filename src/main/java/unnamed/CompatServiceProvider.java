package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

import androidx.core.hardware.display.DisplayManagerCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Service provider for compat service dependencies.
 */

public final class CompatServiceProvider {

    public final Context applicationContext;

    /**
     * Create new instance.
     * @param applicationContext application context.
     */
    public CompatServiceProvider(Context applicationContext) {
        Preconditions.checkNotNull(applicationContext, "applicationContext must be not null!");
        this.applicationContext = applicationContext;
    }

    /**
     * Gets the global instance of the local broadcast manager.
     *
     * @return local broadcast manager.
     */
    @ServiceTarget(LocalBroadcastManager.class)
    @MinSdkVersion(4)
    @TargetApi(4)
    private Object getLocalBroadcastManager(Context context) {
        // A null context falls back to the application context.
        return LocalBroadcastManager.getInstance(context == null ? applicationContext : context);
    }

    /**
     * Creates a new DisplayManagerCompat.
     *
     * @return the compat manager.
     */
    @ServiceTarget(DisplayManagerCompat.class)
    @MinSdkVersion(4)
    @TargetApi(4)
    private Object getDisplayManagerCompat(Context context) {
        // The context is ignored; the instance is the application context's.
        return DisplayManagerCompat.getInstance(applicationContext);
    }

    /**
     * Creates a new FingerprintManagerCompat.
     *
     * @return the compat manager.
     */
    @ServiceTarget(FingerprintManagerCompat.class)
    @MinSdkVersion(4)
    @TargetApi(4)
    private Object getFingerprintManagerCompat(Context context) {
        return FingerprintManagerCompat.from(applicationContext);
    }
}
