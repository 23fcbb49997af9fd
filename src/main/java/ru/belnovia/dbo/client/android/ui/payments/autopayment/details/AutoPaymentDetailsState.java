/*
 * Content states of the auto-payment details screen: loading, empty, or loaded with one payment.
 * Empty and Loading are meant to be used through their shared INSTANCE objects, because they
 * compare by identity.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment.details;

import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto;

import kotlin.jvm.internal.Intrinsics;

public abstract class AutoPaymentDetailsState {

  public static final class Empty extends AutoPaymentDetailsState {

    public static final Empty INSTANCE = new Empty();
  }

  public static final class Loading extends AutoPaymentDetailsState {

    public static final Loading INSTANCE = new Loading();
  }

  public static final class Loaded extends AutoPaymentDetailsState {

    public final AutoPaymentMto autoPayment;

    /**
     * Unlike the screen state, a null payment is accepted here. equals then matches only another
     * Loaded that also holds null, and hashCode returns 0.
     */
    public Loaded(AutoPaymentMto autoPayment) {
      this.autoPayment = autoPayment;
    }

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Loaded)) {
        return false;
      }

      Loaded loaded = (Loaded) other;

      return Intrinsics.areEqual(autoPayment, loaded.autoPayment);
    }

    public final int hashCode() {
      AutoPaymentMto autoPayment = this.autoPayment;

      return autoPayment == null ? 0 : autoPayment.hashCode();
    }

    public final String toString() {
      return "Loaded(autoPayment=" + autoPayment + ")";
    }
  }
}
