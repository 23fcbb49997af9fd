/*
 * Holds a lazily computed scope. The constructor wraps "apply scopeComputation to refiner" in a
 * lazy value obtained from the storage manager. getScope reads that value through the single
 * property descriptor built in the static block. getScope passes the module's built-ins to the
 * caller's refiner, but the computation itself uses the refiner given at construction.
 */
package unnamed;

public final class LazyScopeHolder<T extends AnnotationsHolder> {
    /**
     * One-element array describing the delegated property scopeForOwnerModule; getScope passes
     * element 0 when it reads the lazy value.
     */
    public static final PropertyRef<Object>[] DELEGATED_PROPERTIES;
    public static final Companion COMPANION;
    public final Binding2 moduleDescriptor;
    public final LazyValue scope;
    public final Converter4<TypeSystemBase, T> scopeComputation;
    public final TypeSystemBase refiner;

    static {
        ReflectionProvider provider = ReflectionSupport.FACTORY;
        TypeRef owner = provider.getOrCreateClass(LazyScopeHolder.class);
        DELEGATED_PROPERTIES = new PropertyRef[]{provider.property(new PropertyRefImpl(owner, "scopeForOwnerModule",
                "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"))};
        COMPANION = new Companion();
    }

    public final T getScope(TypeSystemBase kotlinTypeRefiner) {
        NullChecks.checkParameterNotNull("kotlinTypeRefiner", kotlinTypeRefiner);
        kotlinTypeRefiner.checkTypeParameter(ModuleUtils.builtInsOf(this.moduleDescriptor));
        PropertyRef<Object> property = DELEGATED_PROPERTIES[0];
        return (T) SecurityHelper.callWith(this.scope, property);
    }

    public LazyScopeHolder(Binding2 moduleDescriptor, LazyStorage storageManager, Converter4 scopeComputation, TypeSystemBase refiner) {
        super();
        this.moduleDescriptor = moduleDescriptor;
        this.scopeComputation = scopeComputation;
        this.refiner = refiner;
        // invoke reads the holder's fields through LazyScopeHolder.this when it runs, so it sees
        // the scopeComputation and refiner assigned above.
        final class ScopeProvider extends AbstractLambda<T> implements NoArgFunction<T> {
            public ScopeProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LazyScopeHolder<T> holder = LazyScopeHolder.this;
                return (T) holder.scopeComputation.convert2(holder.refiner);
            }
        }
        this.scope = storageManager.createLazyValue(new ScopeProvider());
    }

    /**
     * throw null raises NullPointerException, so this constructor can never finish.
     */
    public LazyScopeHolder() {
        throw null;
    }

    public static final class Companion {
    }

}
