/*
 * Type-check state that answers subtype questions by calling the subtypeCheck function in the
 * given rules. Both types must be AbstractType instances before the call.
 */
package unnamed;

public final class SubtypeChecker extends TypeCheckState {
    public final SubtypeRules context;

    public SubtypeChecker(SubtypeRules rules, TypePreparator preparator, TypeSystemBase typeSystemBase) {
        super(true, true, rules, preparator, typeSystemBase);
        this.context = rules;
    }

    @Override
    public final boolean isSubtype(TypeNode subType, TypeNode superType) {
        NullChecks.checkParameter("subType", subType);
        NullChecks.checkParameter("superType", superType);
        // A type that is not an AbstractType throws IllegalArgumentException instead of reaching
        // the rule function.
        if (!(subType instanceof AbstractType)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(superType instanceof AbstractType)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // The rule function must return a Boolean, which is unboxed as the result.
        return ((Boolean) ((BinaryFunction) this.context.subtypeCheck).invoke(subType, superType)).booleanValue();
    }
}
