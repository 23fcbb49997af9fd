/*
 * A one-argument function whose kind picks its behaviour: 0 returns the module built-ins'
 * invariant array type of the target's type, any other kind resumes the target continuation with
 * Unit and returns Unit.
 */
package unnamed;

public final class ProxyFunction extends AbstractLambda implements Converter4 {

	public final int kind;
	public final Object target;

	@Override
	public final Object invoke(Object a1) {
		switch (kind) {
			case 0: {
				ModuleDescriptor module = (ModuleDescriptor) a1;
				Intrinsics.f("module", module);
				return module.getBuiltIns().getArrayType(Variance.INVARIANT, ((GenericSignatureParser) target).getType());
			}
			default: {
				Throwable error = (Throwable) a1;
				Unit a = Unit.INSTANCE;
				((Continuation) target).resumeWith(a);
				return Unit.INSTANCE;
			}
		}
	}

	public ProxyFunction(int i, Object thiz) {
		super(1);
		this.kind = i;
		this.target = thiz;
	}
}
