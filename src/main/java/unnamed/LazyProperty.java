/*
 * Property that reads a receiver's value through a PropertyGetter created lazily on first use.
 * Both constructors check their arguments, then set up that getter in LazyMode.PUBLICATION. get,
 * getGetter and getImplGetter all use the one getter, and the getter's invoke calls back through
 * the same lazy value, so property and getter share a single instance.
 */
package unnamed;

public class LazyProperty<T, V> extends PropertyImpl<V> implements Property1<T, V> {
    /**
     * Created on the first getValue. Every accessor goes through it, so changing how it is built
     * changes get, invoke and both getter accessors together.
     */
    public final LazyValue<PropertyGetter<T, V>> lazyValue;

    /**
     * Builds from a container, a name and a signature. The fourth argument is passed to the
     * superclass without a check.
     */
    public LazyProperty(DeclarationContainer gv, String str, String signature, Object obj) {
        super(gv, str, signature, obj);
        Preconditions.checkNotNull("container", gv);
        Preconditions.checkNotNull("name", str);
        Preconditions.checkNotNull("signature", signature);
        LazyMode reentrantSafe = LazyMode.PUBLICATION;
        this.lazyValue = LazyFactory.create(reentrantSafe, new wJ() {
            @Override
            public final Object c() {
                return new PropertyGetter(LazyProperty.this);
            }
        });
        LazyFactory.create(reentrantSafe, new wJ() {
            @Override
            public final Object c() {
                return LazyProperty.this.computeField();
            }
        });
    }

    @Override
    public final V get(T t) {
        return this.lazyValue.getValue().callGetter(t);
    }

    @Override
    public final PropertyImpl.Getter getImplGetter() {
        return (PropertyGetter<T, V>) this.lazyValue.getValue();
    }

    @Override
    public final Property1.Getter getGetter() {
        return (PropertyGetter<T, V>) this.lazyValue.getValue();
    }

    /**
     * Builds from a container and a PropertyInfo descriptor instead of a name and a signature. The
     * getter is set up the same way.
     */
    public LazyProperty(DeclarationContainer gv, PropertyInfo propertyInfo) {
        super(gv, propertyInfo);
        Preconditions.checkNotNull("container", gv);
        Preconditions.checkNotNull("descriptor", propertyInfo);
        LazyMode reentrantSafe = LazyMode.PUBLICATION;
        this.lazyValue = LazyFactory.create(reentrantSafe, new wJ() {
            @Override
            public final Object c() {
                return new PropertyGetter(LazyProperty.this);
            }
        });
        LazyFactory.create(reentrantSafe, new wJ() {
            @Override
            public final Object c() {
                return LazyProperty.this.computeField();
            }
        });
    }

    /**
     * Getter view of a LazyProperty. getProperty and getPropertyImpl both return the owning
     * property, and invoke delegates to that property's lazy getter's callGetter.
     */
    public static final class PropertyGetter<T, V> extends PropertyImpl.Getter<V> implements Property1.Getter<T, V> {
        public final LazyProperty<T, V> property;

        public PropertyGetter(LazyProperty<T, ? extends V> property) {
            Preconditions.checkNotNull("property", property);
            this.property = (LazyProperty<T, V>) property;
        }

        @Override
        public final XV getProperty() {
            return this.property;
        }

        @Override
        public final V invoke(T t) {
            return this.property.lazyValue.getValue().callGetter(t);
        }

        @Override
        public final PropertyImpl getPropertyImpl() {
            return this.property;
        }
    }
}
