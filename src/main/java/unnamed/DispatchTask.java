/*
 * Runnable whose action is chosen by an integer type. Only type 1 does anything: it cancels the
 * notification of an OTP message if the message has one. run casts target and payload, so for type
 * 1 the payload must be an OtpMessage and the target an OtpMessageHandler whose host supplies the
 * Context.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import ru.belnovia.dbo.client.android.otp.OtpMessage;

public final class DispatchTask implements Runnable {
   public final int type;
   public final Object target;
   public final Object payload;

   public DispatchTask(int type, Object target, Object payload) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Takes payload before target and fixes type at 0, which run ignores.
    */
   public DispatchTask(Object payload, Object target) {
      this.type = 0;
      this.payload = payload;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 1: {
         OtpMessage message = (OtpMessage)this.payload;
         if(message.hasNotification()) {
            Context context = ((OtpMessageHandler)this.target).host.getContext();
            int notificationId = message.getNotificationId();
            ((NotificationManager)context.getSystemService("notification")).cancel(notificationId);
         }
         return;
      }
      }
   }
}
