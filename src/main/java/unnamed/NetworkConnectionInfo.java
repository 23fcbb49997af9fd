/*
 * Immutable pair of network type and mobile subtype. Equality against any
 * AbstractNetworkConnectionInfo compares those two values through the getters.
 */
package unnamed;

public final class NetworkConnectionInfo extends AbstractNetworkConnectionInfo {
    public final AbstractNetworkConnectionInfo.NetworkType connectionType;
    public final AbstractNetworkConnectionInfo.MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(AbstractNetworkConnectionInfo.NetworkType networkType, AbstractNetworkConnectionInfo.MobileSubtype subtype) {
        this.connectionType = networkType;
        this.mobileSubtype = subtype;
    }

    @Override
    public final AbstractNetworkConnectionInfo.MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    public final AbstractNetworkConnectionInfo.NetworkType getNetworkType() {
        return this.connectionType;
    }

    /**
     * Compares through the other object's getters, so another subclass with equal values is equal,
     * and a null value matches only null.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractNetworkConnectionInfo) {
            AbstractNetworkConnectionInfo other = (AbstractNetworkConnectionInfo) obj;
            AbstractNetworkConnectionInfo.NetworkType networkType = this.connectionType;
            if (networkType == null ? other.getNetworkType() == null : networkType.equals(other.getNetworkType())) {
                AbstractNetworkConnectionInfo.MobileSubtype subtype = this.mobileSubtype;
                AbstractNetworkConnectionInfo.MobileSubtype otherSubtype = other.getMobileSubtype();
                if (subtype == null ? otherSubtype == null : subtype.equals(otherSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        AbstractNetworkConnectionInfo.NetworkType networkType = this.connectionType;
        // Mixes the two hashes with the multiplier 1000003. With both values null, (0 ^ 1000003) *
        // 1000003 overflows int to -721379959, and XOR with 0 leaves it unchanged.
        int hash = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        AbstractNetworkConnectionInfo.MobileSubtype subtype = this.mobileSubtype;
        return hash ^ (subtype != null ? subtype.hashCode() : 0);
    }

    public final String toString() {
        // Each value is printed through its toString, or as null.
        return "NetworkConnectionInfo{networkType=" + this.connectionType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
