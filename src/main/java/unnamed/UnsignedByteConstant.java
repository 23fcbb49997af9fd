/*
 * Byte-holding constant that reports its type as UByte: getType returns the default type of the
 * class found in the module, or an error type tagged NOT_FOUND_UNSIGNED_TYPE when the lookup
 * fails.
 */
package unnamed;

public final class UnsignedByteConstant extends UShortConstantBase {
    public UnsignedByteConstant(byte b) {
        super(b);
    }

    @Override
    public final AbstractType getType(GraphNode module) {
        ParamChecks.checkNotNull("module", module);
        Binding2 descriptor = ModuleLookup.findClass(module, ((BuiltinNames.ClassIds) null).uByte);
        KotlinTypeBase kotlinTypeBase;
        if (descriptor != null) {
            kotlinTypeBase = descriptor.defaultType();
        } else {
            kotlinTypeBase = null;
        }
        return kotlinTypeBase == null ? ErrorTypes.createErrorTypeWithDefaults(ErrorReason.NOT_FOUND_UNSIGNED_TYPE, "UByte") : kotlinTypeBase;
    }

    @Override
    public final String toString() {
        // A stored 5 prints as 5.toUByte().
        return ((Number) this.value).intValue() + ".toUByte()";
    }
}
