/*
 * isRooted returns true as soon as the build tags contain test-keys or any listed su path exists.
 * It checks the tags first and the paths in array order, and returns false only when every check
 * fails.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Признаки root-доступа на устройстве: сборка, подписанная тестовыми ключами, приложение или
 * исполняемый файл su.
 */
public final class RootChecker {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
    };

    public final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    public final boolean isRooted() {
        String tags = Build.TAGS;
        // Build.TAGS can be null, so it is checked before contains is called.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
