/*
 * Camera registry keyed by camera id, filled from a CameraFactory and read back as a snapshot.
 * Both methods synchronize on lock, so getCameras returns a copy that later additions do not
 * alter.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CameraRepository {
	public final Object lock = new Object();

	public final LinkedHashMap cameras = new LinkedHashMap();

	public final LinkedHashSet<CameraInternal> getCameras(){
		synchronized (lock) {
			return new LinkedHashSet(cameras.values());
		}
	}

	public final void addCameras(CameraFactory cameraFactory) throws CameraInitException {
		synchronized (lock) {
			try {
				// Assumes the factory returns a LinkedHashSet; cameras are added in its iteration
				// order, and a repeated id replaces the earlier camera.
				Iterator iterator = ((LinkedHashSet)cameraFactory.getAvailableCameraIds()).iterator();

				while (iterator.hasNext()) {
					String cameraId = (String)iterator.next();
					AppLog.logDebug("CameraRepository", "Added camera: " + cameraId);
					cameras.put(cameraId, cameraFactory.getCamera(cameraId));
				}
			} catch (CameraUnavailableException cause) {
				// A failing camera aborts the loop, but cameras added before it stay registered.
				throw new CameraInitException(cause);
			}
		}
	}

	public CameraRepository() {
		new HashSet();
	}
}
