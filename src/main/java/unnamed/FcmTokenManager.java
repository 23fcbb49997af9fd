/*
 * Supplies a Firebase Cloud Messaging push token, kept in a key-value store under "CURRENT_TOKEN".
 * Each read and refresh first checks that Google Play services reports success (code 0). When it
 * does not, the stored token reads as null and no fetch starts. refreshToken requests a token only
 * when the stored one is blank, and storeToken overwrites the stored value with whatever it is
 * given.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FcmTokenManager implements PushTokenProvider {
   public final Context context;
   public final SafeStorage tokenStore;
   public static final Logger2 LOG = LoggerFactory.getLogger(FcmTokenManager.class);

   public FcmTokenManager(Context context, SafeStorage tokenStore) {
      super();
      this.context = context;
      this.tokenStore = tokenStore;
      LOG.warn("Check google play services available '" + this.isPlayServicesAvailable() + "'");
   }

   @Override
   public final String getStoredToken() {
      return this.isPlayServicesAvailable() ? (String)this.tokenStore.get("CURRENT_TOKEN") : null;
   }

   @Override
   public final void refreshToken() {
      String token = this.isPlayServicesAvailable() ? this.getStoredToken() : null;
      if (this.isPlayServicesAvailable() && StringUtils.isBlank(token)) {
         // Getting the token is asynchronous, so this lock covers only starting the request, not
         // its completion.
         synchronized(this) {
            this.fetchFirebaseToken();
         }
      }

   }

   @Override
   public final void storeToken(String token) {
      LOG.warn("Actual push token received '" + token + "'");
      this.tokenStore.put("CURRENT_TOKEN", token);
   }

   public final boolean isPlayServicesAvailable() {
      return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) == 0;
   }

   public final void fetchFirebaseToken() {
      FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new DispatchingCallback(0, this));
   }
}
