/*
 * One end of a date range: a date plus a flag telling whether that date itself belongs to the
 * range. DateRangeMto's factories build these in pairs. Equality and hashing both use the date and
 * the flag together.
 */
package com.welrotec.dbo.client.protocol.temporal;

import java.io.Serializable;
import java.util.Objects;

import com.google.common.base.Preconditions;

public class DateBoundMto implements Serializable {

    private LocalDateMto date;

    private boolean inclusive;


    public LocalDateMto getDate() {
        return date;
    }


    public boolean isInclusive() {
        return inclusive;
    }


    public DateBoundMto(LocalDateMto date, boolean inclusive) {
        // The date is required here, while the inclusive flag may take either value.
        Preconditions.checkNotNull(date, "date must not be null!");

        this.date = date;
        this.inclusive = inclusive;
    }


    @SuppressWarnings("UnusedDeclaration")
    public DateBoundMto() {
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (null == object || getClass() != object.getClass()) return false;

        DateBoundMto that = (DateBoundMto) object;

        // Two bounds are equal only when both the date and the flag match, so the same date as an
        // inclusive bound and as an exclusive bound are different.
        return inclusive == that.inclusive && date.equals(that.date);
    }


    @Override
    public int hashCode() {
        return Objects.hash(date, inclusive);
    }


    @Override
    public String toString() {
        return String.format("[date: %s, inclusive: %s]", date, inclusive);
    }

}
