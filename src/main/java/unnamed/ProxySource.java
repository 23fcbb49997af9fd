package unnamed;

/**
 * A messenger proxy that another proxy can wrap and delegate to.
 */
public interface ProxySource {
}
