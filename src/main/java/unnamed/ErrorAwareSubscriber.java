/*
 * A channel subscriber whose isError answer is whatever the inherited fail method returns for the
 * given throwable.
 */
package unnamed;

public final class ErrorAwareSubscriber<T> extends ChannelCollector<T> {

    @Override
    public final boolean isError(Throwable type) {
        return fail(type);
    }

    public ErrorAwareSubscriber(Continuation uCont, Events delegate) {
        super(uCont, delegate);
    }
}
