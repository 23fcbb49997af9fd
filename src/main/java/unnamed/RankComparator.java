/*
 * Orders descriptors by a fixed rank, highest first, and breaks ties by name. rank maps each
 * descriptor to a value from 0 to 8, and compare subtracts the two ranks in reverse.
 */
package unnamed;

import java.util.Comparator;

public final class RankComparator implements Comparator {

    public static final RankComparator INSTANCE = new RankComparator();

    public static int rank(Descriptor descriptor) {
        // Ranks: top-ranked 8; CreatorDescriptor 7; ValueDescriptor 6 without a receiver or 5 with
        // one; CallableDescriptor 4 or 3 on the same rule; Binding2 2; AliasDescriptor 1; anything
        // else 0.
        if (DescriptorChecks.isTopRanked(descriptor)) {
            return 8;
        } else if (!(descriptor instanceof CreatorDescriptor)) {
            if (descriptor instanceof ValueDescriptor) {
                return (((ValueDescriptor) descriptor).getReceiver() == null) ? 6 : 5;
            } else if (descriptor instanceof CallableDescriptor) {
                return (((CallableDescriptor) descriptor).getReceiver() == null) ? 4 : 3;
            } else {
                if (descriptor instanceof Binding2) {
                    return 2;
                } else if (descriptor instanceof AliasDescriptor) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
        return 7;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Descriptor p1 = (Descriptor) o1;
        Descriptor p2 = (Descriptor) o2;

        // The reversed subtraction puts the higher rank first: if p1 ranks 6 and p2 ranks 3, the
        // result is 3 - 6 = -3, so p1 sorts before p2.
        int rankDiff = rank(p2) - rank(p1);
        Integer result = rankDiff;

        if (rankDiff == 0) {
            // Equal ranks are compared by name unless both descriptors are top-ranked, which
            // counts as equal. Identical names give null here, which the return also turns into 0.
            if (!DescriptorChecks.isTopRanked(p1) || !DescriptorChecks.isTopRanked(p2)) {
                PropertyName name1 = p1.getName();
                PropertyName name2 = p2.getName();

                int cmp = name1.value.compareTo(name2.value);
                Integer nameDiff = (cmp == 0) ? null : cmp;

                result = nameDiff;
            } else {
                result = 0;
            }
        }

        return (result != null) ? result : 0;
    }
}
