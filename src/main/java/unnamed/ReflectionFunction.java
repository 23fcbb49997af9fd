/*
 * A one-argument function whose behaviour is picked by variant, with a shared instance for each
 * variant from 0 to 6. convert2 casts its input to the type the chosen variant expects and throws
 * ClassCastException on anything else.
 */
package unnamed;

public final class ReflectionFunction extends FunctionBase implements Converter4 {
    public final int variant;
    public static final ReflectionFunction VARIANT_0 = new ReflectionFunction(1, 0);
    public static final ReflectionFunction VARIANT_1 = new ReflectionFunction(1, 1);
    public static final ReflectionFunction VARIANT_2 = new ReflectionFunction(1, 2);
    public static final ReflectionFunction VARIANT_3 = new ReflectionFunction(1, 3);
    public static final ReflectionFunction VARIANT_4 = new ReflectionFunction(1, 4);
    public static final ReflectionFunction VARIANT_5 = new ReflectionFunction(1, 5);
    public static final ReflectionFunction VARIANT_6 = new ReflectionFunction(1, 6);

    public ReflectionFunction(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object convert2(Object obj) {
        switch (this.variant) {
            case 0: {
                // Variant 0 reports, as a Boolean, whether a resolved type's constructor is a
                // StateProvider.
                AbstractType it = (ResolvedType) obj;
                Intrinsics.checkNotNull(it);
                return Boolean.valueOf(it.getConstructor() instanceof StateProvider);
            }
            case 1:
                // Variant 1 only checks that the Scope is non-null, then returns null every time.
                Intrinsics.checkNotNullParameter("$this$null", (Scope) obj);
                return null;
            case 2: {
                // Variant 2 returns the member unchanged after its null check.
                OverridableMember it2 = (OverridableMember) obj;
                Intrinsics.checkNotNullParameter("$this$selectMostSpecificInEachOverridableGroup", it2);
                return it2;
            }
            case 3: {
                // Variant 3 builds a PropertyName from the class's simple name, or returns null
                // when PropertyName rejects that name.
                String simpleName = ((Class) obj).getSimpleName();
                if (!PropertyName.isValid(simpleName)) {
                    simpleName = null;
                }
                if (simpleName != null) {
                    return PropertyName.of(simpleName);
                }
                return null;
            }
            case 4: {
                // Variant 4 maps the parameter's type through TypeMappers.mapType; a null type
                // fails the check below first.
                ProcessorBase processorBase = (ParameterElement) obj;
                TypeMapper typeMapper = TypeMappers.DEFAULT;
                AbstractType type = processorBase.getType();
                Intrinsics.checkNotNullExpressionValue("getType(...)", type);
                return TypeMappers.mapType(type);
            }
            case 5:
                // Variant 5 returns its input unchanged.
                return obj;
            default: {
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter("it", it3);
                if (it3.length() <= 1) {
                    return it3;
                }
                return "L" + it3 + ";";
            }
        }
    }
}
