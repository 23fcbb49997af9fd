/*
 * Abstract, and creates neither object itself: a subclass decides which executor and which handler
 * are returned.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * The threads the camera runs on: the executor that runs camera work and the handler that
 * schedules it.
 */
public abstract class CameraConfig {

  public abstract Executor executor();

  public abstract Handler handler();
}
