/*
 * Exposes a session, preferences, a config and a map of balances keyed by F60.
 */
package unnamed;

import java.util.Map;

public interface ProfileSource {

	gX getSession();
	vI getPreferences();
	xu0 getConfig();
	Map<F60, yr<?>> getBalances();

}
