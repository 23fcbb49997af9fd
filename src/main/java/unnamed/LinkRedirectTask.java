package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.link.redirect.DashboardRedirect;
import kotlin.jvm.internal.Intrinsics;

public final class LinkRedirectTask implements Action {

    @TypedExtraAnnotation
    private StringKeyProvider linkHandler;
    public final Context context;
    public final String link;

    public LinkRedirectTask(Context context, String link) {
        this.context = context;
        this.link = link;

        // Fills linkHandler; execute throws if injection left it null.
        InjectionHelper.injectInstance(this, LinkRedirectTask.class, this);
    }

    @Override
    public void execute() {
        if (linkHandler == null) {
            // Reports access to the not yet injected property.
            Intrinsics.throwUninitializedPropertyAccessException("linkHandler");
            throw null;
        }

        Redirect redirect = linkHandler.create(link);
        // A link the handler cannot resolve falls back to the dashboard redirect.
        if (redirect == null) {
            redirect = new DashboardRedirect();
        }

        // No screen of its own shows progress here, so the navigator gets no progress panel.
        new StepNavigator(null).navigate(context, redirect);
    }
}
