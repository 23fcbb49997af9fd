package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.elvonix.messenger.support.CancellableSendListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import com.google.common.base.Defaults;
import com.google.common.base.Preconditions;

/**
 * Excluded calls go straight to the target on the calling thread; all others only post a task to
 * the main looper.
 */
public final class ListenerProxy implements InvocationHandler {

    public final Object target;
    public final Handler handler;
    public HashSet excludedMethods = new HashSet<>();

    public ListenerProxy(CancellableSendListener target, String... excludedMethods) {
        Preconditions.checkNotNull(target, "Target object must not be null.");
        Preconditions.checkNotNull(excludedMethods, "Excluded methods must not be null.");
        this.target = target;
        // Matching is by method name only, so excluding a name covers all its overloads.
        this.excludedMethods = new HashSet<>(Arrays.asList(excludedMethods));
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args) {

        // Excluded methods are invoked directly on the target.
        if (this.excludedMethods.contains(method.getName())) {
            return ReflectHelper.invoke(this.target, method, args);
        } else {
            // The call is posted to the main looper with its arguments.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    ReflectHelper.invoke(target, method, args);
                }
            });
            // Other calls return the default value of the return type.
            Class type = method.getReturnType();
            Preconditions.checkNotNull(type, "'type' must not be null!");
            // The caller gets the default for the return type right away, not the target's result.
            return Defaults.defaultValue(type);
        }
    }
}
