package unnamed;

/**
 * Holds the shared default locator.
 */
public final class ServiceLocator {
    public static final DefaultLocator INSTANCE = new DefaultLocator();

    static {
        // Created only for the side effects of its construction; the instance is not kept.
        new FallbackLocator();
    }
}
