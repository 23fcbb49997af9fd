/*
 * Static helpers behind annotation injection. They set fields reflectively, build listener proxies
 * that forward to annotated methods, find views and menu items for a binding target, and copy or
 * clear Calendar times. findView searches under the target's own root, and findViewFallback
 * searches the whole activity window.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Calendar;

public final class InjectorHelper {

    /**
     * Sets the field of the target, private ones included.
     */
    public static void setField(Object target, Object value, Field field) {
        // A launch argument that is neither Parcelable nor Serializable was put as the app
        // serializer's bytes (ActivityLauncher2).
        if (value instanceof byte[] && field.getType() != byte[].class) {
            // A field declared as byte[] keeps the raw bytes; any other field gets them
            // deserialized first.
            value = Serialization.deserialize((byte[]) value);
        }
        try {
            // Lets private fields be written.
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            // Access failures become unchecked and name both the field and the target class.
            throw new IllegalStateException("Can't inject field '" + field.getName() + "' of " + target.getClass().getName(), e);
        }
    }

    /**
     * A listener of the interface that declares listenerMethod: a call of listenerMethod calls the
     * target's method, each parameter of which takes the first unused listener argument of the same
     * type. An answer registered for the method in the registry is returned in place of the call.
     */
    public static Object createProxy(final Object target, final Method method, final Method listenerMethod, final MockStubRegistry registry) {
        // Allows private handler methods to be invoked.
        method.setAccessible(true);
        final Class<?> listenerType = listenerMethod.getDeclaringClass();
        // The proxy implements only the declaring interface of listenerMethod, loaded by that
        // interface's class loader.
        return Proxy.newProxyInstance(listenerType.getClassLoader(), new Class[]{listenerType}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method called, Object[] args) throws Throwable {
                // Object's methods are answered here, not forwarded. equals is identity, hashCode
                // is the identity hash, and toString describes listener and handler, so proxies
                // work in sets and logs.
                if (called.getDeclaringClass() == Object.class) {
                    switch (called.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return listenerType.getName() + " -> " + method;
                    }
                }
                Class<?>[] listenerTypes = called.getParameterTypes();
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                boolean[] used = new boolean[listenerTypes.length];
                // Types must match exactly, with no subtype or boxing match. For example, a
                // listener call (AdapterView, View, int, long) with a handler (View, int) gives
                // the handler args[1] and args[2]. A handler parameter with no match gets null.
                for (int i = 0; i < types.length; i++) {
                    for (int j = 0; j < listenerTypes.length; j++) {
                        if (!used[j] && listenerTypes[j] == types[i]) {
                            used[j] = true;
                            values[i] = args[j];
                            break;
                        }
                    }
                }
                // Answers come only from the registry's first scope, looked up by the handler
                // method; a found answer replaces the call entirely.
                StubAnswer answer = registry != null ? (StubAnswer) registry.scopes.getFirst().answers.get(method) : null;
                if (answer != null) {
                    return answer.answer(values);
                }
                try {
                    return method.invoke(target, values);
                } catch (InvocationTargetException e) {
                    // The handler's own exception is rethrown instead of the reflection wrapper,
                    // so callers see it unchanged.
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * The view of the injection target with the given id; with View.NO_ID, the target's own view
     * (the view itself, the activity's or dialog's window, the fragment's view).
     */
    public static View findView(BindingContext.Listener listener, int id) {
        Object target = listener.target;
        View root;
        if (target instanceof View) {
            root = (View) target;
        } else if (target instanceof Fragment) {
            root = ((Fragment) target).getView();
        } else if (target instanceof Activity || target instanceof Dialog) {
            // Activities and dialogs both resolve through the listener's window.
            root = listener.getWindow().getDecorView();
        } else {
            return null;
        }
        // A fragment without a view yet gives null for any id.
        return id == View.NO_ID || root == null ? root : root.findViewById(id);
    }

    /**
     * The id of the view resource named like the field, 0 if the app declares none.
     */
    public static int resolveId(Context context, String name) {
        // getIdentifier returns 0 when the name is unknown, so callers must check for 0.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * The view with the given id anywhere in the window of the activity that shows the target (a
     * view or fragment that is not laid out under its own root yet), null if there is none.
     */
    public static View findViewFallback(BindingContext.Listener listener, int id) {
        Context context = listener.getContext();
        // A fragment is searched through its activity; a detached fragment has none and gets null.
        if (listener.target instanceof Fragment) {
            context = ((Fragment) listener.target).getActivity();
        }
        return context instanceof Activity ? ((Activity) context).findViewById(id) : null;
    }

    /**
     * The item with the given id in the menu of a toolbar target, null for other targets or when
     * the menu has no such item.
     */
    public static MenuItem findItem(BindingContext.Listener listener, int id) {
        return listener.target instanceof Toolbar ? ((Toolbar) listener.target).getMenu().findItem(id) : null;
    }

    /**
     * A copy of the calendar, so the caller can change it without changing the one passed.
     */
    public static Calendar normalize(Calendar calendar) {
        // clone gives a separate Calendar with the same time and zone.
        return (Calendar) calendar.clone();
    }

    /**
     * Clears the time of day: the calendar is set to the start of its day.
     */
    public static void clearTime(Calendar calendar) {
        // Changes the passed calendar in place; use normalize first to keep the original.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
