/*
 * Closes a list of surface handles, but only when the camera or device quirk sets contain at least
 * one of three quirk types. That check is done once, at construction, and kept in three flags.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferrableSurfaceCloser {
  public final boolean hasDeviceSurfaceQuirk;
  public final boolean hasCameraSurfaceQuirk;
  public final boolean hasCameraCloseQuirk;

  public DeferrableSurfaceCloser(KeyStoreAdapter cameraQuirks, KeyStoreAdapter deviceQuirks) {
    this.hasDeviceSurfaceQuirk = deviceQuirks.hasPluginOfType(DeviceSurfaceQuirk.class);
    this.hasCameraSurfaceQuirk = cameraQuirks.hasPluginOfType(CameraSurfaceQuirk.class);
    this.hasCameraCloseQuirk = cameraQuirks.hasPluginOfType(CameraCloseQuirk.class);
  }

  /**
   * 关闭所有surface
   *
   * @param deferrableSurfaces List of surfaces.
   */
  public void closeSurfaces(ArrayList deferrableSurfaces) {
    // When none of the three quirks is present, the surfaces are left open; a null list is also
    // skipped, and no log line is written.
    if (hasDeviceSurfaceQuirk || hasCameraSurfaceQuirk || hasCameraCloseQuirk) {
      if (deferrableSurfaces != null) {
        for (SurfaceHandle deferrableSurface : (ArrayList<SurfaceHandle>) deferrableSurfaces) {
          deferrableSurface.close();
        }
        AppLog.logDebug("ForceCloseDeferrableSurface", "deferrableSurface closed");
      }
    }
  }
}
