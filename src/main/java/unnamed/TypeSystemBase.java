/*
 * Type refiner whose refine hands every type to the abstract refineType, with further hooks for
 * class ids, modules, descriptors and supertypes. DefaultTypeSystem is the shared identity
 * version: its checks do nothing, supertypes come straight from the class descriptor's type
 * constructor, and types come back unchanged.
 */
package unnamed;

import java.util.Collection;

public abstract class TypeSystemBase extends TypeRefinerBase {
    @Override
    public AbstractType refine(TypeNode type) {
        return refineType(type);
    }

    public abstract void checkClassId(ClassIdRef classId);

    public abstract void checkModule(ModuleRef module);

    public abstract void refineDescriptor(DescriptorRef descriptor);

    public abstract Collection<AbstractType> refineSupertypes(Binding2 classDescriptor);

    public abstract AbstractType refineType(TypeNode type);

    public static final class DefaultTypeSystem extends TypeSystemBase {
        public static final DefaultTypeSystem INSTANCE = new DefaultTypeSystem();

        @Override
        public final void checkClassId(ClassIdRef classId) {
        }

        @Override
        public final void checkModule(ModuleRef module) {
        }

        @Override
        public final void refineDescriptor(DescriptorRef descriptor) {
            Intrinsics.f("descriptor", descriptor);
        }

        @Override
        public final Collection<AbstractType> refineSupertypes(Binding2 binding2) {
            Intrinsics.f("classDescriptor", binding2);
            // The supertypes are whatever the descriptor's type constructor reports, passed to
            // Intrinsics.e before being returned.
            Collection<AbstractType> supertypes = binding2.getTypeConstructor().getSupertypes();
            Intrinsics.e("getSupertypes(...)", supertypes);
            return supertypes;
        }

        @Override
        public final AbstractType refineType(TypeNode x) {
            Intrinsics.f("type", x);
            // Returns the same object, cast; a TypeNode that is not an AbstractType throws
            // ClassCastException.
            return (AbstractType) x;
        }
    }
}
