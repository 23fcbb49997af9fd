/*
 * Holds an OptionConfig behind the TargetConfig interface. Its Builder is seeded from an existing
 * config through create and produces a new holder with build.
 */
package unnamed;

public class ValueHolder5 implements TargetConfig {

    public final OptionConfig value;

    public ValueHolder5(final OptionConfig value) {
        this.value = value;
    }

    @Override
    public final OptionConfig getConfig() {
        return value;
    }

    public static final class Builder implements Boundable<ValueHolder5> {

        public final EditableOptions store = EditableOptions.create();

        /**
         * The source visits its options with a callback that holds the new builder and the source.
         * The builder's store starts empty before the visit.
         */
        public static ValueHolder5.Builder create(final OptionConfig source) {
            final var this_ = new ValueHolder5.Builder();

            source.visitOptions(
                    new OptionCopyCallback(
                            this_,
                            source)
            );

            return this_;
        }

        public final ValueHolder5 build() {
            // Each build wraps ImmutableOptions.copyOf(store), so later changes to store go into a
            // separate call.
            return new ValueHolder5(ImmutableOptions.copyOf(store));
        }

        // Не поддерживается: всегда бросает NullPointerException.
        @Override
        public final ChildCallback getBounds() {
            throw null;
        }

    }

}
