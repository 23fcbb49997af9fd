/*
 * Lets a locatable service receive the Android Context it should work with.
 */
package unnamed;

import android.content.Context;

public interface ContextListener extends LocatableService
{
	void attachContext(Context context);
}
