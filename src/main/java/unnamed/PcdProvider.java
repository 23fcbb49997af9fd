package unnamed;

import ru.belnovia.dbo.client.android.AndroidApplication;

/**
 * Source of the card data a Mir Pay card registration needs; the card screen injects it before use.
 */
public final class PcdProvider {

    @AppInject
    public AndroidApplication application;
}
