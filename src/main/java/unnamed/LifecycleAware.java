/*
 * A single attach call passes the implementer its field, or null, together with the frame's
 * lifecycle.
 */
package unnamed;

/**
 * A field binder, a field's input or a step form that follows the frame's lifecycle; field is null for a form.
 */
public interface LifecycleAware {
    void attach(FieldHolder field, FrameLifecycle lifecycle);
}
