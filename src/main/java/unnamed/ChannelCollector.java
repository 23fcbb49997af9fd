/*
 * Holds the source passed in as continuation and exposes it through f only when it also implements
 * at. Both q and t convert the value with B9.p first: t hands the result straight to the source's
 * k, while q routes it through s31.g and ur.y.
 */
package unnamed;

public class ChannelCollector<T> extends j0<T> implements at {
    public final zs<T> source;

    public ChannelCollector(zs continuation, Ns context) {
        super(context, true);
        this.source = continuation;
    }

    @Override
    public final boolean M() {
        return true;
    }

    @Override
    public final at f() {
        zs<T> producer = this.source;

        return (at) ((producer instanceof at) ? producer : null);
    }

    @Override
    public void q(Object value) {
        zs<T> continuation = this.source;

        ur.y(s31.g(continuation), B9.p(value), null);
    }

    @Override
    public void t(Object value) {

        this.source.k(B9.p(value));

    }
}
