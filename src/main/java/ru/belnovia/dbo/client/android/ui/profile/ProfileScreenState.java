/*
 * Immutable profile screen state that pairs a loading flag with a ProfileContentState. A change is
 * made by building a new instance, either through a constructor or through copy, and value
 * equality lets observers compare the old state with the new one.
 */
package ru.belnovia.dbo.client.android.ui.profile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileScreenState {
    public final boolean loading;
    public final ProfileContentState contentState;

    public ProfileScreenState() {
        this(0);
    }

    // Bits set in mask mark the values taken over from the given state
    public static ProfileScreenState copy(ProfileScreenState state, boolean loading, ProfileContentState contentState, int mask) {
        // Example: mask 3 keeps both old values and ignores both arguments, while mask 2 keeps the
        // old content but takes the new loading flag.
        if ((mask & 1) != 0) {
            loading = state.loading;
        }
        if ((mask & 2) != 0) {
            contentState = state.contentState;
        }
        // The null check runs after the mask is applied, so a null contentState argument is
        // accepted when bit 2 replaces it with the old value.
        Intrinsics.checkNotNullParameter(contentState, "contentState");
        return new ProfileScreenState(loading, contentState);
    }

    public ProfileScreenState(boolean loading, ProfileContentState state) {
        Intrinsics.checkNotNullParameter(state, "contentState");
        this.loading = loading;
        this.contentState = state;
    }

    public ProfileScreenState(int mask) {
        // The state starts as not loading, with the shared Loading content state.
        this(false, ProfileContentState.Loading.INSTANCE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileScreenState)) return false;
        ProfileScreenState that = (ProfileScreenState) other;
        return loading == that.loading && Intrinsics.areEqual(contentState, that.contentState);
    }

    @Override
    public int hashCode() {
        // Example: with loading true, Boolean.hashCode gives 1231, so the result is 31 * 1231 plus
        // the content hash.
        return 31 * Boolean.hashCode(loading) + contentState.hashCode();
    }

    @Override
    public String toString() {
        return "ProfileScreenState(loading=" + loading + ", contentState=" + contentState + ")";
    }
}
