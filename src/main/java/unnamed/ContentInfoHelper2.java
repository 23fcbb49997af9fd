/*
 * Static helper that passes an extras bundle straight to a ContentInfo builder.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelper2 {
    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
