/*
 * Base for sinks that pass close, flush and timeout straight to a required non-null delegate;
 * toString shows the subclass's simple name around the delegate, such as "Foo(delegate)".
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSink implements DataSink {
    public final DataSink delegate;

    public ForwardingSink(DataSink delegate) {
        Intrinsics.checkNotNullParameter("delegate", delegate);
        this.delegate = delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public final SinkTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
