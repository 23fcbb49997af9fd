/*
 * Listener that stamps each message passed to onMessage with the application version, device
 * identifiers, location, OS and a rooted flag. Each property except the root check is read fresh
 * from DeviceInfo on every call. The root check is computed once and kept in the LazyRootDetector,
 * which all callers share.
 */
package unnamed;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.protocol.MessageProperties;

/**
 * Fills application and device properties into the messages exchanged with the server.
 */
final public class DevicePropertyFiller implements MessageListener {

    public final DeviceInfo deviceInfo;

    public final AppProperties applicationProperties;
    public final LazyRootDetector rootDetector;

    public DevicePropertyFiller(AppProperties applicationProperties, DeviceInfo deviceInfoProvider, LazyRootDetector rootDetector) {
        // Null dependencies fail at construction rather than on the first message.
        Preconditions.checkNotNull(deviceInfoProvider, "deviceInfoProvider must not be null!");
        Preconditions.checkNotNull(applicationProperties, "applicationProperties must not be null!");
        Preconditions.checkNotNull(rootDetector, "RootDetector must not be null!");

        this.deviceInfo = deviceInfoProvider;
        this.applicationProperties = applicationProperties;
        this.rootDetector = rootDetector;
    }

    @Override
    public final void onMessage(Message p) {
        // A missing version property is sent as an empty string, like the null device strings
        // below.
        p.setProperty(MessageProperties.APP_VERSION.name(), applicationProperties.properties.getProperty("version", ""));
        String deviceId = deviceInfo.getDeviceId();
        p.setProperty(MessageProperties.DEVICE_ID.name(), deviceId == null ? "" : deviceId);
        String imei = deviceInfo.getImei();
        p.setProperty(MessageProperties.DEVICE_IMEI.name(), imei == null ? "" : imei);
        String imsi = deviceInfo.getImsi();
        p.setProperty(MessageProperties.DEVICE_IMSI.name(), imsi == null ? "" : imsi);
        String manufacturer = deviceInfo.getManufacturer();
        p.setProperty(MessageProperties.DEVICE_MANUFACTURER.name(), manufacturer == null ? "" : manufacturer);
        String model = deviceInfo.getModel();
        p.setProperty(MessageProperties.DEVICE_MODEL.name(), model == null ? "" : model);
        // Latitude and longitude are passed as returned, without the null-to-empty mapping.
        p.setProperty(MessageProperties.DEVICE_LATITUDE.name(), deviceInfo.getLatitude());
        p.setProperty(MessageProperties.DEVICE_LONGITUDE.name(), deviceInfo.getLongitude());
        String os = deviceInfo.getOs();
        p.setProperty(MessageProperties.DEVICE_OS.name(), os == null ? "" : os);
        String rootedKey = MessageProperties.DEVICE_ROOTED.name();
        // the root check runs once and its result is cached in the detector
        LazyRootDetector detector = (LazyRootDetector) rootDetector;
        // The unlocked check skips the lock once a result exists. The second check under the lock
        // stops two threads that both saw null from running RootChecker twice.
        if ((Boolean) detector.rooted == null) {
            synchronized (detector) {
                if ((Boolean) detector.rooted == null) {
                    // Requires the detector's application to be an AndroidApplication, otherwise
                    // ClassCastException.
                    detector.rooted = new RootChecker((AndroidApplication) detector.application).isRooted();
                }
            }
        }
        Boolean rooted = (Boolean) detector.rooted;
        // Non-null here because the block above assigned it if it was missing.
        p.setProperty(rootedKey, rooted.booleanValue());
    }
}
