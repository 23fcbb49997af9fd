/*
 * Only two kinds exist, so a switch over them covers every case.
 */
package unnamed;

/**
 * Kind of a two-state field; the form gives such fields a label layout of their own.
 */
public enum ToggleType {
    CHECKBOX,
    SWITCH
}
