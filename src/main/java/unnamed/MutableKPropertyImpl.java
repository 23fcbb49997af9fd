/*
 * Mutable property whose setter comes from setterLazy, which is built from a SetterFactory tied to
 * this property. builder returns that setter. The setter's call fetches the same lazy value back
 * through its property, invokes set with the receiver and the new value, and returns Unit. Both
 * constructors run the superclass constructor before checking their arguments.
 */
package unnamed;

public final class MutableKPropertyImpl<T, V> extends LazyProperty<T, V> implements Mapping<T, V> {

    public final LazyValue<MutablePropertySetter<T, V>> setterLazy =
            LazyFactory.create(SafetyMode.PUBLICATION, new SetterFactory(this));

    public MutableKPropertyImpl(DeclarationContainer container, String name, String signature, Object bound) {
        super(container, name, signature, bound);
        Intrinsics.checkParameter("container", container);
        Intrinsics.checkParameter("name", name);
        Intrinsics.checkParameter("signature", signature);
    }

    public MutableKPropertyImpl(DeclarationContainer container, Playlist descriptor) {
        super(container, descriptor);
        Intrinsics.checkParameter("container", container);
        Intrinsics.checkParameter("descriptor", descriptor);
    }

    @Override
    public final Mapping.Builder builder() {
        // The cast only narrows the lazily produced setter to the Mapping.Builder return type.
        return (MutableKPropertyImpl.MutablePropertySetter<T, V>)this.setterLazy.getValue();
    }

    public static final class MutablePropertySetter<T, V> extends PropertyImpl.Accessor<V> implements Mapping.Builder {

        public final MutableKPropertyImpl<T, V> property;

        public MutablePropertySetter(MutableKPropertyImpl<T, V> property) {
            super();
            Intrinsics.checkParameter("property", property);
            this.property = property;
        }

        @Override
        public final ArrayHolder getProperty() {
            return this.property;
        }

        @Override
        public final Object call(Object self, Object value) {
            // Reads the setter through the owning property rather than using this, so the call
            // goes to whatever instance setterLazy yields.
            MutablePropertySetter<T, V> setter = this.property.setterLazy.getValue();
            setter.set(self, value);
            return Unit.INSTANCE;
        }

        @Override
        public final PropertyImpl getImpl() {
            return this.property;
        }
    }
}
