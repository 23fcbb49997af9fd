/*
 * Tracked filter for work that needs a connected network. accepts selects work whose constraints
 * ask for CONNECTED status. For a given network state, matches returns true when that need is
 * unmet. count returns the fixed value 7 set in the constructor.
 */
package unnamed;

import android.os.Build;

public final class NetworkConnectedConstraint extends TrackedFilter {
   public final int constraintId;

   public NetworkConnectedConstraint(ConstraintTracker tracker) {
      super(tracker);
      // The tracker is passed to super before this null check runs.
      Checks.checkNotNullParameter("tracker", tracker);
      this.constraintId = 7;
   }

   @Override
   public final int count() {
      return this.constraintId;
   }

   @Override
   public final boolean accepts(ConstraintsState workInfo) {
      return workInfo.constraints.networkStatus == NetworkStatus.CONNECTED;
   }

   @Override
   public final boolean matches(Object value) {
      // Any other value type fails this cast with a ClassCastException.
      NetworkCapabilityState state = (NetworkCapabilityState) value;
      Checks.checkNotNullParameter("value", state);
      // From API 26 on, a connected but unvalidated network also counts as not connected.
      return Build.VERSION.SDK_INT >= 26 ? !state.isConnected || !state.isValidated : !state.isConnected;
   }
}
