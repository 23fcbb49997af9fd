/*
 * Model variants with numeric codes 0, 1 and 2, which size() exposes.
 */
package unnamed;

public enum ModelType implements Sized2 {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2);

    private final int value;

    ModelType(int i) {
        this.value = i;
    }

    @Override // unnamed.Sized2
    public final int size() {
        return this.value;
    }
}
