/*
 * Holds one shared Gson in a volatile static field, so a value written by initialize is seen by
 * other threads. Each call to initialize replaces the instance with a new one.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The application's Gson, made on first use; callers check it and initialize under the class lock.
 */
public final class GsonHolder {

    public static volatile Gson gson;

    private GsonHolder() {
    }

    public static void initialize() {
        gson = new Gson();
    }
}
