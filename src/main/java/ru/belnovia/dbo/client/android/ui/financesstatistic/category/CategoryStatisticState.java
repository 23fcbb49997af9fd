/*
 * Describes the four states of the category statistics screen as subclasses of one abstract type:
 * None, Loading, Loaded with the summary, and Error. None, Loading and Error carry no data, and
 * each offers an INSTANCE singleton. They keep Object's identity equality, so a comparison matches
 * only the same object. Loaded compares by the value of its summary.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.category;

import java.util.Objects;

import ru.belnovia.dbo.client.protocol.statistics.StatisticsCategorySummaryMto;

public abstract class CategoryStatisticState {
    public static final class Error extends CategoryStatisticState {
        public static final CategoryStatisticState.Error INSTANCE = new CategoryStatisticState.Error();
    }

    public static final class Loaded extends CategoryStatisticState {
        public final StatisticsCategorySummaryMto categorySummary;

        public Loaded(StatisticsCategorySummaryMto categorySummary) {
            this.categorySummary = categorySummary;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CategoryStatisticState.Loaded)) {
                return false;
            }
            CategoryStatisticState.Loaded other = (CategoryStatisticState.Loaded) o;
            // Equal by content, not identity: two Loaded states built separately with equal
            // summaries match.
            if (!Objects.equals(categorySummary, other.categorySummary)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Agrees with equals, which depends only on categorySummary.
            return categorySummary.hashCode();
        }

        @Override
        public final String toString() {
            return "Loaded(categorySummary=" + categorySummary + ")";
        }
    }

    public static final class Loading extends CategoryStatisticState {
        public static final CategoryStatisticState.Loading INSTANCE = new CategoryStatisticState.Loading();
    }

    public static final class None extends CategoryStatisticState {
        public static final CategoryStatisticState.None INSTANCE = new CategoryStatisticState.None();
    }
}
