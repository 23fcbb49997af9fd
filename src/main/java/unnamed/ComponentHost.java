package unnamed;

/**
 * Exposes a host's type resolver and its member scope.
 */
public interface ComponentHost {

    /**
     * Provides the type resolver for this host
     *
     * @return a {@link RefinedDescriptor} for this host
     */
    RefinedDescriptor getTypeResolver();

    /**
     * Returns {@link AbstractType} for this host
     *
     * @return the {@link AbstractType} for this host
     */
    AbstractType getMemberScope();
}
