/*
 * Static helpers that first pass their receiver, and for unregistering also the callback, to PR.f,
 * then forward to ConnectivityManager or NetworkCapabilities. They look up a network's
 * capabilities, test one capability, or unregister a network callback. The network argument itself
 * is passed through unchecked.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityManagerKt  {
   public static final NetworkCapabilities getNetworkCapabilities(ConnectivityManager connectivityManager, Network network) {
      PR.f("<this>", connectivityManager);
      return connectivityManager.getNetworkCapabilities(network);
   }

   public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int capability) {
      PR.f("<this>", networkCapabilities);
      return networkCapabilities.hasCapability(capability);
   }

   public static final void unregisterCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
      PR.f("<this>", manager);
      PR.f("networkCallback", callback);
      manager.unregisterNetworkCallback(callback);
   }
}
