/*
 * Holds the ProxySource that subclasses delegate to. Construction throws NullPointerException with
 * a message when the delegate is null.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * Base class for a proxy that delegates to another proxy.
 */
public class DelegatingProxy implements ProxySource {

    public final ProxySource delegate;

    public DelegatingProxy(ProxySource delegate) {
        Preconditions.checkNotNull(delegate, "proxy delegate must be not null!");
        this.delegate = delegate;
    }
}
