/*
 * Wraps one UserSettingsMto for a settings reply; unlike the other replies it can be replaced
 * after construction through setUserSettings.
 */
package ru.belnovia.dbo.client.protocol.user;

public class GetUserSettingsResponse
{
	private UserSettingsMto userSettings;

	public GetUserSettingsResponse(UserSettingsMto userSettings)
	{
		this.userSettings = userSettings;
	}

	public UserSettingsMto getUserSettings()
	{
		return userSettings;
	}

	public void setUserSettings(UserSettingsMto userSettings)
	{
		this.userSettings = userSettings;
	}
}
