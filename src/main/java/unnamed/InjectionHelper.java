/*
 * Runs the shared injector against a target. Each call builds a fresh request with a new binding
 * context, an empty stub registry and the target class, and returns that registry after the
 * injector has filled it.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class InjectionHelper {
    public static InjectorConfig injectorConfig = new InjectorConfig();

    public static <T> MockStubRegistry injectInstance(T t, Class<?> type, Object context) {
        BindingContext.Listener hrzContext = BindingContext.create(injectorConfig.context, context);
        InjectionRequest kt = new InjectionRequest();
        kt.bindingContext = hrzContext;
        kt.registry = new MockStubRegistry();
        kt.targetClass = type;
        kt.completed = false;

        injectorConfig.injector.inject(t, kt);
        return kt.registry;
    }

    public static MockStubRegistry injectClass(Class activity, Object context) {
        BindingContext.Listener hrzContext = BindingContext.create(injectorConfig.context, context);
        InjectionRequest kt = new InjectionRequest();
        kt.bindingContext = hrzContext;
        kt.registry = new MockStubRegistry();
        kt.targetClass = activity;
        kt.completed = false;

        InjectorConfig config = injectorConfig;
        Preconditions.checkNotNull(config, "InjectorConfig must be not null");
        // Unlike injectInstance, this passes the context object itself to the injector as the
        // target, and it checks the shared config for null first.
        config.injector.inject(context, kt);
        return kt.registry;
    }
}
