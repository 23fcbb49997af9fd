/*
 * Interval of dates built from two optional DateBoundMto ends, where a missing end leaves that
 * side open. The constructor requires at least one bound and a start not after the end. The
 * inclusive and inclusiveExclusive factories build closed or half-open ranges from two dates.
 */
package com.welrotec.dbo.client.protocol.temporal;

import java.io.Serializable;
import java.util.Objects;

import com.google.common.base.Preconditions;

public class DateRangeMto implements Serializable {

    private DateBoundMto start;

    private DateBoundMto end;


    public DateBoundMto getEnd() {
        return end;
    }


    public DateBoundMto getStart() {
        return start;
    }


    public DateRangeMto(DateBoundMto start, DateBoundMto end) {
        // Rejects a range whose ends are both null; a single null end is allowed and leaves that
        // side unbounded.
        Preconditions.checkArgument(null != start || null != end, "At least start or end bounds must be defined! Got nulls.");
        // Ordering is only checked when both bounds are present.
        Preconditions.checkArgument(null == start || null == end || start.getDate().compareTo(end.getDate()) <= 0,
            "Start date must not be after end date. Got start: %s, end: %s.", start, end);

        this.start = start;
        this.end = end;
    }


    public static DateRangeMto inclusive(LocalDateMto startDate, LocalDateMto endDate) {
        return new DateRangeMto(new DateBoundMto(startDate, true), new DateBoundMto(endDate, true));
    }


    /**
     * Start is included and end excluded, so 2024-01-01 to 2024-02-01 covers all of January. Equal
     * dates pass the ordering check, which yields a range that holds no day.
     */
    public static DateRangeMto inclusiveExclusive(LocalDateMto startDate, LocalDateMto endDate) {
        return new DateRangeMto(new DateBoundMto(startDate, true), new DateBoundMto(endDate, false));
    }


    @SuppressWarnings("UnusedDeclaration")
    public DateRangeMto() {
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (null == object || getClass() != object.getClass()) return false;

        DateRangeMto that = (DateRangeMto) object;

        // Objects.equals is used because either bound may be null on an open range.
        return Objects.equals(this.start, that.start) && Objects.equals(this.end, that.end);
    }


    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }

}
