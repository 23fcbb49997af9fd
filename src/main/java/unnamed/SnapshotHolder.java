/*
 * A holder for the abstract Snapshot type, which pairs a model key with a boxed byte array.
 */
package unnamed;

public final class SnapshotHolder {

    public static abstract class Snapshot {
        public abstract ModelSpec.Key getKey();

        public abstract ValueBox<byte[]> getBytes();
    }
}
