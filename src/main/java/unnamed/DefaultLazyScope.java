/*
 * A LazyJavaScope variant with no extra supertypes that returns method signatures unchanged and
 * adds no non-declared functions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultLazyScope extends LazyJavaScope {
    @Override // unnamed.LazyJavaScope
    public final ExtraSupertypes getExtraSupertypes() {
        return null;
    }

    @Override // unnamed.LazyJavaScope
    public final LazyJavaScope.MethodSignatureData resolveMethodSignature(ManagedSession method, ArrayList arrayList, AbstractType kotlinType, List list) {
        Intrinsics.checkNotNullParameter("method", method);
        // The return type, value parameters and type parameters pass through as given, with an
        // empty list as the last part.
        return new LazyJavaScope.MethodSignatureData(kotlinType, list, arrayList, EmptyValues.LIST);
    }

    @Override // unnamed.LazyJavaScope
    public void collectNonDeclaredFunctions(PropertyName name, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter("name", name);
    }

    public DefaultLazyScope(LazyJavaContext lazyJavaContext, LazyJavaScope lazyJavaScope) {
        super(lazyJavaContext, lazyJavaScope);
    }
}
