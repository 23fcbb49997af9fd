/*
 * Static reflection helpers. They find methods, fields and constructors, read and set fields, call
 * methods and create instances, turning access checks off before each use. Checked reflective
 * failures are rethrown as IllegalStateException; invoke and invokeMethod unwrap the method's own
 * exception into the cause. Field lookups walk from the given class up its superclass chain, so a
 * field declared in a subclass hides one of the same name higher up. Interfaces are never
 * searched.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection access to fields, private ones included.
 */
public final class MethodInvoker {

    /**
     * A zero-length array has no elements to change, so one instance can be passed wherever no
     * arguments are needed.
     */
    public static final Object[] NO_ARGS = new Object[0];

    private MethodInvoker() {
    }

    /**
     * Finds the public method of the class with that name and those parameter types.
     */
    public static Method findMethod(Class<?> cls, String name, Class<?>[] parameterTypes) {
        try {
            // getMethod sees only public methods, including inherited ones, and needs the exact
            // parameter types; a private method or one taking a subtype is not found and ends in
            // IllegalStateException.
            return cls.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Can't find method '" + name + "' in class '" + cls.getName() + "'.", e);
        }
    }

    /**
     * Finds the field of that name declared by the class or one of its superclasses, null if none.
     */
    public static Field findField(String name, Class<?> cls) {
        // A name without a dot is looked up directly; with a dot only the first segment is cut off
        // here, so "a.b.c" finds a, then recurses with "b.c" on a's declared type.
        int dot = name.indexOf('.');
        if (dot >= 0) {
            // A dotted path: the field that the last name reaches through the types of the fields before it.
            Field first = findField(name.substring(0, dot), cls);
            // The next step uses the field's declared type, not the runtime type of any value, so
            // a field declared only on a subclass of that type is not found.
            return first == null ? null : findField(name.substring(dot + 1), first.getType());
        }
        // Walks from the class up to Object; the first match wins, so a subclass field shadows a
        // superclass field of the same name, and null comes back only after the whole chain was
        // searched.
        for (Class<?> current = cls; current != null; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Reads the field of the target; a static field is read with a null target.
     */
    public static Object getFieldValue(Field field, Object target) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can't get value of field '" + field.getName() + "' in class '" + field.getDeclaringClass().getName() + "'.", e);
        }
    }

    /**
     * Creates an instance of the class through its no-argument constructor, private ones included.
     */
    public static Object newInstance(Class<?> cls) {
        try {
            // getDeclaredConstructor() finds only a no-argument constructor; a class without one
            // throws NoSuchMethodException, and an abstract class throws InstantiationException on
            // newInstance, both wrapped below.
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // A constructor that throws reaches the caller as an InvocationTargetException inside
            // this IllegalStateException, without being unwrapped.
            throw new IllegalStateException("Can't create instance of class '" + cls.getName() + "'.", e);
        }
    }

    /**
     * Calls the method of the target without arguments, private ones included; what the method
     * throws is rethrown unchecked.
     */
    public static Object invoke(Object target, Method method) {
        try {
            method.setAccessible(true);
            // No arguments are passed, so a method with parameters fails with
            // IllegalArgumentException, which is not caught here.
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can't invoke method '" + method.getName() + "' in class '" + method.getDeclaringClass().getName() + "'.", e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException("Method '" + method.getName() + "' in class '" + method.getDeclaringClass().getName() + "' failed.", e.getCause());
        }
    }

    /**
     * Creates an instance of the class through its constructor with the given parameter types.
     */
    public static Object newInstance(Class<?> cls, Class<?>[] parameterTypes, Object[] args) {
        try {
            // Tries the exact signature first and otherwise the closest compatible constructor, so
            // callers may pass the runtime classes of their arguments.
            java.lang.reflect.Constructor<?> constructor = findConstructor(cls, parameterTypes);
            constructor.setAccessible(true);
            // Failures inside the constructor also arrive as ReflectiveOperationException and are
            // wrapped the same way as a missing constructor.
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create instance of class '" + cls.getName() + "'.", e);
        }
    }

    /**
     * Calls the method on the target, private ones included; a failure inside the method is
     * rethrown with its cause.
     */
    public static Object invokeMethod(Object target, Method method, Object[] args) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can't invoke method '" + method.getName() + "' of class '" + target.getClass().getName() + "'.", e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException("Method '" + method.getName() + "' of class '" + target.getClass().getName() + "' failed.", e.getCause());
        }
    }

    /**
     * The constructor with exactly these parameter types, else the one whose parameters take them
     * most closely (e.g. a binder's TextView constructor for an AppCompatTextView).
     */
    private static java.lang.reflect.Constructor<?> findConstructor(Class<?> cls, Class<?>[] parameterTypes) throws NoSuchMethodException {
        try {
            return cls.getDeclaredConstructor(parameterTypes);
        } catch (NoSuchMethodException e) {
            // The fallback scans all declared constructors, private ones included, keeping the
            // most specific one that accepts every given type.
            java.lang.reflect.Constructor<?> best = null;
            for (java.lang.reflect.Constructor<?> candidate : cls.getDeclaredConstructors()) {
                Class<?>[] types = candidate.getParameterTypes();
                // A candidate fits only with the same parameter count and each of its types
                // assignable from the given one; e.g. given AppCompatTextView, both (View) and
                // (TextView) fit. Primitive parameters fit only the same primitive class, not the
                // wrapper.
                boolean fits = types.length == parameterTypes.length;
                for (int i = 0; fits && i < types.length; i++) {
                    fits = types[i].isAssignableFrom(parameterTypes[i]);
                }
                // Among fitting candidates a later one replaces the current best only when all its
                // types are subtypes of the best's; (TextView) replaces (View), but (View) never
                // replaces (TextView). When neither of two candidates is more specific, the one
                // met first stays, in the order getDeclaredConstructors returns.
                if (fits && (best == null || isMoreSpecific(types, best.getParameterTypes()))) {
                    best = candidate;
                }
            }
            if (best == null) {
                // When nothing fits, the original NoSuchMethodException from the exact lookup is
                // rethrown.
                throw e;
            }
            return best;
        }
    }

    /**
     * Both arrays have the same length here, since only candidates whose length equals the
     * requested count reach this check.
     */
    private static boolean isMoreSpecific(Class<?>[] types, Class<?>[] than) {
        for (int i = 0; i < types.length; i++) {
            // Each parameter must be the same type as or a subtype of the other's; one wider
            // parameter is enough to return false.
            if (!than[i].isAssignableFrom(types[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the field with the given name on the target. The field is looked up from the target's
     * class up through its superclasses; the first declaration found is set.
     */
    public static void setFieldValue(String fieldName, Object target, Object value) {
        // Starts at the runtime class of the target, so a null target throws NullPointerException,
        // and fields of a subclass are found.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Field field;
            try {
                // getDeclaredField looks only at this class, so each level is checked in turn and
                // a missing field here just moves the search up.
                field = cls.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                continue;
            }
            try {
                field.setAccessible(true);
                // Once a field is found it is set and the search stops, even if a superclass
                // declares a field with the same name; a value of the wrong type throws
                // IllegalArgumentException, which is not caught.
                field.set(target, value);
                return;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Can't set value of field '" + fieldName + "' in class '" + cls.getName() + "'.", e);
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new MissingFieldException("No declared field '" + fieldName + "' in class '" + target.getClass().getName() + "'.");
    }
}
