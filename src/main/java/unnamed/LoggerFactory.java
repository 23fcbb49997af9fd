/*
 * Each call builds a new Logger2, so nothing is cached between calls.
 */
package unnamed;

/**
 * Gives each class its {@link Logger2}.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger2 getLogger(Class<?> type) {
        return new Logger2(type);
    }

    public static Logger2 getLogger(String name) {
        return new Logger2(name);
    }
}
