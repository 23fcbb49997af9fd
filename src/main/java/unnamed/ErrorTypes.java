/*
 * Central factory for placeholder error types, classes and scopes used where a real type cannot be
 * resolved. The static initializer builds the shared instances: the error module, an
 * unresolved-class placeholder, two prebuilt error types and the error class id set.
 * createErrorTypeWithDefaults chains the factories, building a type constructor from the kind and
 * passing it to createErrorTypeWithConstructor, which adds an error scope named after it. isError
 * recognises a declaration that is an error class, sits inside one, or is the error module.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ErrorTypes {
    public static final ErrorTypes INSTANCE;
    public static final ErrorClass UNRESOLVED_TYPE;
    public static final ErrorType CYCLIC_SUPERTYPES_ERROR;
    public static final ErrorModule ERROR_MODULE;
    public static final ErrorType ERROR_PROPERTY_TYPE_ERROR;
    public static final Set<ErrorDescriptor> ERROR_CLASS_IDS;

    static {
        ErrorTypes instance = new ErrorTypes();
        INSTANCE = instance;
        ERROR_MODULE = ErrorModule.INSTANCE;
        // The placeholder's name is produced by filling the ERROR_CLASS entity's format string
        // with the single argument "unknown class".
        UNRESOLVED_TYPE = new ErrorClass(NameFactory.of(String.format(ErrorEntity.ERROR_CLASS.getFormat(),
                Arrays.copyOf(new Object[]{"unknown class"}, 1))));

        CYCLIC_SUPERTYPES_ERROR = createErrorTypeWithDefaults(ErrorTypeKind.CYCLIC_SUPERTYPES);
        ERROR_PROPERTY_TYPE_ERROR = createErrorTypeWithDefaults(ErrorTypeKind.ERROR_PROPERTY_TYPE);
        ERROR_CLASS_IDS = CollectionsUtils.setOf(new DescriptorWrapper());
    }

    public static final ErrorScope createErrorType(ErrorScopeKind kind, boolean throwing, String... strArr) {
        NullChecks.checkParameter("kind", kind);
        NullChecks.checkParameter("formatParams", strArr);
        // The throwing flag selects ThrowingErrorScope over the plain ErrorScope; both receive a
        // copy of the format parameters, so later changes to the caller's array do not reach the
        // scope.
        return throwing ? new ThrowingErrorScope(kind, (String[]) Arrays.copyOf(strArr, strArr.length)) : new ErrorScope(kind, (String[]) Arrays.copyOf(strArr, strArr.length));
    }

    public static final ErrorScope createErrorTypeFromKind(ErrorScopeKind kind, String... strArr) {
        NullChecks.checkParameter("kind", kind);
        return createErrorType(kind, false, (String[]) Arrays.copyOf(strArr, strArr.length));
    }

    public static final ErrorType createErrorTypeWithDefaults(ErrorTypeKind kind, String... strArr) {
        NullChecks.checkParameter("kind", kind);
        NullChecks.checkParameter("formatParams", strArr);
        return createErrorTypeWithConstructor(kind, EmptyItems.INSTANCE, createErrorClassifier(kind, (String[]) Arrays.copyOf(strArr, strArr.length)), (String[]) Arrays.copyOf(strArr, strArr.length));
    }

    public static ErrorTypeConstructor createErrorClassifier(ErrorTypeKind kind, String... strArr) {
        NullChecks.checkParameter("kind", kind);
        NullChecks.checkParameter("formatParams", strArr);
        return new ErrorTypeConstructor(kind, (String[]) Arrays.copyOf(strArr, strArr.length));
    }

    public static ErrorType createErrorTypeWithConstructor(ErrorTypeKind kind, List list, MemberScopeHolder holder, String... strArr) {
        NullChecks.checkParameter("kind", kind);
        NullChecks.checkParameter("formatParams", strArr);
        // The scope's only format parameter is the holder's toString, so a null holder throws
        // NullPointerException here.
        return new ErrorType(holder, createErrorTypeFromKind(ErrorScopeKind.ERROR_TYPE_SCOPE, holder.toString()), kind, list, false, (String[]) Arrays.copyOf(strArr, strArr.length));
    }

    public static final boolean isError(Declaration descriptor) {
        return descriptor != null && (descriptor instanceof ErrorClass || descriptor.getContainer() instanceof ErrorClass || descriptor == ERROR_MODULE);
    }
}
