/*
 * Keeps an advertising details screen state in a LiveData and starts the coroutines that fill it.
 * The constructor injects the dispatcher, messenger and advertisement service, and launches an
 * initialization job on that dispatcher. It then either applies a supplied advertisement at once
 * or launches a job to fetch one. The static accessors and runOnDispatcher let those coroutine
 * classes reach the private injected fields.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto;
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto;

public final class AdvertisingViewModel extends ViewModel
{
	public final StateHolderImpl stateHolder;
	public final String productAdvertisingId;
	public final AdvertisingPlaceMto advertisingPlace;
	public final MutableLiveData<AdvertisingDetailsScreenState> stateFlow;
	@TypedExtraAnnotation
	private CoroutineDispatcher dispatcher;
	@TypedExtraAnnotation
	private Messenger messenger;
	@TypedExtraAnnotation
	private AdvertisementService advertisementService;

	public AdvertisingViewModel(ProductAdvertisingMto productAdvertising, String productAdvertisingId, AdvertisingPlaceMto advertisingPlace) {
		this.stateHolder = new StateHolderImpl();
		this.productAdvertisingId = productAdvertisingId;
		this.advertisingPlace = advertisingPlace;
		stateFlow = new MutableLiveData<>(new AdvertisingDetailsScreenState(0));
		// Injection must happen before the dispatcher is read on the next lines; otherwise the
		// launches below would be handed a null dispatcher.
		InjectionHelper.injectInstance(this, AdvertisingViewModel.class, this);
		CoroutineScope scope = ViewModelKt.getViewModelScope(this);
		CoroutineDispatcher coroutineDispatcher = this.dispatcher;
		BuildersKt.launch(scope, coroutineDispatcher, CoroutineStart.DEFAULT, new InitializeAdvertisingCoroutine(this));
		if (productAdvertising != null) {
			updateAdvertisement(productAdvertising, true);
		} else {
			// EmptyCoroutineContext adds nothing, so this job runs with the viewModelScope's own
			// context rather than the injected dispatcher.
			BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdvertisingDetailsUpdateCoroutine(this));
		}
	}

	public static final AdvertisementService getAdvertisementService(AdvertisingViewModel advertisingViewModel)
	{
		return advertisingViewModel.advertisementService;
	}

	public static final Messenger getMessenger(AdvertisingViewModel advertisingViewModel)
	{
		return advertisingViewModel.messenger;
	}

	/**
	 * Suspends the caller while FetchProductAdvertisingJob runs on the injected dispatcher, and
	 * returns withContext's result or its suspension marker.
	 */
	public static final Object runOnDispatcher(AdvertisingViewModel advertisingViewModel, Continuation continuation)
	{
		CoroutineDispatcher coroutineDispatcher = advertisingViewModel.dispatcher;
		return BuildersKt.withContext(coroutineDispatcher, new FetchProductAdvertisingJob(advertisingViewModel), continuation);
	}

	/**
	 * Replaces the state with a copy carrying the new advertisement and the initial flag; if the
	 * LiveData holds null, it stays null. setValue is main-thread only, so the constructor path
	 * that calls this must also run there.
	 */
	public final void updateAdvertisement(ProductAdvertisingMto productAdvertisingMto, boolean initial) {
		MutableLiveData<AdvertisingDetailsScreenState> liveData = stateFlow;
		AdvertisingDetailsScreenState state = liveData.getValue();
		liveData.setValue(state != null ? AdvertisingDetailsScreenState.copy(state, productAdvertisingMto, Boolean.valueOf(initial), false, 4) : null);
	}
}
