/*
 * Dispatches each invoke call by the variant fixed at construction. Variant 0 looks up stored data
 * by a qualified name and builds and initializes a feature from it. Variant 2 passes a job's
 * completion outcome on to a result future. Any other variant returns null. The context object is
 * cast to the type that variant expects, so a handler built with the wrong context fails with
 * ClassCastException on its first call.
 */
package unnamed;

import java.io.InputStream;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The other roles of ActionHandler (kotlin-reflect's package fragment lookup of case 0, work-runtime's
 * job completion of case 2), library internals the app never runs.
 */
public final class ActionHandler {
    public final int variant;
    public final Object defaultContext;

    public ActionHandler(int variant, Object defaultContext) {
        this.variant = variant;
        this.defaultContext = defaultContext;
    }

    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                QualifiedName fqName = (QualifiedName) obj;
                String str = "fqName";
                Intrinsics.checkNotNullParameter(fqName, str);
                ProviderHolder providerHolder = (ProviderHolder) ((FragmentState)this.defaultContext);
                // A null stream means nothing is stored under that name, so the call returns null
                // without touching components.
                InputStream inputStream = providerHolder.resources.findData(fqName);
                MintFeature mintFeature = inputStream != null ?
                        MintFeature.Companion.create
                                (fqName, providerHolder.key, providerHolder.config, inputStream) :
                        null;
                if (mintFeature != null) {
                    Components components = ((FragmentState)this.defaultContext).components;
                    // components must be set before the first variant-0 call that finds data;
                    // otherwise an uninitialized-property exception is raised.
                    if (components != null) {
                        mintFeature.initialize(components);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("components");
                        throw null;
                    }
                }
                return mintFeature;
            }
            case 2: {
                Throwable throwable = (Throwable) obj;
                CompletionHolder completionHolder = (CompletionHolder) defaultContext;
                ResultFuture future;
                // A null throwable means normal completion, so the future must already be done or
                // the requirement fails.
                if (throwable == null) {
                    boolean done = completionHolder.future.isDone();
                    if (!done) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else {
                    // Cancellation cancels the future instead of recording an exception.
                    if (throwable instanceof CancellationException) {
                        completionHolder.future.cancel(true);
                    } else {
                        future = completionHolder.future;
                        // The cause is unwrapped where present, so a wrapper reports its
                        // underlying failure. A throwable without a cause is stored as it is.
                        Throwable throwable1 = throwable.getCause();
                        if (throwable1 == null) {
                            throwable1 = throwable;
                        }
                        future.setException(throwable1);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
