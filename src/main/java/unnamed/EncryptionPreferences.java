/*
 * Reads a stored encryption-support flag from SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

public final class EncryptionPreferences implements EncryptionSupportSource {
    public final SharedPreferences preferences;

    public EncryptionPreferences(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }
    
    /**
     * Three-state result: null when the key was never written, otherwise the stored boolean, so
     * getBoolean's false default is never returned.
     */
    public final Boolean readEncryptionSupport() {
		SharedPreferences prefs = this.preferences;
		if(prefs.contains("ENCRYPTION_SUPPORT_STATE_KEY")) {
			return Boolean.valueOf(prefs.getBoolean("ENCRYPTION_SUPPORT_STATE_KEY", false));
		}
		return null;
    }
}
