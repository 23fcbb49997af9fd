/*
 * Protocol-buffer style message that carries optional device info and a battery state. Presence of
 * each field is tracked in bitField0. A default instance is created and registered with
 * ProtoMessage when the class loads, and newBuilder starts builders from it. dynamicMethod answers
 * the runtime's numbered requests for instances, builders and schema info.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public final class BatteryStateRequest extends ProtoMessage<BatteryStateRequest, BatteryStateRequestBuilder> implements ProtoMessageOrBuilder {
    private static final BatteryStateRequest DEFAULT_INSTANCE;
    private int bitField0;
    private DeviceInfo deviceInfo;
    private BatteryState batteryState;

    static {
        DEFAULT_INSTANCE = new BatteryStateRequest();
        ProtoMessage.registerDefaultInstance(BatteryStateRequest.class, BatteryStateRequest.DEFAULT_INSTANCE);
    }

    public BatteryStateRequest() {
    }

    public static BatteryStateRequestBuilder newBuilder() {
        return (BatteryStateRequestBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static BatteryStateRequest getDefaultInstance() {
        return BatteryStateRequest.DEFAULT_INSTANCE;
    }

    public static void setDeviceInfo(BatteryStateRequest request, DeviceInfo deviceInfo) {
        request.deviceInfo = deviceInfo;
        // Bit 1 marks deviceInfo as set; bit 2 does the same for batteryState in setBatteryState.
        // Set bits stay set even if a null value is passed.
        request.bitField0 |= 1;
    }

    public static void setBatteryState(BatteryStateRequest request, BatteryState batteryState) {
        request.batteryState = batteryState;
        request.bitField0 |= 2;
    }

    @Override
    @RecentlyNonNull
    public final Object dynamicMethod(final int n, @RecentlyNonNull final ProtoMessage message) {
        // Codes are shifted down by one before matching: for example n=6 reaches case 5 and
        // returns the shared default instance, and n=5 returns a builder. n=1 returns byte 1, and
        // any code without a case returns null.
        switch (n - 1) {
            case 5: {
                return BatteryStateRequest.DEFAULT_INSTANCE;
            }
            case 4: {
                return new BatteryStateRequestBuilder(BatteryStateRequest.DEFAULT_INSTANCE);
            }
            case 3: {
                return new BatteryStateRequest();
            }
            case 2: {
                return new MessageSchemaInfo(BatteryStateRequest.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 0: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
}
