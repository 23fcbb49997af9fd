/*
 * Completion listener for a PixelCopy request. It logs success or failure under the
 * SurfaceViewImpl tag, then releases the semaphore it holds so that a thread waiting to acquire it
 * can continue.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class ry0 implements PixelCopy.OnPixelCopyFinishedListener {
   public final Semaphore a;

   public ry0(Semaphore semaphore) {
      this.a = semaphore;
   }

   @Override
   public final void onPixelCopyFinished(int result) {
      String tag;
      String message;
      // Any other code is logged as an error.
      if (result == PixelCopy.SUCCESS) {
         tag = "SurfaceViewImpl";
         message = "PreviewView.SurfaceViewImplementation.getBitmap() succeeded";
         AppLog.logDebug(tag, message);
      } else {
         tag = "SurfaceViewImpl";
         StringBuilder builder = new StringBuilder();
         message = builder.append("PreviewView.SurfaceViewImplementation.getBitmap() failed with error ").append(result).toString();
         AppLog.logError(tag, message);
      }

      // Released on both paths, so a failed copy does not leave the waiter blocked.
      this.a.release();
   }
}
