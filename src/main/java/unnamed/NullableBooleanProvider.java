/*
 * Supplies a Boolean that may be null; the nested singleton always answers null.
 */
package unnamed;

public interface NullableBooleanProvider {
    Boolean get();

    public final class AbsentBooleanProvider implements NullableBooleanProvider {
        public static final AbsentBooleanProvider INSTANCE = new AbsentBooleanProvider();

        @Override
        public final Boolean get() {
            return null;
        }
    }
}
