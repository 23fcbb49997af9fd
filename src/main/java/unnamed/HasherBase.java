/*
 * Base for named hashers with a fixed output length: subclasses supply byte and range updates,
 * digest output and copying, while doFinal and update feed whole arrays through updateRange.
 */
package unnamed;

public abstract class HasherBase {
    public final String name;
    public final int outputLength;

    public HasherBase(String name, int outputLength) {
        this.name = name;
        this.outputLength = outputLength;
    }

    public abstract HasherBase updateByte(byte input);

    public abstract HasherBase updateRange(int len, byte[] input);

    public abstract byte[] toBytes();

    public abstract HasherBase copy();

    /**
     * Called with no bytes, it digests the state as it stands.
     */
    public byte[] doFinal(byte... input) {
        return updateRange(input.length, input).toBytes();
    }

    public void update(byte... input) {
        updateRange(input.length, input);
    }

    @Override
    public final String toString() {
        return name;
    }
}
