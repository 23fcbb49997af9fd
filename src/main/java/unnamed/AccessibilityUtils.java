/*
 * Passes a base timeout to AccessibilityManager and returns the timeout, in milliseconds, that the
 * system recommends for the user's accessibility settings.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityUtils
{
	public static int getRecommendedTimeoutMillis(AccessibilityManager accessibilityManager, int originalTimeoutMillis)
	{
		return accessibilityManager.getRecommendedTimeoutMillis(originalTimeoutMillis, 3);
	}
}
