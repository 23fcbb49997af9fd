/*
 * Collects the app's package name, app key, instance-id provider, data store and client id, and
 * starts two background tasks as soon as it is constructed.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ServiceConfig
{
    public final MlSdkInstanceId provider;
    public final DataStore2 store;

    public static ImmutableObjectList instance;
    public final HashMap cache = new HashMap();
    public final String packageName;
    public final String appKey;
    public final CacheTask primaryTask;
    public final CacheTask fallbackTask;
    public final String clientId;

    public ServiceConfig(Context context, MlSdkInstanceId provider, CompositeHandler store, String clientId) {
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.appKey = AppIdentifier.of(context);
        this.provider = provider;
        this.store = store;
        this.clientId = clientId;
        TaskFactory instance1 = TaskFactory.getInstance();
        StringCallable callable1 = new StringCallable(clientId);
        // Both tasks are submitted inside the constructor, so their work begins before any caller
        // asks for a result. The first computes from the client id, and the second asks the
        // provider for its instance id.
        this.primaryTask = TaskFactory.submit(callable1);
        TaskFactory instance2 = TaskFactory.getInstance();
        Callable callable2 = provider::getInstanceId;
        this.fallbackTask = TaskFactory.submit(callable2);
    }
}
