/*
 * Keeps DelegateFactory objects keyed by the class each reports from targetClass, in registration
 * order, and preloads ActivityScreenFactory, FragmentResolver and ViewResolver.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.LinkedHashMap;

public final class ResolverRegistry {
    public final LinkedHashMap resolvers;

    public ResolverRegistry() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.resolvers = linkedHashMap;
        register(new ActivityScreenFactory());
        register(new FragmentResolver());
        register(new ViewResolver());
    }

    public final void register(DelegateFactory resourceResolver) {
        Preconditions.checkNotNull(resourceResolver, "resolver must be not null");
        // Registering another factory with the same target class replaces the earlier one.
        this.resolvers.put(resourceResolver.targetClass(), resourceResolver);
    }
}
