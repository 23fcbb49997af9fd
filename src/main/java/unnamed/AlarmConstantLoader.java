package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmConstantLoader implements Runnable {
   @Override
   public final void run() {
      // Only touches the receiver's static field; the value is not used.
      int value = AlarmManagerSchedulerBroadcastReceiver.a;
   }
}
