/*
 * Wraps an InputConnection so that committed rich content goes to a listener first. Passing false
 * to the wrapper keeps the target fixed. commitContent builds an InputContentCompat only when the
 * info is non-null and the API level is 25 or higher; otherwise the listener receives null. When
 * the listener returns false, the call falls through to the wrapped connection.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final OnCommitContentListener contentListener;

    public ContentCommitConnection(InputConnection target, OnCommitContentListener listener) {
        super(target, false);

        this.contentListener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentCompat content = null;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            content = new InputContentCompat(new InputContentCompat.Api25Impl(inputContentInfo));
        }

        return contentListener.onCommitContent(content, flags, opts)
            ? true
            : super.commitContent(inputContentInfo, flags, opts);
    }
}
