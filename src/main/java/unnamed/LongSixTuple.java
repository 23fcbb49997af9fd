/*
 * Typed view of a RawSixTuple that casts each of its six slots to Long. A slot holding another
 * type throws ClassCastException at construction, while null passes through.
 */
package unnamed;

public final class LongSixTuple {
    public final Long first;
    public final Long second;
    public final Long third;
    public final Long fourth;
    public final Long fifth;
    public final Long sixth;

    public LongSixTuple(RawSixTuple tuple) {
        this.first = (Long) tuple.first;
        this.second = (Long) tuple.second;
        this.third = (Long) tuple.third;
        this.fourth = (Long) tuple.fourth;
        this.fifth = (Long) tuple.fifth;
        this.sixth = (Long) tuple.sixth;
    }
}
