/*
 * An unsigned long constant. Its type is the ULong class looked up in the given module, or an
 * error type when the lookup or its default type gives nothing.
 */
package unnamed;

public final class ULongLiteral extends UnsignedConstantBase {
    public ULongLiteral(long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final AbstractType getType(ModuleDeclaration module) {
        KotlinTypeBase defaultType;
        RuntimeChecks.checkParameterNotNull("module", module);
        ClassifierDescriptor classDescriptor = ClassLookup.find(module, ((BuiltinNames.Names) null).ULONG);
        if (classDescriptor != null) {
            defaultType = classDescriptor.getDefaultType();
        } else {
            defaultType = null;
        }
        if (defaultType == null) {
            return ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong");
        }
        return defaultType;
    }

    @Override
    public final String toString() {
        // The stored Long is printed with a fixed suffix, so 5 prints as 5.toULong().
        return ((Number) this.value).longValue() + ".toULong()";
    }
}
