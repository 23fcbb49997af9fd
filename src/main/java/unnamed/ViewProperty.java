package unnamed;

/**
 * A property of a view that a binding can write: its visibility, enabled state, click listener or
 * text colour (as a colour or as a colour resource).
 */
public enum ViewProperty {
    VISIBILITY,
    ENABLED,
    CLICK,
    TEXT_COLOR,
    TEXT_COLOR_RESOURCE
}
