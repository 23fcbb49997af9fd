/*
 * Base for references to mutable properties that route all access through a reflected counterpart:
 * computeReflected asks the shared factory for it, getter and setter take it from reflected(), and
 * invoke calls that getter on the given object.
 */
package unnamed;

public abstract class AbstractPropertyReference extends PropertyReferenceBase implements MutablePropertyType {
    @Override
    public final CallableType computeReflected() {
        return ReflectionHolder.factory.mutableProperty(this);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((BindingDescriptor) this).getter().call(obj);
    }

    @Override
    public final PropertyType.GetterType getter() {
        return ((MutablePropertyType) reflected()).getter();
    }

    @Override
    public final MutablePropertyType.SetterType setter() {
        return ((MutablePropertyType) reflected()).setter();
    }

    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
