/*
 * One-argument function that returns the boolean builtin type of the given UnitSource. If there is
 * none, it reports through UnitSource.reportNull(64) and then throws a NullPointerException.
 */
package unnamed;

public final class BooleanTypeLookup extends FunctionBase implements Continuation2 {
    public static final BooleanTypeLookup INSTANCE = new BooleanTypeLookup(1);

    public BooleanTypeLookup(int arity) {
        super(arity);
    }

    @Override // unnamed.Continuation2
    public final Object invoke(Object obj) {
        UnitSource source = (UnitSource) obj;
        CheckUtils.checkParameter("$this$null", source);
        SupertypeInfo type = source.getBuiltinType(BuiltinPrimitive.BOOLEAN);
        if (type != null) {
            return type;
        }
        UnitSource.reportNull(64);
        throw null;
    }
}
