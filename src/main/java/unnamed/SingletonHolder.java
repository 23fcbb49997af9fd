/*
 * Creates its single instance lazily, under the class lock, on the first ensureInstance call.
 */
package unnamed;

public final class SingletonHolder {
    public static SingletonHolder instance;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
    }
}
