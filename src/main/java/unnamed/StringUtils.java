/*
 * Static helpers with no state: emptiness and blankness tests that accept null, a do-nothing proxy
 * for any interface, and a delete that tolerates a missing file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Checks of strings that may be null.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Null and "" are empty; a string of spaces is not.
     */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * Null, "" and a string of whitespace only are blank.
     */
    public static boolean isBlank(CharSequence value) {
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            // Character.isWhitespace decides, so tabs and newlines count as blank but a
            // non-breaking space does not; "\t\n" is blank while " a" is not.
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A listener of the given interface that does nothing: every call returns null, false or zero.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createStub(Class<T> type) {
        // Proxy accepts only interfaces, so a class type fails with IllegalArgumentException.
        // equals, hashCode and toString also go through the handler, so the stub equals nothing,
        // not even itself, hashes to 0 and prints as null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                Class<?> returnType = method.getReturnType();
                // Primitive return types need a matching zero because returning null for them
                // would throw NullPointerException on unboxing; object and void results get null.
                if (returnType == boolean.class) {
                    return false;
                }
                if (returnType == char.class) {
                    return (char) 0;
                }
                if (returnType == int.class) {
                    return 0;
                }
                if (returnType == long.class) {
                    return 0L;
                }
                if (returnType == float.class) {
                    return 0f;
                }
                if (returnType == double.class) {
                    return 0d;
                }
                if (returnType == short.class) {
                    return (short) 0;
                }
                if (returnType == byte.class) {
                    return (byte) 0;
                }
                return null;
            }
        });
    }

    /**
     * Deletes the file; a file that is not there counts as deleted.
     */
    public static void deleteFile(File file) throws IOException {
        // File.delete fails on a non-empty directory, so that case throws here.
        if (file.exists() && !file.delete()) {
            throw new IOException("Can't delete file '" + file.getAbsolutePath() + "'");
        }
    }
}
