package unnamed;

import java.util.Collection;

public final class SupertypesDefault extends AbstractLambda implements Converter4 {
    /**
     * Shared instance that ignores its Boolean argument and always yields the cyclic-error
     * supertypes.
     */
    public static final SupertypesDefault DEFAULT = new SupertypesDefault(1);

    public SupertypesDefault(int i) {
        super(i);
    }

    @Override // unnamed.Converter4
    public final Object convert2(Object obj) {
        ((Boolean) obj).getClass();
        return new AbstractTypeConstructor.Supertypes((Collection) ParameterUtils.singletonList(ErrorTypes.CYCLIC_SUPERTYPES_ERROR));
    }
}
