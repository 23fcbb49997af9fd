/*
 * Static Android storage helpers: build a path for a file in a Downloads directory, read a content
 * URI's display name and byte size from its content resolver row, and return a temp folder under
 * the app cache. The methods share only the logger and can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    public static final Logger2 log = LoggerFactory.getLogger(FileUtils.class);

    public static File saveToDownloads(Context context, String input) throws IOException {
        File root;
        // From API 26 the app-specific external Downloads folder is used; earlier releases use the
        // shared public Downloads folder.
        if (ViewUtils.isApiAtLeast(Build.VERSION_CODES.O)) {
            root = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }

        // A null root means external storage is unavailable, so the error message includes the
        // current storage state.
        if (root == null) {
            throw new IOException(MessageFormatter2.concat(
                    "Unable to store resource '",
                    input,
                    "'. External directory is not currently available. Storage state '",
                    Environment.getExternalStorageState(),
                    "'"
            ));
        }

        if (!root.exists()) {
            boolean created = root.mkdirs();

            if (!created) {
                throw new IOException(MessageFormatter2.concat(
                        "Unable to create file '",
                        input,
                        "' inside Download directory. Unable to create root directory '",
                        root.getAbsolutePath(),
                        "'"
                ));
            }
        }

        // Only the path is built; the file is not created, and no check is made for an existing
        // one, so the caller does the writing.
        return new File(root, input);
    }

    public static String getDisplayName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                // Only the first result row is read, and a row without the display-name column
                // throws IllegalArgumentException.
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                }
            }
        }

        // Fallback for non-content URIs or a missing name is the last path segment, so
        // /docs/report.pdf gives report.pdf; a path with no slash is returned whole.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    public static long getContentSize(Context context, Uri uri) {
        String size = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                final int idxSize = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (!cursor.isNull(idxSize)) {
                    size = cursor.getString(idxSize);
                }
            }
        }
        // Zero is returned both for an empty resource and when no row or size is available;
        // non-numeric size text throws NumberFormatException.
        return size != null ? Long.valueOf(size) : 0;
    }

    public static File getTempDir(Context context) {
        final File outputDir = new File(context.getCacheDir(), "temp");
        if (!outputDir.exists()) {
            boolean success = outputDir.mkdir();
            // A failed mkdir is only logged, so the returned directory may not exist.
            if (!success) {
                String message = "Error creating directory: '"
                        + outputDir.getAbsolutePath() + "'";
                log.error(message);
            }
        }

        return outputDir;
    }
}
