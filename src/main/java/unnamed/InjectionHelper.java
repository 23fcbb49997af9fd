package unnamed;

import android.content.Context;

public final class InjectionHelper {
    public static ActivityBinding injectorConfig = new ActivityBinding();

    /**
     * Builds a fresh request with its own registry for each call, so no registries are shared
     * between calls.
     */
    public static <T> MockStubRegistry injectInstance(T t, Class<?> type, Object context) {
        BindingContext.Listener hrzContext = BindingContext.create((Context) injectorConfig.context, context);
        InjectionRequest kt = new InjectionRequest();
        kt.bindingContext = hrzContext;
        kt.registry = new MockStubRegistry();
        kt.targetClass = type;
        kt.completed = false;

        // Injection into the given instance uses the shared static config.
        new InstanceInjector(injectorConfig).inject(t, kt);
        // The registry returned is the one the injector filled through the request.
        return kt.registry;
    }

    public static MockStubRegistry injectClass(Class activity, Object context) {
        BindingContext.Listener hrzContext = BindingContext.create((Context) injectorConfig.context, context);
        InjectionRequest kt = new InjectionRequest();
        kt.bindingContext = hrzContext;
        kt.registry = new MockStubRegistry();
        kt.targetClass = activity;
        kt.completed = false;

        // The config is read from the mutable static field once, so a concurrent reassignment
        // cannot switch it halfway through.
        ActivityBinding config = injectorConfig;
        Preconditions.checkNotNull(config, "InjectorConfig must be not null");
        CompositeInjector injector = new CompositeInjector();
        // The step is added before the module, and the composite runs them in that order.
        injector.add((InjectionStep) config.injectionStep);
        injector.add((InjectionModule) config.injectionModule);
        injector.inject(context, kt);
        return kt.registry;
    }
}
