package unnamed;

/**
 * Range of dates a date picker dialog offers: UNRESTRICTED leaves it open, FILTER keeps it within
 * the product filter range.
 */
public enum DatePickerMode {
    UNRESTRICTED,
    FILTER
}
