/*
 * Mutable user settings with a debt notification flag and a notification type; until they are set,
 * the flag is false and the type is null, as Java field defaults.
 */
package ru.belnovia.dbo.client.protocol.user;

public class UserSettingsMto {

	private boolean debtNotification;

	private NotificationTypeMto notificationType;

	public NotificationTypeMto getNotificationType() {
		return notificationType;
	}

	public boolean isDebtNotification() {
		return debtNotification;
	}

	public void setDebtNotification(boolean debtNotification) {
		this.debtNotification = debtNotification;
	}

	public void setNotificationType(NotificationTypeMto notificationType) {
		this.notificationType = notificationType;
	}

}
