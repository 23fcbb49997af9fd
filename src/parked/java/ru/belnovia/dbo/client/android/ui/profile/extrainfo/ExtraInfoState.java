/*
 * States of loading the profile's extra identity info: Idle, Loading and Error are shared
 * singletons, and Loaded holds the identity list and compares by the list's value.
 */
package ru.belnovia.dbo.client.android.ui.profile.extrainfo;

import java.util.List;

import ru.belnovia.dbo.client.protocol.user.UserIdentityMto;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExtraInfoState {

    public static final class Idle extends ExtraInfoState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends ExtraInfoState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Loaded extends ExtraInfoState {
        public final List<UserIdentityMto> identities;

        /**
         * hashCode throws a NullPointerException for a null list, while equals treats two null
         * lists as equal.
         */
        public Loaded(List<? extends UserIdentityMto> identities) {
            // The caller's list is stored as given, not copied, with the wildcard cast away, so
            // later changes to that list show through this state.
            this.identities = (List<UserIdentityMto>) identities;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Loaded)) return false;
            Loaded loaded = (Loaded) other;
            return Intrinsics.areEqual(identities, loaded.identities);
        }

        @Override
        public int hashCode() {
            return identities.hashCode();
        }

        @Override
        public String toString() {
            return "Loaded(identities=" + identities + ")";
        }
    }

    public static final class Error extends ExtraInfoState {
        public static final Error INSTANCE = new Error();
    }
}
