/*
 * Requests a one-time login URL through an injected Messenger and opens it in a web view screen.
 * The messenger field is filled only by the injection call in the constructor, so it must be set
 * before execute runs. The reply goes to an inner callback that uses the outer context. On success
 * the returned URL is started without a progress indicator; when the exchange finishes
 * unsuccessfully, a message dialog is shown.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.WebViewActivity;
import ru.belnovia.dbo.client.protocol.ott.GetOttLoginUrlRequest;
import ru.belnovia.dbo.client.protocol.ott.GetOttLoginUrlResponse;

public final class LoginUrlLauncher implements Action {
    @TypedExtraAnnotation
    private Messenger messenger;
    public final Context context;

    public LoginUrlLauncher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Fills the annotated messenger field; if it stays unset, execute throws an
        // uninitialized-property error.
        InjectionHelper.injectInstance(this, LoginUrlLauncher.class, this);
    }

    @Override
    public final void execute() {
        Messenger messenger = this.messenger;
        if (messenger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
        // The callback is wrapped by CallbackFactory together with this launcher as its target.
        messenger.sendWithDefaults(new GetOttLoginUrlRequest(), CallbackFactory.create(new LoginCallback(), this));
    }

    public final class LoginCallback extends AbstractWeakSendListener {
        @Override
        public final void onFinish(Object target, boolean success) {
            if (!success) {
                // An unsuccessful finish shows a fixed message through AlertDialogHelper and
                // launches nothing.
                AlertDialogHelper.showMessage(LoginUrlLauncher.this.context, 2131886405);
            }
        }

        @Override
        public final void onSuccess(Object target, Object result) {
            GetOttLoginUrlResponse response = (GetOttLoginUrlResponse) result;
            Intrinsics.checkNotNullParameter(response, "response");
            int code = WebViewActivity.defaultCode;
            Context context = LoginUrlLauncher.this.context;
            String ottLoginUrl = response.getOttLoginUrl();
            // A null URL fails here, before the screen is started.
            Intrinsics.checkNotNullExpressionValue(ottLoginUrl, "getOttLoginUrl(...)");
            WebViewActivity.Launcher.Companion.start(context, ottLoginUrl, LoadingMode.WITHOUT_PROGRESS);
        }
    }
}
