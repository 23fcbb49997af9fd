/*
 * Runnable that picks one of four jobs by kind: 0 delivers a loaded typeface to a font callback, 1
 * resumes a continuation on a dispatcher, 2 finishes binding a service connection, and any other
 * value runs a callable into a cache task. target and argument are cast by kind, so a kind that
 * does not match their types throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable2(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The double cast needs target to be both a DisplayManagerCompat and a FontLoader.
                ResourcesCompat.FontCallback fontCallback = ((TextStyleHelper.FontLoader) (DisplayManagerCompat) target).callback;
                // With no callback set, the typeface is not delivered anywhere.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) argument);
                    return;
                }
                return;
            case 1:
                TaskDispatcher dispatcher = (TaskDispatcher) argument;
                ((ResumableContinuation) target).resumeOn(dispatcher, Unit.INSTANCE);
                return;
            case 2:
                BindingConnection bindingConnection = (BindingConnection) target;
                IBinder iBinder = (IBinder) argument;
                // Holds the connection's monitor so the failure, service and state updates happen
                // together for other code that locks on it.
                synchronized (bindingConnection) {
                    // A null binder fails the connection with code 0 instead of building a proxy.
                    if (iBinder == null) {
                        bindingConnection.fail(0, "Null service connection");
                        return;
                    }
                    try {
                        bindingConnection.service = new ServiceProxy(iBinder);
                    } catch (RemoteException e2) {
                        // A RemoteException while building the proxy fails the connection with
                        // code 0 and the exception's message.
                        bindingConnection.fail(0, e2.getMessage());
                        return;
                    }
                    // The state changes only after the service proxy is assigned; the follow-up
                    // runnable then runs on the client's executor.
                    bindingConnection.state = 2;
                    bindingConnection.client.executor.execute(new ConnectionRunnable(bindingConnection, 0));
                    return;
                }
            default:
                CacheTask task = (CacheTask) target;
                try {
                    // Exceptions are stored as they are; other throwables, such as errors, are
                    // wrapped in a RuntimeException first.
                    task.setResult(((Callable) argument).call());
                    return;
                } catch (Exception e3) {
                    task.setException(e3);
                    return;
                } catch (Throwable th) {
                    task.setException(new RuntimeException(th));
                    return;
                }
        }
    }
}
