package unnamed;

public final class InputForwarder extends AbstractLambda implements Converter4 {
    public final InputHost owner;

    public InputForwarder(InputHost host) {
        super(1);
        this.owner = host;
    }

    /**
     * Passes each string to the owner's listener and returns Unit.
     */
    @Override
    public final Object convert2(Object obj) {
        String str = (String) obj;
        Intrinsics.f("it", str);
        owner.listener.onInput(str);
        return Unit.a;
    }
}
