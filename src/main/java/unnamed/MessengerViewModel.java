package unnamed;

/**
 * ViewModel мессенджера.
 */
public final class MessengerViewModel extends FragmentEvent {

    @Injected
    private Dispatcher dispatcher;

    @Injected
    private Messenger messenger;

    public final MessengerStore store;

    public final StateHolder<MessengerState> state;

    /**
     * Доступ к messenger для вспомогательных классов.
     */
    public static final Messenger getMessenger(MessengerViewModel $this) { return $this.messenger; }

    /**
     * Выполняет блок на внедрённом dispatcher.
     */
    public static final Object dispatch(MessengerViewModel $this, SuspendContinuation continuation) {
        Dispatcher dispatcher = $this.dispatcher;
        if (dispatcher != null) {
            // The block runs on the injected dispatcher, and the result is the suspend value of
            // withContext.
            return (Object)CoroutineBuilders.withContext(dispatcher, new DispatchBlock($this, null), continuation);
        } else {
            // If injection did not set the dispatcher, this throws. The throw null only satisfies
            // the compiler, since that call never returns.
            NullChecks.throwUninitialized("dispatcher");
            throw null;
        }
    }

        public MessengerViewModel() {
            // The store and the initial state must exist before injection and collection start,
            // because the launched collector uses them.
            this.store = (MessengerStore)(new MessengerStoreImpl());
            this.state = new StateHolder<>(new MessengerState(0));
            // Injection must run before launch, so messenger and dispatcher are set before
            // StateCollector can use them.
            InjectionHelper.injectInstance((Object)this, (Class)(MessengerViewModel.class), (Object)this);
            CoroutineLauncher.launch(this, new StateCollector(this, null));
        }

    }
