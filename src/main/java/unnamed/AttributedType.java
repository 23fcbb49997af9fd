/*
 * Pairs a delegate type with an attributes holder that getAttributes returns. withDelegate builds
 * a fresh wrapper around a new delegate and passes the same holder along, so swapping the delegate
 * keeps the attributes.
 */
package unnamed;

public final class AttributedType extends unnamed.DelegatingType {
    public final unnamed.ClassDescriptorHolder attributes;

    public AttributedType(unnamed.KotlinTypeBase delegate, unnamed.ClassDescriptorHolder attributes) {
        super(delegate);
        Intrinsics.f("delegate", delegate);
        Intrinsics.f("attributes", attributes);
        this.attributes = attributes;
    }

    @Override
    public final unnamed.ClassDescriptorHolder getAttributes() {
        return this.attributes;
    }

    @Override
    public final unnamed.DelegatingKotlinType withDelegate(unnamed.KotlinTypeBase delegate) {
        return new unnamed.AttributedType(delegate, this.attributes);
    }
}
