/*
 * File helpers for resources: they save content into a Download directory and open a file in an
 * external app through a FileProvider URI. saveResource chooses the file name from the resource's
 * content type, saveToDownloads writes the file, and shareFile grants read access to matching apps
 * before starting a viewer. Save failures surface as IOException, while shareFile reports failure
 * by returning false.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;
import com.google.common.io.Files;

import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public final class ResourceFiles {
    public static final Logger2 log = LoggerFactory.getLogger(ResourceFiles.class);

    public static Uri getFileUri(Context context, File file) {
        // The authority is the application package name plus ".provider", so a FileProvider with
        // that authority must be declared for getUriForFile to succeed.
        String str = context.getApplicationContext().getPackageName() + ".provider";
        return FileProvider.getUriForFile(context, str, file);
    }

    public static void grantUriPermissions(Context context, Intent intent, Uri uri) {
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. Besides setting it on the intent, the loop
        // grants read access explicitly to each package that resolves the intent.
        intent.addFlags(1);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resolveInfos) {
            String packageName = info.activityInfo.packageName;
            int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            context.grantUriPermission(packageName, uri, flags);
        }
    }

    public static boolean shareFile(Context context, File file) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = getFileUri(context, file);
        String str = Files.getFileExtension(file.getName());
        // An extension the MIME map does not know gives a null type.
        String type = mimeTypeMap.getMimeTypeFromExtension(str);
        intent.setDataAndType(uri, type);
        // NEW_TASK allows the intent to be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean isActivity = context instanceof Activity;
        // An activity context is checked before granting and again before starting. If the
        // activity has been destroyed, the method returns false without starting anything.
        if (!isActivity || ActivityStateChecker.isAlive((Activity) context)) {
            grantUriPermissions(context, intent, uri);
            if (!isActivity || ActivityStateChecker.isAlive((Activity) context)) {
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    log.error("No external handler for mime type " + type, e);
                    return false;
                }
            } else {
                log.warn("Unable to start share intent. Activity context has been destroyed");
                return false;
            }
        }
        return false;
    }

    public static File saveResource(Context context, ResourceMto resource) throws IOException {
        String filename = resource.getName();
        // For example, a PDF resource named report becomes report.pdf, while a.PDF becomes
        // a.PDF.pdf because the comparison is case-sensitive. A content type missing from
        // mimeExtensions gives a null lookup.
        String extension = (String) mimeExtensions.get(resource.getContentType());
        String fileExtension = Files.getFileExtension(filename);
        if (!StringUtils.isEmpty(extension) && !fileExtension.equals(extension)) {
            filename += '.' + extension;
        }
        return saveToDownloads(context, filename, resource.getContent());
    }

    public static File saveToDownloads(Context context, String fileName, byte[] content) throws IOException {
        // When isApiAtLeast(O) holds, the app's own external Download directory is used; otherwise
        // the shared public one.
        File downloadsDir = ViewUtils.isApiAtLeast(Build.VERSION_CODES.O)
                ? context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (downloadsDir == null) {
            throw new IOException("Unable to store resource '" + fileName
                    + "'. External directory is not currently available. Storage state '"
                    + Environment.getExternalStorageState() + '\'');
        }
        if (downloadsDir.exists() || downloadsDir.mkdirs()) {
            File tempFile = new File(downloadsDir, fileName);
            // Canonical paths resolve ".." and links, so a name such as ../x ends up outside the
            // directory and is rejected before anything is written.
            if (!isInsideDirectory(downloadsDir, tempFile)) {
                throw new IOException("Unable to store resource '" + fileName
                        + "'. File name points outside Download directory '"
                        + downloadsDir.getAbsolutePath() + "'");
            }
            try {
                // An existing file with the same name is replaced; if it cannot be deleted, the
                // save is aborted.
                if (tempFile.exists() && !tempFile.delete()) {
                    throw new IOException("Unable to delete previous file '" + tempFile.getAbsolutePath() + '\'');
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(tempFile);
                    fos.write(content, 0, content.length);
                    fos.flush();
                } finally {
                    // The true argument makes Closeables swallow an IOException from close, so
                    // only write errors reach the catch below.
                    Closeables.close(fos, true);
                }
            } catch (IOException e) {
                // A failed write leaves no partial file behind, and the error is rethrown wrapped
                // together with the target path.
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                throw new IOException("Unable to store downloaded file " + tempFile.getAbsolutePath(), e);
            }
            return tempFile;
        } else {
            throw new IOException("Unable to create file '" + fileName
                    + "' inside Download directory. Unable to create root directory '"
                    + downloadsDir.getAbsolutePath() + "'");
        }
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        // The trailing separator stops a sibling such as Download2 from counting as inside
        // Download.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    /**
     * Maps content types to file extensions for saveResource; it is filled with three entries when
     * the class loads.
     */
    public static final HashMap mimeExtensions;

    static {
        HashMap map = new HashMap();
        Preconditions.checkNotNull(map, "Map must not be null!");
        mimeExtensions = map;
        map.put(ResourceContentTypeMto.PDF, "pdf");
        map.put(ResourceContentTypeMto.PNG, "png");
        map.put(ResourceContentTypeMto.XLS, "xls");
    }

}
