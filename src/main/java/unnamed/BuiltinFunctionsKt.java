/*
 * Decides whether a function has a builtin override. It first checks the name against a shared
 * name set, then runs an override search that BuiltinNameMatcher filters by JVM signature.
 */
package unnamed;

public final class BuiltinFunctionsKt extends BuiltinNameTables {
    public static final int INDEX;

    static {
        INDEX = 0;
    }

    public static final boolean isBuiltinName(PropertyName propertyName) {
        NullChecks.checkParameter("<this>", propertyName);
        return BuiltinNameTables.NAMES.contains(propertyName);
    }

    public static final FunctionSymbol findBuiltinOverride(FunctionSymbol function) {
        NullChecks.checkParameter("functionDescriptor", function);
        PropertyName propertyName = function.getName();
        NullChecks.checkExpression("getName(...)", propertyName);
        // Names outside the set return null without running the override search.
        if (!isBuiltinName(propertyName)) {
            return null;
        }
        // Returns the first function in the override search whose JVM name is among the builtin
        // signatures, cast back to FunctionSymbol.
        return (FunctionSymbol) OverrideSearch.findFirst(function, BuiltinNameMatcher.INSTANCE);
    }
}
