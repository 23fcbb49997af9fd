/*
 * On c(), builds a ComponentTask from the captured owner, source and value holder and passes it to
 * createLazy on the owner's context component storage, returning that call's result. Construction
 * only stores the three references.
 */
package unnamed;

public final class ComponentLambda extends ArityFunction implements wJ {
    public final ComponentOwner holder;
    public final ComponentSource source;
    public final ValueHolder6<ComponentSpec> valueHolder;

    public ComponentLambda(ComponentOwner owner, ComponentSource componentSource, ValueHolder6<ComponentSpec> valueHolder6) {
        super(0);
        this.holder = owner;
        this.source = componentSource;
        this.valueHolder = valueHolder6;
    }

    @Override
    public final Object c() {
        ComponentOwner owner = this.holder;
        return owner.context.components.storage.createLazy(new ComponentTask(owner, this.source, this.valueHolder));
    }
}
