/*
 * Models the main statistics screen's states: None, Loading, Loaded with a statistics type and its
 * summary, and Error with the type that failed. Unlike the category and debts states, every
 * variant here overrides equals, hashCode and toString, so states compare by content and print
 * readably. Loading and None have no fields, and any two instances of the same one are equal.
 * Error and Loaded match on the type by reference, and Loaded also matches on the summary's value.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen;

import java.util.Objects;

import ru.belnovia.dbo.client.protocol.statistics.StatisticsSummaryMto;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsTypeMto;

public abstract class FinancesStatisticState {
    public static final class Error extends FinancesStatisticState {
        public final StatisticsTypeMto statisticsType;

        public Error(StatisticsTypeMto statisticsType) {
            this.statisticsType = statisticsType;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FinancesStatisticState.Error)) {
                return false;
            }
            FinancesStatisticState.Error other = (FinancesStatisticState.Error) o;
            // Compared with ==, so two Error states match only when they hold the same type
            // object.
            return statisticsType == other.statisticsType;
        }

        @Override
        public final int hashCode() {
            // Agrees with equals, which looks only at the type.
            return statisticsType.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(statisticsType=" + statisticsType + ")";
        }
    }

    public static final class Loaded extends FinancesStatisticState {
        public final StatisticsTypeMto statisticsType;
        public final StatisticsSummaryMto statisticsSummary;

        public Loaded(StatisticsTypeMto statisticsType, StatisticsSummaryMto statisticsSummary) {
            this.statisticsType = statisticsType;
            this.statisticsSummary = statisticsSummary;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FinancesStatisticState.Loaded)) {
                return false;
            }
            FinancesStatisticState.Loaded other = (FinancesStatisticState.Loaded) o;
            // The type is compared by reference here, and the summary below by value.
            if (statisticsType != other.statisticsType) {
                return false;
            }
            // Objects.equals also counts two null summaries as equal.
            if (!Objects.equals(statisticsSummary, other.statisticsSummary)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields as 31 times the type's hash plus the summary's hash, using 0 for
            // a null summary; a type hash of 2 with a null summary gives 62.
            int result = statisticsType.hashCode() * 31;
            StatisticsSummaryMto summary = statisticsSummary;
            return result + (summary == null ? 0 : summary.hashCode());
        }

        @Override
        public final String toString() {
            return "Loaded(statisticsType=" + statisticsType + ", statisticsSummary=" + statisticsSummary + ")";
        }
    }

    public static final class Loading extends FinancesStatisticState {
        public static final FinancesStatisticState.Loading INSTANCE = new FinancesStatisticState.Loading();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any Loading instance equals any other Loading, not only INSTANCE.
            if (!(o instanceof FinancesStatisticState.Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps hashCode consistent with equals, under which all Loading
            // instances are equal.
            return 82515084;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    public static final class None extends FinancesStatisticState {
        public static final FinancesStatisticState.None INSTANCE = new FinancesStatisticState.None();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any None instance equals any other None, not only INSTANCE.
            if (!(o instanceof FinancesStatisticState.None)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed for the same reason as Loading's value: all None instances are equal.
            return 220642792;
        }

        @Override
        public final String toString() {
            return "None";
        }
    }
}
