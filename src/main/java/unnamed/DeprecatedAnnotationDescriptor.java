/*
 * Describes a deprecated annotation whose argument map is held in a lazy value built by the
 * context's storage from DeprecatedArgumentsFactory.INSTANCE. A static table of property
 * references is filled at class load. The getter passes that table's only entry, together with the
 * lazy value, to SecurityHelper.callWith and casts the result to a map.
 */
package unnamed;

import java.util.Map;

public final class DeprecatedAnnotationDescriptor extends AnnotationDescriptor2 {

    public static final ArrayHolder<Object>[] properties;
    public final LazyValue allValueArgumentsLazy;

    static {
        ReflectionProvider u = ReflectionAccess.factory;
        Descriptor t = u.classOf(DeprecatedAnnotationDescriptor.class);
        String name = "allValueArguments";
        String signature = "getAllValueArguments()Ljava/util/Map;";
        // One slot, for the allValueArguments property that getAllValueArguments2 reads.
        ArrayHolder<Object>[] arrayHolders = new ArrayHolder[1];
        ArrayHolder<Object> mutablePropertyReference1Impl = u.property1(new PropertyReferenceImpl(t, name, signature));
        arrayHolders[0] = mutablePropertyReference1Impl;
        properties = arrayHolders;
    }

    public DeprecatedAnnotationDescriptor(AnnotationSource annotation, LazyJavaContext context) {
        super(context, annotation, SourceInfo.Defaults.NONE);
        PR.f("c", context);
        this.allValueArgumentsLazy = context.components.storage.createLazyValue(DeprecatedArgumentsFactory.INSTANCE);
    }

    @Override
    public final Map<PropertyName, ArgumentValue<?>> getAllValueArguments2() {
        ArrayHolder<Object> property = properties[0];

        Object value = SecurityHelper.callWith(allValueArgumentsLazy, property);
        return (Map) value;
    }
}
