/*
 * Keeps the StreamConfigurationMap it is handed, unchanged, in a public final field; the class has
 * no behaviour of its own.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

/**
 * Holds a camera's stream configuration map, which lists the output sizes it supports for each
 * format.
 */
public class CameraStreamConfigMap {

  public final StreamConfigurationMap map;

  public CameraStreamConfigMap(StreamConfigurationMap map) {
    this.map = map;
  }
}
