/*
 * Holds process-wide defaults that are created once when the class loads: a ValueHolder4 built
 * with 1 and a new Storage.
 */
package unnamed;

public final class AppDefaults {
    public static final ValueHolder4 defaultConfig;

    public static final Storage defaultStorage;

    static {
        Object obj = StateNames.stateByName;
        defaultConfig = new ValueHolder4(1);

        defaultStorage = new Storage();
    }
}
