/*
 * Cleans the display name first, then opens the content and copies it in one pass; a failed open
 * or copy reaches the caller as IOException.
 */
package ru.belnovia.dbo.client.android.ui.support.resource;

import android.content.Context;
import android.net.Uri;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.FileUtils;

/**
 * Copies a picked file into the app's temporary folder, under the file's own name.
 */
public final class AttachmentTempFileProvider {

    public static File unpackToTempFile(Context context, Uri uri) throws IOException {
        String name = FileUtils.getDisplayName(context, uri);
        // getName keeps only the last path segment, so a/b/report.pdf becomes report.pdf and the
        // file lands directly in the temporary folder.
        name = name != null ? new File(name).getName() : "";
        // Empty, . and .. name no file of their own, so they fall back to attachment.
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = "attachment";
        }
        // A file of the same name already there is overwritten.
        File file = new File(FileUtils.getTempDir(context), name);
        InputStream input = context.getContentResolver().openInputStream(uri);
        // openInputStream may return null instead of throwing; that case is turned into an
        // IOException.
        if (input == null) {
            throw new IOException("Unable to open " + uri);
        }
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            ByteStreams.copy(in, out);
        }
        return file;
    }
}
