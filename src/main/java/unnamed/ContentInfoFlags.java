/*
 * Passes a flags value unchanged to a ContentInfo builder's setFlags.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoFlags {

	public static void setBuilderFlags(ContentInfo.Builder builder, int flags) {
		builder.setFlags(flags);
	}
}
