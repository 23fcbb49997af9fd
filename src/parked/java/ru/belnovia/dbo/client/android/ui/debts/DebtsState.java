/*
 * Models the debts list's four states as subclasses of one abstract type. None, Loading and Error
 * carry no data, each offers an INSTANCE singleton and each keeps Object's identity equality.
 * Loaded wraps the DebtsMto and is compared by that value. DebtsListViewModel starts at None, and
 * its error handler sets Error.
 */
package ru.belnovia.dbo.client.android.ui.debts;

import java.util.Objects;

import ru.belnovia.dbo.client.protocol.debt.DebtsMto;

public abstract class DebtsState {
    public static final class Error extends DebtsState {
        public static final DebtsState.Error INSTANCE = new DebtsState.Error();
    }

    public static final class Loaded extends DebtsState {
        public final DebtsMto debts;

        public Loaded(DebtsMto debts) {
            this.debts = debts;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DebtsState.Loaded)) {
                return false;
            }
            DebtsState.Loaded other = (DebtsState.Loaded) o;
            // Two Loaded states match when their debts are equal by value; Objects.equals also
            // accepts two nulls.
            if (!Objects.equals(debts, other.debts)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Depends only on debts, as equals does.
            return debts.hashCode();
        }

        @Override
        public final String toString() {
            return "Loaded(debts=" + debts + ")";
        }
    }

    public static final class Loading extends DebtsState {
        public static final DebtsState.Loading INSTANCE = new DebtsState.Loading();
    }

    public static final class None extends DebtsState {
        public static final DebtsState.None INSTANCE = new DebtsState.None();
    }
}
