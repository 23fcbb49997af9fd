/*
 * Immutable CameraConfig that pairs the executor running camera work with the handler used for
 * scheduling. The constructor rejects null for either value, and equals and hashCode use exactly
 * these two values.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfig extends CameraConfig {
  public final Executor cameraExecutor;
  public final Handler schedulerHandler;

  public CameraThreadConfig(Executor cameraExecutor, Handler schedulerHandler) {
    if (cameraExecutor == null) {
      throw new NullPointerException("Null cameraExecutor");
    }
    this.cameraExecutor = cameraExecutor;
    if (schedulerHandler == null) {
      throw new NullPointerException("Null schedulerHandler");
    }
    this.schedulerHandler = schedulerHandler;
  }

  @Override
  public Executor executor() {
    return cameraExecutor;
  }

  @Override
  public Handler handler() {
    return schedulerHandler;
  }

  @Override
  public String toString() {
    return "CameraThreadConfig{"
        + "cameraExecutor=" + cameraExecutor
        + ", schedulerHandler=" + schedulerHandler
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CameraConfig and reads the other side through executor() and handler(), so an
    // instance can equal a different CameraConfig implementation that holds equal values.
    if (o instanceof CameraConfig) {
      CameraConfig that = (CameraConfig) o;
      return (this.cameraExecutor.equals(that.executor()))
          && (this.schedulerHandler.equals(that.handler()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both field hashes with the 1000003 multiplier over the same two values equals
    // compares, so equal CameraThreadConfig instances hash alike.
    int h = 1;
    h *= 1000003;
    h ^= cameraExecutor.hashCode();
    h *= 1000003;
    h ^= schedulerHandler.hashCode();
    return h;
  }

}
