package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.link.redirect.PayoutHistoryRedirect;

public final class ScreenFactoryImpl implements ScreenFactory {
    public final int kind;
    public ScreenFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Action create(Context context, Redirect redirect) {
        Action screen;
        switch (kind) {
            case 0: screen =  new MainScreenRedirect(); break;
            // Kind 1 needs a PayoutHistoryRedirect; any other redirect type throws
            // ClassCastException here.
            case 1: screen =  new PayoutHistoryScreen(context, ((PayoutHistoryRedirect) redirect).getAccountId()); break;
            // Any kind other than 0 or 1 yields an action that does nothing and does not fail.
            default: screen = new NoOpAction(); break;
        }
        return screen;
    }
}
