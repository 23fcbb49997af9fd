/*
 * Computes a type's supertypes lazily and once, through a lazy value that the given StorageManager
 * builds from two callbacks. InitialSupertypes wraps the subclass's computeSupertypes result in a
 * Supertypes object whose visible list starts as a single cyclic-supertypes error type.
 * SupertypesProcessor then runs the subclass's loop check, falls back to the declaration
 * superclass when nothing was computed, applies filterSupertypes and stores the result in that
 * same object. getSupertypes reads the list from the lazy value, so subclasses supply only the
 * computation and any hooks they override.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * The base class for most implementations of {@link TypeDescriptor}.
 * <p>
 * Purpose:
 * <p>
 * It stores type's supertypes value, lazily computes it and simplifies implementation of
 * {@link TypeDescriptor#getSupertypes()}.
 *
 * @see TypeDescriptor
 * @see AbstractType
 */
public abstract class AbstractTypeConstructor extends TypeDescriptor {

    /**
     * The supertypes of this type.
     */
    public final LazyValue<Supertypes> supertypes;

    public AbstractTypeConstructor(StorageManager storageManager) {
        Intrinsics.checkNotNullParameter("storageManager", storageManager);
        supertypes = (LazyValue<Supertypes>) (LazyValue) storageManager.createLazyValue(new InitialSupertypes(), new SupertypesProcessor());
    }

    public abstract LoopChecker getLoopChecker();

    public abstract Collection<AbstractType> computeSupertypes();

    public Collection getDefaultSupertypes() {
        return EmptyLists.EMPTY;
    }

    public AbstractType getDeclarationSuperclass() {
        return null;
    }

    public List<AbstractType> filterSupertypes(List<AbstractType> list) {
        return list;
    }

    /**
     * By default a reported loop is ignored apart from the null check; subclasses can override
     * this to react.
     */
    public void reportLoop(AbstractType type) {
        Intrinsics.checkNotNullParameter("type", type);
    }

    @Override
    public final List<AbstractType> getSupertypes() {
        // Until SupertypesProcessor has stored its list, this returns the single cyclic-supertypes
        // error placeholder set in the Supertypes constructor.
        return (List<AbstractType>) supertypes.get().supertypes;
    }

    public static final class Supertypes {

        public final Collection<AbstractType> allSupertypes;
        /**
         * This list is mutable: it starts as the error placeholder and is replaced by
         * SupertypesProcessor, while allSupertypes keeps the unfiltered computed collection.
         */
        public List<? extends AbstractType> supertypes;

        public Supertypes(Collection<? extends AbstractType> allSupertypes) {
            Intrinsics.checkNotNullParameter("allSupertypes", allSupertypes);
            this.allSupertypes = (Collection<AbstractType>) allSupertypes;
            supertypes = ParameterUtils.singletonList(ErrorTypes.CYCLIC_SUPERTYPES_ERROR);
        }
    }

    final class InitialSupertypes extends AbstractLambda implements Function0 {
        public InitialSupertypes() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new Supertypes(computeSupertypes());
        }
    }

    final class SupertypesProcessor extends AbstractLambda implements Converter4 {
        public SupertypesProcessor() {
            super(1);
        }

        @Override
        public final Object convert2(Object obj) {
            Supertypes supertypes = (Supertypes) obj;
            Intrinsics.checkNotNullParameter("supertypes", supertypes);

            AbstractTypeConstructor typeConstructor = AbstractTypeConstructor.this;
            LoopChecker loopChecker = typeConstructor.getLoopChecker();
            NeighborsProvider neighborsProvider = new NeighborsProvider(typeConstructor);
            LoopReporter loopReporter = new LoopReporter(typeConstructor);
            Collection allSupertypes = supertypes.allSupertypes;
            // The loop check runs on the computed collection before the empty fallback below, so a
            // declaration superclass added there is never loop-checked.
            loopChecker.check(typeConstructor, allSupertypes, neighborsProvider, loopReporter);
            List mutableList = null;
            // With no computed supertypes, a non-null declaration superclass becomes the only
            // entry and otherwise the list is empty; the Supertypes.allSupertypes field itself is
            // left unchanged.
            if (allSupertypes.isEmpty()) {
                AbstractType declarationSuperclassOrNull = typeConstructor.getDeclarationSuperclass();
                List mutableList2 = declarationSuperclassOrNull != null ? ParameterUtils.singletonList(declarationSuperclassOrNull) : null;
                allSupertypes = (Collection) (mutableList2 == null ? EmptyLists.EMPTY : mutableList2);
            }
            // A List is passed to filterSupertypes as it is, and any other collection is first
            // copied into a list by CollectionHelper.toList.
            if (allSupertypes instanceof List) {
                mutableList = (List) allSupertypes;
            }
            List<AbstractType> filterSupertypes = typeConstructor.filterSupertypes(mutableList == null ? CollectionHelper.toList((Iterable) allSupertypes) : mutableList);
            Intrinsics.checkNotNullParameter("<set-?>", filterSupertypes);
            supertypes.supertypes = filterSupertypes;
            return Unit.INSTANCE;
        }
    }
}
