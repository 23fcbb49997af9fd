/*
 * Request that wraps one UserSettingsMto, fixed at construction and exposed only through a getter.
 */
package ru.belnovia.dbo.client.protocol.user;

public class UpdateUserSettingsRequest {

	private UserSettingsMto settings;

	public UpdateUserSettingsRequest(UserSettingsMto settings) {
		this.settings = settings;
	}

	public UserSettingsMto getSettings() {
		return settings;
	}
}
