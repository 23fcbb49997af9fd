/*
 * Static factories for Android notification channels: two use a fixed id and fixed importance with
 * the caller's name, and one takes all three values.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannels {

	public static NotificationChannel defaultChannel(String channelName) {
		return new NotificationChannel("fcm_fallback_notification_channel", channelName, 3);
	}

	/**
	 * Argument order differs from the constructor: importance comes before name here.
	 */
	public static NotificationChannel createChannel(String id, int importance, String name) {
		return new NotificationChannel(id, name, importance);
	}

	public static NotificationChannel availabilityChannel(String channelName) {
		return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
	}

}
