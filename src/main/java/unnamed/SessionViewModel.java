package unnamed;

public final class SessionViewModel extends Dialogs {

    public final u60<CashbackUiState> state;

    @TypedExtraAnnotation
    private Ss dispatcher;

    @TypedExtraAnnotation
    private Messenger messenger;

    public final CashbackStore store;

    /**
     * Store and the Loading state are set before injection. dispatcher and messenger are set only
     * by injectInstance.
     */
    public SessionViewModel() {
        super(0);
        store = new CashbackStoreImpl();
        state = new u60<>(CashbackUiState.Loading.INSTANCE);
        InjectionHelper.injectInstance(this, SessionViewModel.class, this);
    }

    /**
     * Runs the loyalty-program fetch on the injected dispatcher. If injection never set it, the
     * call throws instead of running.
     */
    public static final Object loadData(SessionViewModel viewModel, zs continuation) {
        Object b;
        Ss dispatcher = viewModel.dispatcher;
        if (dispatcher != null) {

            LoyaltyProgramFetchCoroutine fs = new LoyaltyProgramFetchCoroutine(viewModel, null);

            b = B9.t(dispatcher, fs, continuation);
        } else {
            PR.l("dispatcher");
            throw null;
        }

        return b;
    }

    public static final Messenger getMessenger(SessionViewModel viewModel) {
        return viewModel.messenger;
    }

    /**
     * Same shape as loadData, but runs the refresh coroutine. It also throws without an injected
     * dispatcher.
     */
    public static final Object refreshData(SessionViewModel viewModel, zs continuation) {

        Ss dispatcher = viewModel.dispatcher;

        if (dispatcher != null) {
            LoyaltyProgramRefreshCoroutine refresh = new LoyaltyProgramRefreshCoroutine(viewModel, null);
            return B9.t(dispatcher, refresh, continuation);
        } else {
            PR.l("dispatcher");
            throw null;
        }

    }
}
