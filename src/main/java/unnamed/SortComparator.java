/*
 * Comparator whose ordering is chosen by an integer kind. Kind 0 orders amount objects by their
 * sum. Every other kind orders class descriptors by the name of their containing module.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.AmountMto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AmountMto amountMto = (AmountMto) obj;
                AmountMto amountMto2 = (AmountMto) obj2;
                // A null on either side, or the same instance twice, compares as equal. Otherwise
                // sums of 10.5 and 3.0 give a positive result from Double.compare.
                if (amountMto != null && amountMto2 != null && amountMto != amountMto2) {
                    return Double.compare(amountMto.getSum(), amountMto2.getSum());
                }
                return 0;
            default:
                // Kotlin's compareValues accepts null names and orders them before non-null ones.
                return ComparisonsKt.compareValues(DescriptorUtils.getContainingModule((ClassDescriptor) obj).getName(), DescriptorUtils.getContainingModule((ClassDescriptor) obj2).getName());
        }
    }
}
