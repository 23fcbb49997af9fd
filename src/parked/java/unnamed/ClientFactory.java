package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

/**
 * The other roles of ClientFactory (the client provider of a dependency graph, a filter that passes
 * while a source is empty), library internals the app never runs.
 */
public final class ClientFactory implements Filter, Provider2 {
    public final int mode;
    public final Object first;
    public final Object second;

    public ClientFactory(LazyDelegate lazyDelegate, EmptyAware emptyAware) {
        this.mode = 3;
        Preconditions.checkNotNull(lazyDelegate, "indicator must be not null!");
        Preconditions.checkNotNull(emptyAware, "EmptyAware must be not null!");
        this.first = lazyDelegate;
        this.second = emptyAware;
    }

    @Override // unnamed.Filter
    public final boolean test(Object t) {
        // Passes when the first filter accepts, or when it rejects but the second source is empty.
        if (!((Filter) this.first).test(t)) {
            if (!((EmptyAware) this.second).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        Object context = ((Provider2) this.first).get();
        Object holder = ((Provider2) this.second).get();
        // Each call builds a new ApiClient. The context provider is asked before the holder
        // provider.
        return new ApiClient((Context) context, (DependencyHolder) holder);
    }
}
