/*
 * Declares a provider that exposes a factory and a type-system registry, plus a constants holder
 * whose shared PROVIDER context is built over the default type system.
 */
package unnamed;

public interface ComponentProvider extends ProviderBase {

    ComponentProvider.ComponentConstants CONSTANTS = ComponentProvider.ComponentConstants.INSTANCE;

    public static final class ComponentConstants {

        public static final ComponentConstants INSTANCE = new ComponentConstants();
        public static final KotlinTypeCheckerContext PROVIDER = new KotlinTypeCheckerContext(TypeSystemBase.DefaultTypeSystem.INSTANCE);
    }

    ComponentFactory getFactory();

    TypeSystemBase getRegistry();
}
