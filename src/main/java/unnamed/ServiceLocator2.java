/*
 * Builds four device-state trackers, for charging, battery level, network and storage, and keeps
 * them for other code to read. Every tracker gets the application context rather than the one
 * passed in, so none of them keeps a short-lived activity or service alive. All four share the
 * same background executor.
 */
package unnamed;

import android.content.Context;

public final class ServiceLocator2 {
    public final StateTracker<Boolean> chargingTracker;
    public final BatteryLevelTracker batteryLevelTracker;
    public final StateTracker<NetworkCapabilityState> networkTracker;
    public final StateTracker<Boolean> storageTracker;

    public ServiceLocator2(Context context, BackgroundExecutor taskExecutor) {
        // Each application-context lookup is checked before use; a null context itself throws
        // NullPointerException on this call.
        Context applicationContext = context.getApplicationContext();
        NullChecks.checkExpression("context.applicationContext", applicationContext);

        NullChecks.checkParameter("taskExecutor", taskExecutor);
        ChargingTracker chargingTracker = new ChargingTracker(applicationContext, taskExecutor);

        Context applicationContext2 = context.getApplicationContext();
        NullChecks.checkExpression("context.applicationContext", applicationContext2);

        NullChecks.checkParameter("taskExecutor", taskExecutor);
        BatteryLevelTracker batteryLevelTracker = new BatteryLevelTracker(applicationContext2, taskExecutor);

        Context applicationContext3 = context.getApplicationContext();
        NullChecks.checkExpression("context.applicationContext", applicationContext3);

        String str = NetworkTracking.TAG;
        NullChecks.checkParameter("taskExecutor", taskExecutor);
        NetworkTracker networkTracker = new NetworkTracker(applicationContext3, taskExecutor);

        Context applicationContext4 = context.getApplicationContext();
        NullChecks.checkExpression("context.applicationContext", applicationContext4);

        NullChecks.checkParameter("taskExecutor", taskExecutor);
        StorageTracker storageTracker = new StorageTracker(applicationContext4, taskExecutor);

        NullChecks.checkParameter("taskExecutor", taskExecutor);

        this.chargingTracker = chargingTracker;
        this.batteryLevelTracker = batteryLevelTracker;
        this.networkTracker = networkTracker;
        this.storageTracker = storageTracker;
    }

    public ServiceLocator2() {
        // Always throws NullPointerException, so instances come only from the two-argument
        // constructor.
        throw null;
    }
}
