/*
 * Singleton function reference that adapts FlowCollector.emit to a three-argument function. invoke
 * casts its first argument to FlowCollector, passes the value and the continuation through, and
 * returns whatever emit returns.
 */
package unnamed;

public final class EmitFunction extends FunctionReference2
        implements Function3 {

    public static final EmitFunction INSTANCE = new EmitFunction(3, FlowCollector.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }

    public EmitFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
