/*
 * The constants' declaration order is the attribute index, so reordering them changes which mode a
 * layout selects.
 */
package unnamed;

/**
 * Range of dates a date picker's dialog lets the user choose: any date, or only dates within the
 * product filter range. Read by index from the picker's datePickerMode attribute.
 */
public enum DatePickerMode {
    UNRESTRICTED,
    FILTER
}
