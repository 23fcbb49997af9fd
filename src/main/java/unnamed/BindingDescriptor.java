/*
 * Builds a w60 tagged Vg.a.l, either from a key's d() value with a given type and view factory, or
 * from an owner class with the fixed string "binding".
 */
package unnamed;

public final class BindingDescriptor extends w60 {
	public BindingDescriptor(final vV key,
							 final String type,
							 final String viewFactory) {
		super(Vg.a.l, ((Pn) key).d(), type, viewFactory, !(key instanceof vV) ? 1 : 0);
	}

	public BindingDescriptor(String type, Class ownerClass) {
		super(Vg.a.l, ownerClass, "binding", type, 0);
	}
}
