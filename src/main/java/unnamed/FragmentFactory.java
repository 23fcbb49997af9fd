/*
 * Loads classes by name through a static two-level cache, keyed first by class loader and then by
 * class name. It turns lookup failures for fragment classes into a FragmentException with a hint
 * about the cause.
 */
package unnamed;

public class FragmentFactory {

    public static final HashArrayMap<ClassLoader, HashArrayMap<String, Class<?>>> CLASS_CACHE
            = new HashArrayMap<>();

    public static Class<?> loadClass(ClassLoader classLoader, String className)
            throws ClassNotFoundException {
        HashArrayMap cache = CLASS_CACHE;
        HashArrayMap classes = (HashArrayMap) cache.getOrDefault(classLoader, null);
        // The per-loader map is created on first use, so each class loader keeps its own name
        // cache.
        if (classes == null) {
            classes = new HashArrayMap<>();
            cache.put(classLoader, classes);
        }
        Class clazz = (Class) classes.getOrDefault(className, null);
        if (clazz == null) {
            // Passing false leaves static initializers unrun at load time. Only found classes are
            // cached, so a missing name is looked up again on every call.
            clazz = Class.forName(className, false, classLoader);
            classes.put(className, clazz);
        }
        return clazz;
    }

    public static Class<? extends BaseFragment> loadFragmentClass(
            ClassLoader classLoader, String className) {
        try {
            return (Class<? extends BaseFragment>) loadClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            throw new BaseFragment.FragmentException(MessageFormatter2.format("Unable to instantiate fragment ", className,
                    ": make sure class name exists"), e);
        } catch (ClassCastException e) {
            throw new BaseFragment.FragmentException(MessageFormatter2.format("Unable to instantiate fragment ", className,
                    ": make sure class is a valid subclass of Fragment"), e);
        }
    }

    public BaseFragment instantiate(String str) {
        throw null;
    }
}
