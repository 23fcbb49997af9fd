/*
 * Request for a statistics summary of a given type over a date range. Only the two-argument
 * constructor sets the values; the no-argument constructor leaves both type and period null.
 */
package ru.belnovia.dbo.client.protocol.statistics;

import com.welrotec.dbo.client.protocol.temporal.DateRangeMto;

public class GetStatisticsSummaryRequest {
    private StatisticsTypeMto type;
    private DateRangeMto period;

    public GetStatisticsSummaryRequest(StatisticsTypeMto type, DateRangeMto period) {
        this.type = type;
        this.period = period;
    }

    public DateRangeMto getPeriod() {
        return period;
    }

    public StatisticsTypeMto getType() {
        return type;
    }

    public GetStatisticsSummaryRequest() {}
}
