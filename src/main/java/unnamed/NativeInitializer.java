package unnamed;

public final class NativeInitializer {

    static {
        // Runs once when the class is first loaded.
        LoggerFactory.initialize(NativeInitializer.class);
    }
}
