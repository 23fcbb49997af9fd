/*
 * Kotlin one-argument function that forwards a String to the owner's listener.onInput and returns
 * Unit.
 */
package unnamed;

public final class InputForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final InputHost owner;

    public InputForwarder(InputHost host) {
        super(1);
        this.owner = host;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null argument throws here, before the listener is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        owner.listener.onInput(str);
        return kotlin.Unit.INSTANCE;
    }
}
