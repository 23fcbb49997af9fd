/*
 * Zero-argument function that, on each invoke, loads the items for its key from the owner's
 * container through the owner's components loader, then copies them into a list.
 */
package unnamed;

public final class ListSupplier extends AbstractLambda implements Function0
{
	public final DescriptorOwner owner;
	public final ElementKey key;

	public ListSupplier(DescriptorOwner owner, ElementKey key)
	{
		super(0);
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final Object invoke()
	{
		final DescriptorOwner owner = this.owner;
		return CollectionsKt.toList((Iterable) owner.context.components.loader.load(owner.container, this.key));
	}
}
