package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.elvonix.messenger.support.CancellableSendListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/**
 * Excluded calls go straight to the target on the calling thread; all others only post a task to
 * the main looper.
 */
public final class ListenerProxy implements InvocationHandler {

    public final Object target;
    public final Handler handler;
    public HashSet excludedMethods = new HashSet<>();

    public ListenerProxy(CancellableSendListener target, String... excludedMethods) {
        Checks.notNull(target, "Target object must not be null.");
        Checks.notNull(excludedMethods, "Excluded methods must not be null.");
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
            // The posted task carries only a tag; arguments and the target are not passed to it.
            this.handler.post(new MainThreadTask() {
                {
                    tag = "up0";
                }
            });
            // Other calls return the default value of the return type.
            Class type = method.getReturnType();
            Object[] emptyArgs = ReflectHelper.EMPTY_ARGS;
            Map typeMap = DefaultValues.TYPE_MAP;
            Checks.notNull(type, "'type' must not be null!");
            // The caller gets the stored default for the return type right away, not the target's
            // result.
            return DefaultValues.VALUES.get(type);
        }
    }
}
