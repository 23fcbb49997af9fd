/*
 * Turns the Intent returned for a picked file into that file's bytes, and refuses files of 5242880
 * bytes (5 × 1024 × 1024) or more. It checks the size reported for the Intent's Uri first. It then
 * unpacks the content into a temporary file, checks that file's real length and reads the file
 * whole. Size failures and I/O failures are both raised as an AttachmentException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import com.google.common.io.Files;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.support.resource.AttachmentTempFileProvider;

/**
 * Mode 1 loads a picked attachment as bytes.
 */
public final class AttachmentFunction extends Lambda implements Function1 {
    public final Object context;
    public final int mode;

    public AttachmentFunction(int mode, Object context) {
        super(1);
        this.mode = mode;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The switch has only a default branch, so every mode value follows the same path.
        switch (this.mode) {
            default:
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "intent");
                Uri data = intent.getData();
                Context context = (Context) this.context;
                long contentSize = FileUtils.getContentSize(context, data);
                Integer num = 5242880;
                // This check compares the reported size strictly, so exactly 5242880 passes it.
                // The size is queried a second time only to build the message.
                if (contentSize > num.intValue()) {
                    throw new AttachmentException(String.format("The file size '%d' exceeds the limit '%d'", Long.valueOf(FileUtils.getContentSize(context, data)), num), AttachmentErrorType.TOO_LONG);
                }
                try {
                    File file = AttachmentTempFileProvider.unpackToTempFile(context, intent.getData());
                    try {
                        long length = file.length();
                        // The unpacked file is checked again with >=, so a file of exactly 5242880
                        // bytes is rejected here even though it passed the first check. This check
                        // also catches content whose reported size was lower than its real length.
                        if (length >= num.intValue()) {
                            throw new AttachmentException(String.format("The file size '%d' exceeds the limit '%d'", Long.valueOf(length), num), AttachmentErrorType.TOO_LONG);
                        }
                        byte[] bytes = Files.toByteArray(file);
                        Intrinsics.checkNotNullExpressionValue(bytes, "unpackResource(...)");
                        return bytes;
                    } catch (IOException e) {
                        // A failure while reading names the temporary file's absolute path. A
                        // failure while unpacking gets the fixed message below.
                        throw new AttachmentException(e, MessageFormatter2.concat("Unable to convert file ", file.getAbsolutePath(), " into byte array"));
                    }
                } catch (IOException e2) {
                    throw new AttachmentException(e2, "Unable to unpack picked file");
                }
        }
    }
}
