/*
 * Builds a lazily initialised value whose variant is chosen by the mode's ordinal: 0 gives a
 * synchronized lazy, 1 a publication lazy and 2 an unsafe lazy.
 */
package unnamed;

public class LazyFactory {
    public static <T> LazyValue<T> create(LazyMode mode, ValueInitializer<? extends T> initializer) {
        // A null mode is rejected here, before ordinal() is called.
        NullChecks.checkParameter("mode", mode);
        int ordinal = mode.ordinal();
        LazyValue lazy;
        switch (ordinal) {
            case 0:
                lazy = new SynchronizedLazy<>(initializer);
                break;
            default:
                // stored as the value until the initializer has run
                CollectionsUtils placeholder = CollectionsUtils.EMPTY_INSTANCE;
                switch (ordinal) {
                    case 1: {
                        // Kinds 1 and 2 set the initializer and the placeholder after construction
                        // and return from inside the nested switch.
                        PublicationLazy publicationLazy = new PublicationLazy<>(0);
                        lazy = publicationLazy;
                        publicationLazy.initializer = initializer;
                        publicationLazy.value = placeholder;
                        return lazy;
                    }
                    case 2: {
                        UnsafeLazy unsafeLazy = new UnsafeLazy<>();
                        lazy = unsafeLazy;
                        unsafeLazy.initializer = initializer;
                        unsafeLazy.value = placeholder;
                        return lazy;
                    }
                    default:
                        // Only reached by an ordinal above 2.
                        throw new MissingBranchException();
                }
        }
        return lazy;
    }
}
