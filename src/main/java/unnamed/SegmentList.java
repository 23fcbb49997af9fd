/*
 * Collection of SegmentItem values that adds nothing to BaseCollection and gives that element type
 * its own name.
 */
package unnamed;

public final class SegmentList extends BaseCollection<SegmentItem> {

}
