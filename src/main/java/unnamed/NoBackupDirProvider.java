/*
 * Singleton that returns the context's no-backup files directory, passing the context to PR.f and
 * the returned directory to PR.e first.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class NoBackupDirProvider  {
   public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();
   public final File getNoBackupDir(Context context) {
      PR.f("context", context);
      File noBackupFilesDir = context.getNoBackupFilesDir();
      PR.e("context.noBackupFilesDir", noBackupFilesDir);
      return noBackupFilesDir;
   }
}
