/*
 * Request that carries a complete set of office screen settings to be saved.
 */
package ru.belnovia.dbo.client.protocol.myoffice;

public class SaveMyOfficeSettingsRequest {

    private MyOfficeSettingsMto settings;

    /**
     * Leaves settings null, which toString prints as settings=null.
     */
    public SaveMyOfficeSettingsRequest() {
    }

    public MyOfficeSettingsMto getSettings() {
        return settings;
    }

    @Override
    public java.lang.String toString() {
        return "SaveMyOfficeSettingsRequest{" +
                "settings=" + settings +
                '}';
    }

    public SaveMyOfficeSettingsRequest(final MyOfficeSettingsMto settings) {
        this.settings = settings;
    }
}
