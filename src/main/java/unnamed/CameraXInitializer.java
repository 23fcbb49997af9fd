/*
 * Holds an owner and a context and serves two roles. execute builds an object through the owner's
 * provider, with the context used as a camera config. initCameraX queues an InitRunnable on the
 * owner's executor, stamped with the current elapsed realtime, and returns a label at once without
 * waiting.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class CameraXInitializer implements AsyncResultHelper.AsyncResultListener, CameraXSupport.Initializer {
    /**
     * Its type depends on the role: a TransportContext when execute is used, an application
     * Context when initCameraX is used.
     */
    public final Object context;
    public final Object owner;

    public CameraXInitializer(Object owner, Object context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object execute() {
        return ((CameraXInstance) this.owner).provider.create((CameraConfig) ((TransportContext) this.context));
    }

    @Override
    public Object initCameraX(AsyncResultHelper.AsyncResultSource callback) {
        CameraXCore asyncResultHelper = (CameraXCore) this.owner;
        Context applicationContext = (Context) this.context;
        Executor executor = asyncResultHelper.executor;
        executor.execute(new InitRunnable(asyncResultHelper, applicationContext, executor, callback, SystemClock.elapsedRealtime()));
        return "CameraX initInternal";
    }
}
