/*
 * Holds the cashback tab's LiveData state, starting at Loading, and the handler that screen
 * failures go to. The constructor calls InjectionHelper.injectInstance last. loadData and
 * refreshData run their fetch coroutines on the injected dispatcher through withContext, and
 * getMessenger exposes the private messenger to code outside the class.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;

public final class CashbackViewModel extends ViewModel {

    public final MutableLiveData<CashbackUiState> state;

    @TypedExtraAnnotation
    private CoroutineDispatcher dispatcher;

    @TypedExtraAnnotation
    private Messenger messenger;

    /**
     * store is the CashbackErrorHandler created in the constructor; update's failure handler
     * passes errors to it.
     */
    public final ThrowableCallback store;

    /**
     * The loyalty program the cashback menu shows; null until one has been loaded.
     */
    public final MutableLiveData<LoyaltyProgramMto> partners = new MutableLiveData<>();

    /**
     * Store and the Loading state are set before injection. dispatcher and messenger are set only
     * by injectInstance.
     */
    public CashbackViewModel() {
        store = new CashbackErrorHandler();
        state = new MutableLiveData<>(CashbackUiState.Loading.INSTANCE);
        InjectionHelper.injectInstance(this, CashbackViewModel.class, this);
    }

    /**
     * Runs the loyalty-program fetch on the injected dispatcher. If injection never set it, the
     * call throws instead of running.
     */
    public static final Object loadData(CashbackViewModel viewModel, Continuation continuation) {
        Object b;
        CoroutineDispatcher dispatcher = viewModel.dispatcher;
        if (dispatcher != null) {

            LoyaltyProgramFetchCoroutine fs = new LoyaltyProgramFetchCoroutine(viewModel, null);

            // withContext moves to the dispatcher and returns either the fetched program or the
            // suspension marker, which the Kotlin caller passes on unchanged.
            b = BuildersKt.withContext(dispatcher, fs, continuation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dispatcher");
            throw null;
        }

        return b;
    }

    /**
     * A static accessor for the private messenger; it returns null if injection has not set it.
     */
    public static final Messenger getMessenger(CashbackViewModel viewModel) {
        return viewModel.messenger;
    }

    /**
     * Same shape as loadData, but runs the refresh coroutine. It also throws without an injected
     * dispatcher.
     */
    public static final Object refreshData(CashbackViewModel viewModel, Continuation continuation) {

        CoroutineDispatcher dispatcher = viewModel.dispatcher;

        if (dispatcher != null) {
            LoyaltyProgramRefreshCoroutine refresh = new LoyaltyProgramRefreshCoroutine(viewModel, null);
            return BuildersKt.withContext(dispatcher, refresh, continuation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dispatcher");
            throw null;
        }

    }
}
