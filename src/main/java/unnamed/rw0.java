package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

/**
 * Adds nothing to CameraStreamConfigMap; it only passes the stream configuration map to the base constructor.
 */
public final class rw0 extends CameraStreamConfigMap {
  public rw0(final StreamConfigurationMap streamConfigurationMap) {
    super(streamConfigurationMap);
  }
}
