/*
 * Runs one deferred action selected by type, with target and payload cast to suit each branch.
 * Type 0 calls a reflected method with payload, target, false and, when available, a reason
 * string. Type 2 scrolls an IconPageIndicator so a tab view sits in the middle. Type 3 starts
 * tracking a work spec. Every other type runs a continuation and registers it three times on the
 * task that comes back.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.viewpagerindicator.IconPageIndicator;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;

import ru.belnovia.dbo.client.android.otp.OtpMessage;

/**
 * The other roles of DispatchTask (kind 0: appcompat's activity recreation; kind 2: the icon page
 * indicator's scroll to the selected tab; kind 3: WorkManager's foreground work tracking; other
 * kinds: Play services' task continuation), library internals the app never runs.
 */
public final class DispatchTask implements Runnable {
   public final int type;
   public final Object target;
   public final Object payload;

   public DispatchTask(int type, Object target, Object payload) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         try {
            Method performStopActivity = t3.d;
            Object token = this.target;
            Object activityThread = this.payload;
            if(performStopActivity != null) {
               // When t3.d is non-null it is called with a fourth, reason argument; otherwise t3.e
               // is called with three arguments.
               performStopActivity.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
            } else {
               t3.e.invoke(activityThread, token, Boolean.FALSE);
            }
         } catch (RuntimeException e) {
            // Only an exception of exactly RuntimeException, not a subclass, whose message starts
            // with "Unable to stop" is rethrown. Any other RuntimeException is dropped without a
            // log. Any other Throwable, including the InvocationTargetException that Method.invoke
            // throws when the called method fails, is logged.
            if(e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
               throw e;
            }
         } catch (Throwable e) {
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
         }
         return;
      case 2: {
         View view = (View)this.payload;
         int left = view.getLeft();
         IconPageIndicator indicator = (IconPageIndicator)this.target;
         // The scroll x is left - (indicatorWidth - viewWidth) / 2, which puts the view in the
         // middle. Example: left 300, indicator 400 wide, view 100 wide gives 300 - 150 = 150, so
         // the view shows at 150..250 inside a 400-wide viewport. The field o is cleared
         // afterwards.
         indicator.smoothScrollTo(left - (indicator.getWidth() - view.getWidth()) / 2, 0);
         indicator.o = null;
         return;
      }
      case 3: {
         androidx.work.impl.foreground.a dispatcher = (androidx.work.impl.foreground.a)this.target;
         bh0 processor = dispatcher.l.f;
         String workSpecId = (String)this.payload;
         CK0 workSpec = null;
         Object lock = processor.k;
         // The lookup runs while holding processor.k. A missing wrapper leaves workSpec null, and
         // then nothing more happens.
         synchronized(lock) {
            NK0 wrapper = processor.c(workSpecId);
            if(wrapper != null) {
               workSpec = wrapper.n;
            }
         }

         // Only a non-null spec whose b() returns true is recorded. Both maps are updated together
         // while holding dispatcher.n, each keyed by oE.l(workSpec).
         if(workSpec != null && workSpec.b()) {
            Object dispatcherLock = dispatcher.n;
            synchronized(dispatcherLock) {
               dispatcher.q.put(oE.l(workSpec), workSpec);
               WT job = VJ0.a(dispatcher.s, workSpec, dispatcher.m.d(), dispatcher);
               dispatcher.r.put(oE.l(workSpec), job);
            }
         }
         return;
      }
      default: {
         x41 continuation = (x41)this.target;

         j51 task;
         try {
            task = continuation.m.f(((aA0)this.payload).h());
         } catch (vp0 e) {
            if(e.getCause() instanceof Exception) {
               continuation.d((Exception)e.getCause());
            } else {
               continuation.d(e);
            }

            return;
         } catch (CancellationException e) {
            continuation.b();
            return;
         } catch (Exception e) {
            continuation.d(e);
            return;
         }

         q51 executor = fA0.b;
         // On success the same continuation is registered on the task with executor fA0.b three
         // times, through d, c and a.
         task.d(executor, continuation);
         task.c(executor, continuation);
         task.a(executor, continuation);
         return;
      }
      }
   }
}
