/*
 * Shared caller for declarations that cannot be invoked: call checks args for null and then always
 * throws UnsupportedOperationException, while it reports no parameters, no member and a void
 * return type.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public final class UnsupportedCallable implements DeclarationCaller {
    public static final UnsupportedCallable INSTANCE = new UnsupportedCallable();

    @Override
    public final Object call(Object[] args) {
        Intrinsics.checkNotNullParameter("args", args);
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }
    @Override
    public final List<Type> getParameterTypes() {
        return EmptyListImpl.INSTANCE;
    }
    @Override
    public final Member getMember() {
        return null;
    }
    @Override
    public final Type getReturnType() {
        Class<Void> cls = Void.TYPE;
        Intrinsics.checkNotNullExpressionValue("TYPE", cls);
        return cls;
    }
}
