/*
 * Loading this class only obtains a logger for it; nothing else runs.
 */
package unnamed;

public final class NativeInitializer {

    static {
        LoggerFactory.getLogger(NativeInitializer.class);
    }
}
