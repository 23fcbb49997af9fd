package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.profile.extrainfo.ProfileExtraInfoFragment;

/**
 * Shows errors by sending an ExtraInfoErrorNavigation to the navigator, which runs it against
 * ProfileExtraInfoFragment.
 */
public final class ExtraInfoExceptionHandler extends NavigatingViewState<ProfileExtraInfoFragment> implements ErrorHandler {
    @Override
    public final void onError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        ExtraInfoErrorNavigation action = new ExtraInfoErrorNavigation(exception);
        navigator.navigate(action);
    }
}
