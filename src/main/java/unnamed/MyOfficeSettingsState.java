/*
 * Mutable settings screen state: settings start as an empty object, not dirty, with initial
 * checking enabled.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeSettingsMto;

public final class MyOfficeSettingsState {
    public boolean loaded;
    public MyOfficeSettingsMto settings = new MyOfficeSettingsMto();
    public boolean dirty = false;
    public boolean initial;
    public boolean checkInitial = true;
}
