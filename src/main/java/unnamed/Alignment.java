/*
 * Parses layout attribute text into one of six cell alignment values.
 */
package unnamed;

/**
 * Alignment of a view inside its table cell (CellSpec.alignX / alignY).
 */
public enum Alignment {
    FILL,
    CENTER,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM;

    /**
     * The value of a layout attribute ("fill", "center", "left"...), in any case; null for an
     * unknown value.
     */
    public static Alignment parse(String value) {
        for (Alignment alignment : values()) {
            // Trims and ignores case, so " Center " gives CENTER; a null value throws
            // NullPointerException at trim.
            if (alignment.name().equalsIgnoreCase(value.trim())) {
                return alignment;
            }
        }
        return null;
    }
}
