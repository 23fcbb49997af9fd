/*
 * Holds the callbacks and views used to load office settings, and records in loaded whether the
 * last response succeeded. The inner SettingsRequestCallback passes a response to successHandler
 * and then sets loaded to true. A failure calls errorHandler and then sets loaded to false. The
 * progress panel and refresh layout are only stored here.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.myoffice.GetMyOfficeSettingsRequest;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeSettingsMto;

public final class MyOfficeSettingsLoader {

    public final class SettingsRequestCallback extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(Object caller, Object response) {
            MyOfficeSettingsLoader loader = (MyOfficeSettingsLoader) caller;
            MyOfficeSettingsMto result = (MyOfficeSettingsMto) response;
            // A null response throws before successHandler runs and leaves loaded unchanged.
            Intrinsics.checkNotNullParameter(result, "response");
            MyOfficeSettingsLoader outer = MyOfficeSettingsLoader.this;
            // The handler runs before loaded is updated, so code inside it still sees the previous
            // value.
            outer.successHandler.invoke(result);
            outer.loaded = true;
        }

        @Override // unnamed.AbstractWeakSendListener
        public final void onError(Object caller, Object request, Throwable failure) {
            MyOfficeSettingsLoader loader = (MyOfficeSettingsLoader) caller;
            GetMyOfficeSettingsRequest req = (GetMyOfficeSettingsRequest) request;

            boolean isRemoteError = failure instanceof RemoteErrorException;
            MyOfficeSettingsLoader outer = MyOfficeSettingsLoader.this;
            // errorHandler gets no details of the failure, and loaded turns false only after the
            // handler returns.
            outer.errorHandler.invoke();
            outer.loaded = false;
        }
    }

    public final Function0<Unit> errorHandler;
    public boolean loaded;
    public final ProgressPanel progressPanel;
    public final SwipeRefreshLayout refreshLayout;
    public final Function1<MyOfficeSettingsMto, Unit> successHandler;

    public MyOfficeSettingsLoader(ProgressPanel progressPanel, SwipeRefreshLayout refreshLayout, Function1<MyOfficeSettingsMto, Unit> successHandler, Function0<Unit> errorHandler) {
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
        // Starts as true before any request has run.
        this.loaded = true;
    }
}
