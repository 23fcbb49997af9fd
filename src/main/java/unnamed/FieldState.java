/*
 * A single constant, so no state other than UNDEFINED can be expressed yet.
 */
package unnamed;

/**
 * State of a form field; a new field's state is not defined yet.
 */
public enum FieldState {
    UNDEFINED
}
