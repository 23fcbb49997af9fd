/*
 * Days of the week, declared Monday first, so ordinal 0 is MONDAY.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

public enum DayOfWeekMto {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
