/*
 * Result of loading public service actions: Loading and Error are singletons with fixed hash codes
 * and type-based equality, and Success wraps a non-null list of URL-opening actions.
 * PublicServicesViewModel starts in Loading, and LoadActionsFailureHandler switches it to Error.
 */
package ru.belnovia.dbo.client.android.ui.publicservices;

import java.util.List;

import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServicesState {

    public static final class Loading extends ServicesState {
        public static final Loading INSTANCE = new Loading();

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Loading)) return false;
            // Any Loading instance equals any other, so a separately created one still compares
            // equal to INSTANCE.
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value is enough here because all Loading values are equal.
            return -880095513;
        }

        @Override
        public String toString() {
            return "Loading";
        }
    }

    public static final class Error extends ServicesState {
        public static final Error INSTANCE = new Error();

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            // Equality is by type only, the same as for Loading.
            return true;
        }

        @Override
        public int hashCode() {
            // This constant is fixed because all Error values are equal.
            return -1213976973;
        }

        @Override
        public String toString() {
            return "Error";
        }
    }

    public static final class Success extends ServicesState {
        public final List<OpenUrlClientActionMto> actionsList;

        public Success(List<? extends OpenUrlClientActionMto> actionsList) {
            // A null list is rejected with an exception naming actionsList, so equals and hashCode
            // can always rely on a list.
            Intrinsics.checkNotNullParameter(actionsList, "actionsList");
            // The list is stored as given, without copying, and an empty list is still a valid
            // Success.
            this.actionsList = (List<OpenUrlClientActionMto>) actionsList;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success success = (Success) other;
            return Intrinsics.areEqual(actionsList, success.actionsList);
        }

        @Override
        public int hashCode() {
            // Two Success states with equal lists have equal hashes, consistent with equals.
            return actionsList.hashCode();
        }

        @Override
        public String toString() {
            return "Success(actionsList=" + actionsList + ")";
        }
    }
}
