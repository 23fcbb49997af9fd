/*
 * Immutable pair of a loading flag and a content state for the auto-payments list screen, compared
 * by value. New instances start as not loading with Loading content. copy derives a changed state
 * from an existing one, which is how the list error handler swaps in empty content.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPaymentsListScreenState {
    public final boolean loading;
    public final AutoPaymentsListState contentState;

    /**
     * Представляет состояние страницы списка автоплатежей.
     *
     * @param loading      флаг загрузки
     * @param contentState состояние содержимого страницы
     */
    public AutoPaymentsListScreenState(boolean loading, AutoPaymentsListState contentState) {
        Intrinsics.checkNotNullParameter(contentState, "contentState");

        this.loading = loading;
        this.contentState = contentState;
    }

    public AutoPaymentsListScreenState() {
        // The int constructor ignores its argument, so 0 or any other value gives the same
        // default.
        this(0);
    }

    public AutoPaymentsListScreenState(int i) {
        this(false, AutoPaymentsListState.Loading.INSTANCE);
    }

    /**
     * Bit 1 of i keeps the old loading flag and bit 2 keeps the old content, overriding the
     * arguments. For example, copy(s, true, x, 2) gives loading true with s.contentState, and mask
     * 3 returns a copy equal to s.
     */
    public static AutoPaymentsListScreenState copy(
            AutoPaymentsListScreenState state,
            boolean loading,
            AutoPaymentsListState contentState,
            int i
    ) {
        if ((i & 1) != 0) {
            loading = state.loading;
        }
        if ((i & 2) != 0) {
            contentState = state.contentState;
        }

        Intrinsics.checkNotNullParameter(contentState, "contentState");

        return new AutoPaymentsListScreenState(loading, contentState);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AutoPaymentsListScreenState)) {
            return false;
        }

        AutoPaymentsListScreenState autoPaymentsListScreenState = (AutoPaymentsListScreenState) other;

        if (loading != autoPaymentsListScreenState.loading) {
            return false;
        } else if (!Intrinsics.areEqual(contentState, autoPaymentsListScreenState.contentState)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int loadingHash = Boolean.hashCode(loading);

        // Boolean.hashCode gives 1231 for true and 1237 for false, so a non-loading state hashes
        // to 38347 plus the content hash.
        return (loadingHash * 31) + contentState.hashCode();
    }

    @Override
    public final String toString() {
        return "AutoPaymentsListScreenState(loading=" + loading + ", contentState=" + contentState + ")";
    }
}
