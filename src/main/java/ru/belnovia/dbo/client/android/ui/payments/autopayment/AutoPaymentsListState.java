/*
 * Closed set of content states for the auto-payments list: still loading, empty, or loaded with
 * the fetched payments.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment;

import java.util.List;

import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto;

import kotlin.jvm.internal.Intrinsics;

public abstract class AutoPaymentsListState {

    /**
     * Empty and Loading keep identity equality, so comparisons hold only when callers use the
     * shared INSTANCE objects.
     */
    public static final class Empty extends AutoPaymentsListState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Loading extends AutoPaymentsListState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Loaded extends AutoPaymentsListState {
        public final List<AutoPaymentMto> autoPayments;

        public Loaded(List<? extends AutoPaymentMto> autoPayments) {
            // The caller's list is stored as given, not copied. A null list still compares through
            // areEqual but makes hashCode throw NullPointerException.
            this.autoPayments = (List<AutoPaymentMto>) autoPayments;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Loaded)) {
                return false;
            }
            Loaded loaded = (Loaded) other;
            return Intrinsics.areEqual(autoPayments, loaded.autoPayments);
        }

        @Override
        public final int hashCode() {
            return autoPayments.hashCode();
        }

        @Override
        public final String toString() {
            return "Loaded(autoPayments=" + autoPayments + ")";
        }
    }
}
