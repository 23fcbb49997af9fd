/*
 * Describes one annotation whose argument map is built lazily. The constructor wraps a
 * ValueComputer in a lazy value from the context's storage manager, and getAllValueArguments3
 * reads it through SecurityHelper.callWith with the single property reference kept in PROPERTIES.
 * The computer maps an array or enum argument through ValueMapper and stores the result under
 * Annotations.argumentName; any other kind of argument yields Empties.MAP.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Map;

public final class AnnotationDescriptor extends AnnotationDescriptor2 {
    public static final ArrayHolder<Object>[] PROPERTIES;

    public final NotNullLazyValue allValueArgs;

    static {
        ReflectionFactory factory = ReflectionHolder.INSTANCE;
        Descriptor descriptor = factory.getOrCreateKotlinClass(AnnotationDescriptor.class);
        // getAllValueArguments3 reads index 0, so the allValueArguments reference must stay the
        // first element.
        PROPERTIES = new ArrayHolder[] {
                factory.property(new PropertyReferenceImpl(descriptor, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))
        };
    }

    public AnnotationDescriptor(final AnnotationInfo annotation, LazyJavaContext c) {
        super(c, annotation, ((ElementSource.Holder) null).none);
        Intrinsics.checkNotNullParameter("annotation", annotation);
        Intrinsics.checkNotNullParameter("c", c);
        final class ValueComputer extends AbstractLambda implements Function0 {
            public ValueComputer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The result has at most one entry: an ArrayValue is mapped from its contained
                // value, an EnumValue after ParameterUtils.unwrap, and anything else leaves value2
                // null so the empty map is returned.
                AnnotationArgument value = AnnotationDescriptor.this.value;
                ValueHolder value2;
                if (value instanceof ArrayValue) {
                    Map<String, EnumSet<FieldFlag>> flags = ValueMapper.flags;
                    value2 = ValueMapper.map(((ArrayValue) value).getValue());
                } else if (value instanceof EnumValue) {
                    Map<String, EnumSet<FieldFlag>> flags = ValueMapper.flags;
                    value2 = ValueMapper.map(ParameterUtils.unwrap(value));
                } else {
                    value2 = null;
                }
                Map invoke = null;
                if (value2 != null) {
                    PropertyName name = Annotations.argumentName;
                    invoke = Maps.mapOf(new Pair5<>(name, value2));
                }
                return invoke == null ? Empties.MAP : invoke;
            }
        }
        // The computer is handed to the storage manager once per descriptor, and every later read
        // goes through allValueArgs.
        allValueArgs = c.components.storageManager.createLazyValue(new ValueComputer());
    }

    @Override
    public final Map<PropertyName, ConstantSupplier<Object>> getAllValueArguments3() {
        ArrayHolder<Object> arrayHolder = PROPERTIES[0];
        return (Map) SecurityHelper.callWith(allValueArgs, arrayHolder);
    }
}
