/*
 * No-argument function whose invoke does one of two things, chosen by kind, casting the three
 * stored objects to the types that branch expects. Kind 0 runs a ReturnValueSupplier through the
 * presenter's dispatcher. Any other kind resolves the session's certificate list against the
 * endpoint host through the checker's invoker.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

public final class DualValueTask extends AbstractLambda implements Function0 {
    public final int kind;
    public final  Object first;
    public final  Object second;
    public final  Object third;

    /**
     * Arguments must match the types for the chosen kind, or invoke throws ClassCastException.
     */
    public DualValueTask(Object first, Object second, Object third, int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Presenter presenter = (Presenter)this.first;
                return presenter.owner.context.dispatcher.execute(new ReturnValueSupplier(presenter, (TaskInput)this.second, (TaskOutput)this.third));
            default:
                ReflectiveInvoker trustedChainRootCaPems = ((CertificateChecker)this.first).invoker;
                Intrinsics.c(trustedChainRootCaPems);
                List<Certificate> arrayList = ((SessionInfo)this.second).certificates();
                String hostname = ((Endpoint)this.third).url.host;

                return trustedChainRootCaPems.resolve(hostname, arrayList);
        }
    }
}
