/*
 * Builds a send intent and loads the common share title from resources. One constructor shares a
 * single file URI with a MIME type guessed from its extension. The context-only constructor
 * prepares a multiple-send intent typed as plain text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.R;

/**
 * Построитель интента для отправки данных другим приложениям.
 */

public final class ShareIntentBuilder {
    /**
     * Логгер.
     */
    public static final Logger2 logger = LoggerFactory.getLogger(ShareIntentBuilder.class);

    /**
     * Контекст.
     */
    public final Context context;

    /**
     * Производимый интент.
     */
    public final Intent intent;

    /**
     * Заголовок для отображения списка приложений отправки.
     */
    public final String shareTitle;

    public ShareIntentBuilder(final Context context, final Uri fileUri) {
        Preconditions.checkNotNull(context, "context must  be not null!");
        this.context = context;
        this.intent = new Intent(Intent.ACTION_SEND);
        // The grant lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The extension is taken from the URI's string form; for example, a path ending in
        // report.pdf yields pdf.
        final String ext = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());

        final String mimeType;

        if (ext != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        } else {
            mimeType = null;
        }

        // When no type is found, plain text is used and the URI is not set as the data. It is
        // still passed as the stream extra below.
        if (mimeType != null) {
            intent.setDataAndType(fileUri, mimeType);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        this.shareTitle = context.getString(R.string.common_share);
    }

    public ShareIntentBuilder(final Context context) {
        Preconditions.checkNotNull(context, "context must  be not null!");
        this.context = context;
        // Here no URI permission flag and no stream extra are set.
        this.intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");
        this.shareTitle = context.getString(R.string.common_share);
    }
}
