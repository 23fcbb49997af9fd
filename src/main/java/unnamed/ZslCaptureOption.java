/*
 * Adds zero-shutter-lag control to the default option unpacking for image capture settings. After
 * the base step, it maps the capture mode to the camera's ZSL key when a ZslQuirk is registered,
 * then adds the result to the builder. Any other settings type throws.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

/** Concrete Option that sets ZSL values into CaptureRequest Builder.  **/
public final class ZslCaptureOption extends OptionUnpacker {

  public static final ZslCaptureOption defaultInstance = new ZslCaptureOption(new ZslControl());
  public final ZslControl zslQuirk;

  public ZslCaptureOption(ZslControl zslQuirk) {
    this.zslQuirk = zslQuirk;
  }

  @Override
  public final void unpack(UseCaseSettings<?> cameraCharacteristicsCompat, CaptureSettings.Builder captureRequestKey) {
    super.unpack(cameraCharacteristicsCompat, captureRequestKey);

    if (cameraCharacteristicsCompat instanceof ImageCaptureSettings configuration) {
      MutableSettings mutableConfig = MutableSettings.create();
      if (configuration.containsOption(ImageCaptureSettings.CAPTURE_MODE)) {
        int zslDisableValue =
          (int) configuration.retrieveOption(ImageCaptureSettings.CAPTURE_MODE);
        if (DeviceQuirks.registry.get(ZslQuirk.class) != null) {
          // Mode 0 turns ZSL on and mode 1 turns it off. Other modes, a missing mode or a missing
          // quirk leave the key unset, so the options added below are empty.
          switch (zslDisableValue) {
            case 0:
              Boolean enabled = Boolean.TRUE;
              mutableConfig.insert(RequestOptions.keyOption(
                  CaptureRequest.CONTROL_ENABLE_ZSL), enabled);
              break;
            case 1:
              Boolean disabled = Boolean.FALSE;
              mutableConfig.insert(RequestOptions.keyOption(
                  CaptureRequest.CONTROL_ENABLE_ZSL), disabled);
              break;
            default:
              break;
          }
        }
      }

      captureRequestKey.addOptions(new RequestOptions(ImmutableSettings.from(mutableConfig)));
    } else {
      throw new IllegalArgumentException("config is not ImageCaptureConfig");
    }
  }
}
