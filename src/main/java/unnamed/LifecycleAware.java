package unnamed;

/**
 * A field binder or step form that follows the frame's lifecycle; field is null for a form.
 */
public interface LifecycleAware {
    void attach(FieldHolder field, FrameLifecycle lifecycle);
}
