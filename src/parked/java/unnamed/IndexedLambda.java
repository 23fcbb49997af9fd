package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * The other roles of IndexedLambda (kotlin-reflect's type-argument check and scope lookup by name,
 * CameraX's close of an image after its error is printed), library internals whose types no class
 * holds.
 */
public final class IndexedLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((TypeArgument) obj).checkDescriptor((ElementDescriptor) this.target);
                return null;
            case 1:
                // A non-null error is only printed. The target is closed either way.
                Throwable th = (Throwable) obj;
                if (th != null) {
                    th.printStackTrace();
                }
                ((androidx.camera.core.d) this.target).close();
                return Unit.INSTANCE;
            case 2:
                PropertyName n = (PropertyName) obj;
                Intrinsics.checkNotNullParameter(n, "it");
                return ScopeSource.findByName((ScopeSource) this.target, n);
            default:
                return null;
        }
    }
}
