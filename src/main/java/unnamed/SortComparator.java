package unnamed;

import com.welrotec.dbo.client.protocol.AmountMto;

import java.util.Comparator;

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
                if (amountMto != null && amountMto2 != null && amountMto != amountMto2) {
                    return Double.compare(amountMto.getSum(), amountMto2.getSum());
                }
                return 0;
            default:
                return SegmentSentinel.nullSafeCompare(ModuleUtils.moduleOf((ClassDescriptor) obj).getName(), ModuleUtils.moduleOf((ClassDescriptor) obj2).getName());
        }
    }
}
