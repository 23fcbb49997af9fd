package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedList;

public final class ServiceFieldInjector
  extends AnnotationHandlerBase<Inject2>
{
  public final LinkedList services = new LinkedList<>();
  
  public ServiceFieldInjector()
  {
    super(Inject2.class);
  }
  
  @Override
  public final void inject(Object target, Field field, Annotation annotation, InjectionHelper.InjectionTarget injectionTarget)
  {
    Inject2 inject = (Inject2)annotation;
    Class type = field.getType();
    // An explicit annotation value overrides the declared field type for lookup.
    if (inject.value() != Inject2.NoValue.class) {
      type = inject.value();
    }
    Iterator iterator = this.services.iterator();
    Object service = null;
    // the first locator that resolves the service wins
    while (iterator.hasNext())
    {
      ServiceLocator locator = (ServiceLocator)iterator.next();
      // Context is set before locate so context-aware locators resolve against this target.
      if (locator instanceof ContextAware) {
        ((ContextAware)locator).setContext(injectionTarget.getContext());
      }
      service = locator.locate(inject.extra(), type);
      if (service != null) {
        break;
      }
    }
    // Missing services fail at injection time, naming the field and the looked-up type.
    if (service == null) {
      throw new IllegalArgumentException("There is no registered service for field named '" + field.getName()
          + "' with type " + type.getName());
    }
    ExecutorProvider.injectField(target, service, field);
  }
}
