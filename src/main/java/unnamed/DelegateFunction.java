/*
 * One-argument function that rejects null, casts its argument to AbstractType and returns what the
 * wrapped FunctionTarget's apply gives for it.
 */
package unnamed;

public final class DelegateFunction extends AbstractLambda implements Converter4 {
    public DelegateFunction(FunctionTarget target) {
        super(1);
        this.target = target;
    }

    public final FunctionTarget target;

    @Override
    public Object invoke(Object abstractType) {
        Intrinsics.checkNotNull(abstractType);
        return target.apply((AbstractType) abstractType);
    }
}
