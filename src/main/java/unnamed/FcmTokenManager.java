package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FcmTokenManager implements PushTokenProvider {
   public final Context context;
   public final SafeStorage tokenStore;
   public static final Logger2 LOG = LogFactory.getLogger(FcmTokenManager.class);

   public FcmTokenManager(Context context, SafeStorage tokenStore) {
      super();
      this.context = context;
      this.tokenStore = tokenStore;
      // Construction runs one availability check just for this log line.
      LOG.warn("Check google play services available '" + this.isPlayServicesAvailable() + "'");
   }

   @Override
   public final String getStoredToken() {
      // Returns null whenever Play services are unavailable, whatever is stored.
      return this.isPlayServicesAvailable() ? (String)this.tokenStore.get("CURRENT_TOKEN") : null;
   }

   @Override
   public final void refreshToken() {
      String token = this.isPlayServicesAvailable() ? this.getStoredToken() : null;
      // Fetches only when services are available and the stored token is blank.
      if (this.isPlayServicesAvailable() && TextChecks.isBlank(token)) {
         // The lock covers only starting the fetch. The token arrives later through TokenCallback.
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
      AvailabilityChecker checker = PlayServices.CHECKER;
      int requiredVersion = AvailabilityChecker.REQUIRED_VERSION;
      // Only result code 0 counts as available.
      return checker.checkAvailability(this.context, requiredVersion) == 0;
   }

   public final void fetchFirebaseToken() {
      com.google.firebase.messaging.a store = FirebaseMessaging.l;
      FirebaseMessaging instance;
      // getInstance is called under the FirebaseMessaging class lock.
      synchronized(FirebaseMessaging.class) {
         instance = FirebaseMessaging.getInstance(AppHandle.getDefault());
      }
      // Use the token source when present, else fetch the token on the messaging executor.
      TokenSource tokenSource = instance.b;
      TaskResult task;
      if (tokenSource != null) {
         task = tokenSource.getTokenTask();
      } else {
         TaskCompletion completion = new TaskCompletion<>();
         DispatchRunnable runnable = new DispatchRunnable(4, instance, completion);
         instance.g.execute(runnable);
         task = completion.task;
      }
      task.addCompleteListener(new TokenCallback(0, this));
   }
}
