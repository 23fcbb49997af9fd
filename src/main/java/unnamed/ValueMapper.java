/*
 * Converter whose mode picks the mapping: mode 0 turns an Integer into its decimal string, and any
 * other mode maps an action to whether it is available.
 */
package unnamed;

public final class ValueMapper implements Converter {
    public final int mode;

    public ValueMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object convert(Object obj) {
        switch (this.mode) {
            case 0:
                return Integer.toString(((Integer) obj).intValue());
            default:
                return Boolean.valueOf(((Action2) obj).isAvailable());
        }
    }
}
