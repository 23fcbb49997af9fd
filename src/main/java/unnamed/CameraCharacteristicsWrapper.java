/*
 * Builds one CameraCharacteristicsHolder in the constructor and answers every get through that
 * holder's characteristics field, so the key's type parameter fixes the type that comes back.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A camera's characteristics, read through the holder that keeps them.
 */
public final class CameraCharacteristicsWrapper {

    public final CameraCharacteristicsHolder holder;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.holder = new CameraCharacteristicsHolder(characteristics);
    }

    /**
     * Returns the value of the key, or null when the camera does not report it.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return this.holder.characteristics.get(key);
    }
}
