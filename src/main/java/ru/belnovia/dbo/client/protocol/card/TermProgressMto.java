/*
 * Three doubles fixed at construction and returned unchanged; the constructor enforces no order,
 * so current may fall outside start and end, and start may exceed end.
 */
package ru.belnovia.dbo.client.protocol.card;

/**
 * Progress towards a free-of-charge condition: the current value between the start and end
 * values.
 */
public class TermProgressMto {

    private double start;
    private double end;
    private double current;

    public TermProgressMto(double start, double end, double current) {
        this.start = start;
        this.end = end;
        this.current = current;
    }

    public double getCurrent() {
        return current;
    }

    public double getEnd() {
        return end;
    }

    public double getStart() {
        return start;
    }
}
