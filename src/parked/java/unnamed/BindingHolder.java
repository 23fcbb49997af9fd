/*
 * Wraps one target object that serves three roles: an annotations holder, a logging event factory
 * for an error code, and the view binding built by inflateFrame. The constructors do not check the
 * target's type, and each role casts it, so a holder made for one role cannot serve another.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;

/**
 * The other roles of BindingHolder (kotlin-reflect's AnnotatedImpl, ML Kit's logging event
 * factory, and a view binding whose layout is in no file), whose types no class holds.
 */
public class BindingHolder implements ObjectProvider, EventFactory {

    public final Object target;

    public BindingHolder(Object target) {
        this.target = target;
    }

    /**
     * A null argument throws at once with code 0, so a holder made this way always holds
     * annotations.
     */
    public BindingHolder(Annotations annotations) {
        if (annotations == null) {
            throwIllegalArgument(0);
            throw null;
        }
        this.target = annotations;
    }

    /**
     * Builds a not-null violation message and always throws. Code 1 reports a null return, using
     * two format arguments and IllegalStateException. Any other code reports a null argument,
     * using three format arguments and IllegalArgumentException.
     */
    public static void throwIllegalArgument(int errorCode) {
        Object[] args = new Object[errorCode == 1 ? 2 : 3];
        String message = errorCode == 1 ? "@NotNull method %s.%s must not return null" :
                "Argument for @NotNull parameter '%s' of %s.%s must not be null";

        switch (errorCode) {
            case 1:
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                args[1] = "getAnnotations";
                break;
            default:
                args[0] = "annotations";
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                args[2] = "<init>";
                break;
        }
        String msg = String.format(message, args);
        throw errorCode != 1 ? new IllegalArgumentException(msg) : new IllegalStateException(msg);
    }

    public static BindingHolder inflateFrame(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated straight into parent, so the container is searched for among
        // parent's children.
        inflater.inflate(R.layout.device_fru_info_content, parent);
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildById(R.id.frame_container, parent);
        if (frameLayout == null) {
            // The error message names the resource by the fixed id given here.
            String resourceName = parent.getResources().getResourceName(2131362754);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new BindingHolder(frameLayout);
        }
    }

    @Override
    public Event2 createConfig() {
        ViewConfig config = new ViewConfig();
        // The event type depends on what DynamiteSupport.isDynamiteAvailable reports at run time.
        config.type = DynamiteSupport.isDynamiteAvailable() ? DocumentType.TYPE_THICK : DocumentType.TYPE_THIN;
        Encoder encoder = new Encoder();
        encoder.errorCode = (ErrorCode) target;
        ErrorResponse2 errorResponse2 = new ErrorResponse2(encoder);
        config.sheet = errorResponse2;
        return new Event2(config, 0);
    }

    @Override
    public Annotations provide() {
        Annotations annotations = (Annotations) target;
        // A holder made through the Object constructor with null reaches this point and throws
        // IllegalStateException with code 1.
        if (annotations == null) {
            throwIllegalArgument(1);
            throw null;
        }
        return annotations;
    }
}
