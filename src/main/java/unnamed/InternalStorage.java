/*
 * Sets up two file-backed storages under the app's files directory, one in a "device-id" folder
 * and one in "secured/loginInfo". Each is a SynchronizedMapStorage that starts on an in-memory
 * store; its FileStorage delegate is attached only at the end of the constructor. Before that, the
 * whole "app-internal-storage" folder is wiped whenever the version saved in the default shared
 * preferences differs from "0.1.0", and then the new version is recorded. The folder helpers
 * create missing directories and throw if they cannot.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

public final class InternalStorage {
    public final Context context;
    public final SynchronizedMapStorage deviceStorage;
    public final SynchronizedMapStorage securedStorage;
    public static final Logger2 LOG = LoggerFactory.getLogger(InternalStorage.class);

    public InternalStorage(Context context) {
        this.context = context;
        this.deviceStorage = new SynchronizedMapStorage(new MemoryStorage(2));
        this.securedStorage = new SynchronizedMapStorage(new MemoryStorage(2));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as "n/a", so a first install also takes the wipe-and-stamp branch.
        if (!"0.1.0".equals(defaultSharedPreferences.getString("app:storage:version", "n/a"))) {
            // The wipe runs before the file delegates are created, so they always start on folders
            // that match the current version.
            deleteRecursively(new File(context.getFilesDir(), "app-internal-storage"));
            defaultSharedPreferences.edit().putString("app:storage:version", "0.1.0").apply();
        }
        this.deviceStorage.setDelegate(new FileStorage(getFolder("device-id")));
        this.securedStorage.setDelegate(new FileStorage(getSubFolder("secured", "loginInfo")));
    }

    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                for (File file2 : file.listFiles()) {
                    deleteRecursively(file2);
                }
            }
            if (file.delete()) {
                return;
            }
            // A failed delete only logs a warning and the walk goes on; a directory whose children
            // could not be removed will then fail to delete as well.
            LOG.warn("Unable to delete file {}", file.getAbsolutePath());
        }
    }

    public final File getFolder(String str) {
        File file = new File(new File(this.context.getFilesDir(), "app-internal-storage"), str);
        // mkdirs returns false for a folder that already exists, so existence is checked first and
        // only a real creation failure throws.
        if (!file.exists() && !file.mkdirs()) {
            throw new IllegalStateException(MessageFormatter2.concat("Can't create folder folder '", file.getAbsolutePath(), "'"));
        }
        return file;
    }

    public final File getSubFolder(String str, String str2) {
        // The parent is created through getFolder first, so "secured" exists before
        // "secured/loginInfo" is made inside it.
        File folder = getFolder(str);
        File file = new File(folder, str2);
        if (!file.exists() && !file.mkdirs()) {
            throw new IllegalStateException(MessageFormatter2.concat("Can't create folder folder '", file.getAbsolutePath(), "'"));
        }
        return file;
    }
}
