/*
 * Fills fields carrying TypedExtraAnnotation with services looked up from a list of sources. For
 * each field the lookup type is the field's declared type unless the annotation names another
 * class. The sources are asked in list order with the annotation's extra value, and the first
 * non-null answer is written into the field. Sources must be added to services before fields are
 * processed.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedList;

public final class ServiceFieldInjector
  extends AnnotationHandlerBase<TypedExtraAnnotation>
{
  /**
   * Order matters, since an earlier source shadows later ones for the same type and extra.
   */
  public final LinkedList<ServiceSource> services = new LinkedList<>();
  
  public ServiceFieldInjector()
  {
    super(TypedExtraAnnotation.class);
  }
  
  @Override
  public final void processField(Object target, Field field, TypedExtraAnnotation annotation, BindingContext.Listener injectionTarget)
  {
    TypedExtraAnnotation inject = (TypedExtraAnnotation)annotation;
    Class type = field.getType();
    if (inject.value() != TypedExtraAnnotation.NoValue.class) {
      type = inject.value();
    }
    Iterator iterator = this.services.iterator();
    Object service = null;
    // the first locator that resolves the service wins
    while (iterator.hasNext())
    {
      ServiceSource locator = (ServiceSource)iterator.next();
      service = locator.locate(inject.extra(), type);
      if (service != null) {
        break;
      }
    }
    // An empty list, or no source answering, ends in IllegalArgumentException naming the field and
    // the type.
    if (service == null) {
      throw new IllegalArgumentException("There is no registered service for field named '" + field.getName()
          + "' with type " + type.getName());
    }
    InjectorHelper.setField(target, service, field);
  }
}
