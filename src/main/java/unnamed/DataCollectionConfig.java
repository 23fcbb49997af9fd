/*
 * Decides once, at construction, whether data collection is enabled for one app id, and keeps the
 * result in the final enabled field beside the given publisher.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Config for SDK data collection
 */
public final class DataCollectionConfig
{
    public final boolean enabled;
    public final Publisher listener;

    public DataCollectionConfig( Context applicationContext, String appId, Publisher dataProvider )
    {
        // Preferences are read through the context returned by StorageContexts.compat.wrap, not
        // the raw application context.
        final Context app = StorageContexts.compat.wrap( applicationContext );
        // Each app id gets its own preferences file, named by the fixed prefix plus the id; mode 0
        // is MODE_PRIVATE.
        final SharedPreferences preferences = app.getSharedPreferences( "com.google.firebase.common.prefs:" + appId, 0 );
        this.listener = dataProvider;
        String DATA_COLLECTION_ENABLED = "firebase_data_collection_default_enabled";

        // the stored preference wins over the manifest meta-data
        boolean z = true;
        if( preferences.contains( DATA_COLLECTION_ENABLED ) )
        {
            z = preferences.getBoolean( DATA_COLLECTION_ENABLED, true );
        }
        else
        {
            try
            {
                PackageManager pm = app.getPackageManager();
                if( pm != null )
                {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not
                    // filled in.
                    ApplicationInfo appInfo = pm.getApplicationInfo( app.getPackageName(), 128 );
                    if( appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey( DATA_COLLECTION_ENABLED ) )
                    {
                        // When the manifest has the key, its boolean is used; when it is absent,
                        // or the package is not found, z stays true, so collection defaults to on.
                        z = appInfo.metaData.getBoolean( DATA_COLLECTION_ENABLED );
                    }
                }
            }
            catch( PackageManager.NameNotFoundException ignored )
            {
            }
        }
        this.enabled = z;
    }
}
