/*
 * Plain record holding a minimum and a maximum index, both public and mutable, defaulting to 0.
 */
package unnamed;

public final class IndexRange
    extends RecordBase
{
    public int maxIndex;
    public int minIndex;
}
