/*
 * Closed set of states for the profile content area: Loading and Empty are shared singletons, and
 * Loaded carries the user settings and compares by value. Two Loaded states with equal settings
 * therefore count as the same state.
 */
package ru.belnovia.dbo.client.android.ui.profile;

import ru.belnovia.dbo.client.protocol.user.UserSettingsMto;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProfileContentState {

    public static final class Loading extends ProfileContentState {
        /**
         * This is the single shared instance. Loading does not override equals, so it is compared
         * by identity.
         */
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Empty extends ProfileContentState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Loaded extends ProfileContentState {
        public final UserSettingsMto userSettings;

        public Loaded(UserSettingsMto userSettings) {
            this.userSettings = userSettings;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Loaded)) return false;
            Loaded loaded = (Loaded) other;
            // Intrinsics.areEqual treats two null settings as equal. Otherwise it defers to the
            // settings object's own equals.
            return Intrinsics.areEqual(userSettings, loaded.userSettings);
        }

        @Override
        public int hashCode() {
            return userSettings.hashCode();
        }

        @Override
        public String toString() {
            return "Loaded(userSettings=" + userSettings + ")";
        }
    }
}
