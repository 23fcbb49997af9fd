/*
 * A generated message type whose shared default instance is created and registered when the class
 * loads. dispatch answers the framework's numbered requests. The accessors expose three strings,
 * which default to empty, and a status decoded into a code.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage<SettingsMessage, SettingsMessageBuilder> implements MessageLiteOrBuilder {
    private static final SettingsMessage defaultInstance;
    private int presence;
    private int status;

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        defaultInstance = settingsMessage;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dispatch(int x0, GeneratedMessage arg1) {
        // x0 is one-based, so 1 returns the byte 1, 2 returns null, 3 returns the field layout
        // info, 4 returns a new instance, 5 returns a builder over the default instance and 6
        // returns the default instance. Any other number returns null.
        switch (x0 - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", FieldTypes.value, "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    private String label = "";
    private String code = "";
    private String note = "";

    public final String getLabel() {
        return this.label;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Maps status 0 to 1, 1 to 2 and 2 to 3. Any other value first maps to 0, which is then
     * reported as 1, so unknown statuses read the same as 0; for example, status 7 returns 1.
     */
    public final int getStatusCode() {
        int s = this.status;
        int pv = 1;
        if (s != 0) {
            if (s == 1) {
                pv = 2;
            } else if (s != 2) {
                pv = 0;
            } else {
                pv = 3;
            }
        }
        if (pv == 0) {
            return 1;
        }
        return pv;
    }
}
