/*
 * Enum of view properties a binding can target. ViewProperties handles only some of them by name,
 * and its setValue sends every unlisted constant down the colour resource branch.
 */
package unnamed;

/**
 * A property of a view that a binding can write: its visibility, enabled state, click listener or
 * text colour (as a colour or as a colour resource); ViewBindingRegistry also has a binder for the
 * tag, alpha, background, checked state, typeface and compound drawables.
 */
public enum ViewProperty {
    VISIBILITY,
    ENABLED,
    CLICK,
    TEXT_COLOR,
    TEXT_COLOR_RESOURCE,
    TAG,
    ALPHA,
    BACKGROUND,
    CHECKED,
    TEXT_COLOR_INTEGER,
    TYPEFACE,
    DRAWABLE_LEFT,
    DRAWABLE_RIGHT,
    DRAWABLE_TOP,
    DRAWABLE_BOTTOM
}
