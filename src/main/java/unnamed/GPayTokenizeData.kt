/*
 * Holds serializable Google Pay tokenization data. Equality and hashing are written by hand so the
 * opc byte array is compared by its contents instead of by array identity.
 */
package unnamed

import java.io.Serializable

data class GPayTokenizeData(
    val card: GooglePayCard,
    val opc: ByteArray,
    val shortPan: String,
    val displayName: String?,
    val userAddress: GPayAddress?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance or null counts as not equal.
        if (javaClass != other?.javaClass) return false

        other as GPayTokenizeData

        if (card != other.card) return false
        // ByteArray's own equals checks only identity, so two copies with equal bytes would
        // otherwise not be equal.
        if (!opc.contentEquals(other.opc)) return false
        if (shortPan != other.shortPan) return false
        if (displayName != other.displayName) return false
        if (userAddress != other.userAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = card.hashCode()
        // contentHashCode keeps the hash consistent with equals: arrays with the same bytes give
        // the same hash.
        result = 31 * result + opc.contentHashCode()
        result = 31 * result + shortPan.hashCode()
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (userAddress?.hashCode() ?: 0)
        return result
    }
}
