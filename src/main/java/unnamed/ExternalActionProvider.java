/*
 * Declares enabled, visible and available checks, a Context-based handling check, a resource, a
 * title and three Context-based Intent builders.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface ExternalActionProvider {

    boolean isEnabled();

    boolean isVisible();

    boolean isAvailable();

    boolean canHandle(Context context);

    VendorType getResource();

    Intent createIntent(Context context);

    Intent createFallbackIntent(Context context);

    Intent createLaunchIntent(Context context);

    String getTitle(Context context);

}
