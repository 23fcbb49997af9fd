/*
 * Constant holding an unsigned short, stored boxed as a Short, whose type is looked up as the
 * built-in UShort class in a module.
 */
package unnamed;

public final class UShortValue extends UShortConstantBase {
    @Override
    public final AbstractType getType(GraphNode module) {
        KotlinTypeBase kotlinTypeBase;
        NullChecks.checkParameter("module", module);
        Binding2 binding = ModuleLookup.findClass(module, BuiltinNames.ClassIds.uShort);
        if (binding != null) {
            kotlinTypeBase = binding.getDefaultType();
        } else {
            kotlinTypeBase = null;
        }
        // If the module lacks UShort, an error type of kind NOT_FOUND_UNSIGNED_TYPE naming UShort
        // is returned instead of null.
        return kotlinTypeBase == null
                ? ErrorTypes.createErrorTypeWithDefaults(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort")
                : kotlinTypeBase;
    }

    @Override
    public final String toString() {
        return ((Number) value).intValue() + ".toUShort()";
    }

    public UShortValue(short s) {
        super(Short.valueOf(s));
    }
}
