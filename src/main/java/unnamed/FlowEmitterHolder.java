/*
 * Exposes EmitFunction.INSTANCE as a typed three-argument emitter once the static initializer has
 * run FunctionArity.check(3, …) on it.
 */
package unnamed;

public final class FlowEmitterHolder {

    public static final Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitter;

    static {
        EmitFunction function = EmitFunction.INSTANCE;
        FunctionArity.check(3, function);
        emitter = (Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object>) (Function3) function;
    }
}
