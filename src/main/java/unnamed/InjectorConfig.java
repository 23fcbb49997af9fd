/*
 * Builds the injector once per config. An AnnotationInjector2 keyed by the AnnotationMarker
 * meta-annotation holds one handler per annotation type, and it is then registered with the main
 * injector. The service handler is kept in a field so the application can add service sources to
 * it later.
 */
package unnamed;

import android.content.Context;

/**
 * The injector's setup: the application context and the handler of each injection annotation.
 * The application sets the context and adds the sources of its services at start.
 */
public final class InjectorConfig {
    public Context context;

    /**
     * Also placed in the handler table below, so sources added here take part in injection.
     */
    public final ServiceFieldInjector serviceInjector = new ServiceFieldInjector();

    public final AnnotationInjector injector = new AnnotationInjector();

    public InjectorConfig() {
        // Handlers are reached through this instance's map by each one's annotationType.
        AnnotationInjector2 injections = new AnnotationInjector2(AnnotationMarker.class);
        AnnotationHandlerBase[] handlers = {
                new AnnotationBinder(1, AppInject.class),
                serviceInjector,
                new FragmentFieldInjector(),
                new ActivityExtraInjector(ExtraInject.class),
                new ActivityArgumentInjector(Inject.class),
                new SecureWindowHandler(ScreenAnnotation.class),
                new ActivityResultInjector(),
                new OnActivityResultMethodHandler(),
                new OnClickBinder(0, OnClick.class),
                new ViewFieldInjector(0, InjectView.class),
                new LongClickBinder(0, OnLongClick.class),
                new GroupClickListenerBinder(0, OnGroupClick.class),
                new OnItemSelectedBinder(0, OnItemSelected.class),
                new OnItemLongClickBinder(0, OnItemLongClick.class),
                new KeyListenerBinder(0, OnKey.class),
                new BackgroundResourceHandler(ViewId.class)
        };
        for (AnnotationHandlerBase handler : handlers) {
            // Keyed by annotation type, so two handlers for one annotation would leave only the
            // later one.
            injections.injectors.put(handler.annotationType, handler);
        }
        // Registered last, once the map is complete.
        injector.registerHandler(injections);
    }
}
