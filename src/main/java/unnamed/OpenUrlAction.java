/*
 * Client action that opens a link. The constructor passes the action description to
 * MtoClientAction and rejects a null context or url with NullPointerException, and execute hands
 * both values to ActivityStateChecker.openUrl.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

/**
 * Этап обработки действия по ссылке
 */
public final class OpenUrlAction extends MtoClientAction {
    /**
     * Контекст
     */
    public final Context context;

    /**
     * Ссылка
     */
    public final String url;

    /**
     * Конструктор
     */
    public OpenUrlAction(Context context, String url, ClientActionMto description) {
        super(description);
        // These checks run after the base constructor, so a bad argument makes construction fail
        // before any field here is set.
        com.google.common.base.Preconditions.checkNotNull(context, "Context must be not null!");
        com.google.common.base.Preconditions.checkNotNull(url, "Url must be not null!");

        this.context = context;
        this.url = url;
    }

    @Override
    public void execute() {
        ActivityStateChecker.openUrl(context, url);
    }
}
