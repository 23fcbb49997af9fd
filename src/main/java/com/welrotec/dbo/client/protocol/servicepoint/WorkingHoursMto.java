/*
 * Holds one day's working hours: a day of week, start and end times kept as plain strings, and a
 * day-off flag. Nothing checks the string format or that start comes before end, so any parsing or
 * validation falls to callers.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

public class WorkingHoursMto {

    private DayOfWeekMto dayOfWeek;

    private String start;

    private String end;

    private boolean dayoff;


    public DayOfWeekMto getDayOfWeek() {
        return dayOfWeek;
    }


    public String getEnd() {
        return end;
    }


    public String getStart() {
        return start;
    }


    public boolean isDayoff() {
        return dayoff;
    }


    public void setDayOfWeek(DayOfWeekMto dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }


    public void setDayoff(boolean dayoff) {
        this.dayoff = dayoff;
    }


    public void setEnd(String end) {
        this.end = end;
    }


    public void setStart(String start) {
        this.start = start;
    }


    public WorkingHoursMto() {
    }


    public WorkingHoursMto(DayOfWeekMto dayOfWeek, String start, String end, boolean dayoff) {
        this.dayOfWeek = dayOfWeek;
        this.start = start;
        this.end = end;
        this.dayoff = dayoff;
    }


    @Override
    public String toString() {
        // Start and end are printed inside single quotes, so a null value shows as 'null'.
        return "WorkingHoursMto{" + "dayOfWeek=" + dayOfWeek + ", start='" + start + '\'' + ", end='" + end + '\'' +
               ", dayoff=" + dayoff + '}';
    }

}
