/*
 * Holds the templates screen's state in a LiveData and reloads it in the ViewModel's own coroutine
 * scope. The constructor creates the error handler and the initial state, injects the dispatcher
 * and messenger, and then starts the first reload at once. The static methods take the instance as
 * an argument and expose the private messenger and dispatcher to code outside the class.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * ViewModel списка шаблонов.
 */
public final class TemplatesViewModel extends ViewModel {

    /**
     * Set by InjectionHelper.injectInstance in the constructor; dispatch throws if it is still
     * null.
     */
    @TypedExtraAnnotation
    private CoroutineDispatcher dispatcher;

    @TypedExtraAnnotation
    private Messenger messenger;

    /**
     * Created in the constructor as a TemplatesExceptionHandler and never replaced.
     */
    public final ThrowableCallback store;

    /**
     * Never null. It starts as TemplatesState(null, false), so observers see nothing loaded and no
     * load running before the first update.
     */
    public final MutableLiveData<TemplatesState> state;

    /**
     * Доступ к messenger для вспомогательных классов.
     */
    public static final Messenger getMessenger(TemplatesViewModel $this) { return $this.messenger; }

    /**
     * Выполняет блок на внедрённом dispatcher.
     */
    public static final Object dispatch(TemplatesViewModel $this, Continuation continuation) {
        // Read once into a local, so the null check and the call see the same value.
        CoroutineDispatcher dispatcher = $this.dispatcher;
        if (dispatcher != null) {
            // The block runs on the injected dispatcher, and the result is the suspend value of
            // withContext.
            return (Object)BuildersKt.withContext(dispatcher, new DispatchBlock($this, null), continuation);
        } else {
            // If injection did not set the dispatcher, this throws. The throw null only satisfies
            // the compiler, since that call never returns.
            Intrinsics.throwUninitializedPropertyAccessException("dispatcher");
            throw null;
        }
    }

        public TemplatesViewModel() {
            // The error handler and the initial state must exist before injection and the update
            // start, because the launched update uses them.
            this.store = (ThrowableCallback)(new TemplatesExceptionHandler());
            this.state = new MutableLiveData<>(new TemplatesState(null, false));
            // Injection must run before launch, so messenger and dispatcher are set before
            // the update can use them.
            InjectionHelper.injectInstance((Object)this, (Class)(TemplatesViewModel.class), (Object)this);
            reload();
        }

    /**
     * Загружает шаблоны заново в области видимости ViewModel.
     */
    public final void reload() {
        // Each call launches a new update bound to this ViewModel. The lambda ignores its scope
        // argument and passes only the continuation to TemplatesUpdateTask.run.
        CoroutineLaunch.launchFrom(this, (scope, continuation) -> new TemplatesUpdateTask(this).run(continuation));
    }

    }
