/*
 * Immutable screen state for one auto-payment's details, pairing a loading flag with a content
 * state and compared by value. Fresh instances are not loading and hold Loading content. copy
 * rebuilds a state from an existing one, keeping the fields that a bit mask selects.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment.details;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPaymentDetailsScreenState {
  public final boolean loading;
  public final AutoPaymentDetailsState contentState;

  public AutoPaymentDetailsScreenState(boolean loading, AutoPaymentDetailsState contentState) {
    Intrinsics.checkNotNullParameter(contentState, "contentState");

    this.loading = loading;
    this.contentState = contentState;
  }

  public AutoPaymentDetailsScreenState() {
    this(0);
  }

  /**
   * The argument is ignored; every value yields the default not-loading state with Loading
   * content.
   */
  public AutoPaymentDetailsScreenState(int i) {
    this(false, AutoPaymentDetailsState.Loading.INSTANCE);
  }

  /**
   * Bit 1 of i restores state.loading over isLoading, and bit 2 restores state.contentState. Mask
   * 0 uses both arguments, so copy(s, true, x, 0) equals new AutoPaymentDetailsScreenState(true,
   * x).
   */
  public static AutoPaymentDetailsScreenState copy(
          AutoPaymentDetailsScreenState state,
          boolean isLoading,
          AutoPaymentDetailsState contentState,
          int i
  ) {
    if ((i & 1) != 0) {
      isLoading = state.loading;
    }
    if ((i & 2) != 0) {
      contentState = state.contentState;
    }

    Intrinsics.checkNotNullParameter(contentState, "contentState");

    return new AutoPaymentDetailsScreenState(isLoading, contentState);
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }else if (!(other instanceof AutoPaymentDetailsScreenState)) {
      return false;
    }

    AutoPaymentDetailsScreenState autoPaymentDetailsScreenState =
            (AutoPaymentDetailsScreenState) other;

    if (this.loading != autoPaymentDetailsScreenState.loading) {
      return false;
    } else if (
            !Intrinsics.areEqual(this.contentState, autoPaymentDetailsScreenState.contentState)
    ) {
      return false;
    }

    return true;
  }

  public final int hashCode() {
    int loading = Boolean.hashCode(this.loading);
    // With loading true, Boolean.hashCode gives 1231, so this part is 38161 before the content
    // hash is added.
    int hashCode = loading * 31;

    return hashCode + this.contentState.hashCode();
  }

  public final String toString() {
    return "AutoPaymentDetailsScreenState(loading=" + this.loading
            + ", contentState=" + this.contentState
            + ")";
  }
}
