package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The other roles of ActionDispatcher (a kotlinx flow's null-surrogate value read, kotlin-reflect's
 * annotation lookup by name), library internals whose types no class holds.
 */
public final class ActionDispatcher extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object holder) {
        super(1);
        this.kind = kind;
        this.target = holder;
    }

    @Override
    public final Object invoke(Object inputObject) {
        switch (kind) {
            case 1:
                ChangeEvent changeEvent = (ChangeEvent) inputObject;
                NullChecks.checkParameter("", changeEvent);
                Object obj = ((ValueHolder) target).value;
                if (obj == null) {
                    return Markers.NULL_MARKER;
                }
                return obj;
            default:
                AnnotationsHolder annotationsHolder = (AnnotationsHolder) inputObject;
                NullChecks.checkParameter("", annotationsHolder);
                return annotationsHolder.getAnnotation((PropertyName) target, Mode.WHEN_GET_SUPER_MEMBERS);
        }
    }
}
