/*
 * Wraps another type and forwards to it, rebuilding the wrapper only when attributes or
 * nullability actually change.
 */
package unnamed;

abstract public class DelegatingType extends DelegatingKotlinType {

  public final KotlinTypeBase delegate;

  public DelegatingType(KotlinTypeBase delegate) {
    super();
    RuntimeChecks.checkNotNullParameter("delegate", delegate);
    this.delegate = delegate;
  }

  @Override
  public final KotlinTypeBase getDelegate() {
    return this.delegate;
  }

  @Override
  public final KotlinTypeBase withAttributes(ClassDescriptorHolder newAttributes) {
    RuntimeChecks.checkNotNullParameter("newAttributes", newAttributes);
    // Compared by reference, so passing the current getConstructor() value returns this unchanged.
    return newAttributes != getConstructor() ? new AttributedType(this, newAttributes) : this;
  }

  @Override
  public final KotlinTypeBase withNullability(boolean newNullability) {
    // A changed nullability is applied to the delegate, and then this type's getConstructor()
    // value is reattached as attributes.
    return newNullability == isMarkedNullable() ? this : delegate.withNullability(newNullability).withAttributes(getConstructor());
  }
}
