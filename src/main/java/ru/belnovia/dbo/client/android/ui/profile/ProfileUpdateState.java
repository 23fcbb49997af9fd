/*
 * States of saving profile settings: Idle, Loading and Saved are shared singletons, and Error
 * carries a boolean flag. Error compares by that flag, so two errors with the same flag are equal.
 */
package ru.belnovia.dbo.client.android.ui.profile;

public abstract class ProfileUpdateState {

    public static final class Idle extends ProfileUpdateState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends ProfileUpdateState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Saved extends ProfileUpdateState {
        public static final Saved INSTANCE = new Saved();
    }

    public static final class Error extends ProfileUpdateState {
        /**
         * UpdateSettingsFailureHandler fills this from the settings' debt-notification flag when
         * an update fails.
         */
        public final boolean newState;

        public Error(boolean newState) {
            this.newState = newState;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error error = (Error) other;
            return newState == error.newState;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(newState);
        }

        @Override
        public String toString() {
            return "Error(newState=" + newState + ")";
        }
    }
}
