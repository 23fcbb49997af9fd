package unnamed;

import ru.belnovia.dbo.client.android.ui.profile.extrainfo.ProfileExtraInfoFragment;

/**
 * Shows errors by sending a ShowExceptionAction to the navigator, which runs it against
 * ProfileExtraInfoFragment.
 */
public final class ExtraInfoExceptionHandler extends BasePresenter<ProfileExtraInfoFragment> implements ErrorHandler {
    @Override
    public final void handle(Throwable exception) {
        Intrinsics.checkNotNullParameter("exception", exception);
        ShowExceptionAction action = new ShowExceptionAction(exception);
        navigator.navigate(action);
    }
}
