/*
 * A serializable pair of a card reference and a pcd string. equals compares both fields, while
 * hashCode combines card.referenceId with pcd, so cards that are equal must share a referenceId.
 */
package unnamed

import java.io.Serializable

data class MPayTokenizeData(
    val card: MPayCardReference,
    val pcd: String,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MPayTokenizeData

        if (card != other.card) return false
        if (!pcd.contentEquals(other.pcd)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = card.referenceId.hashCode()
        result = 31 * result + pcd.hashCode()
        return result
    }
}
