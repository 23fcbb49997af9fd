/*
 * Fluent builder over one Bundle: put chooses the storage form from the value's type, build
 * returns that same Bundle, and unpackObject reverses the byte-array form when a fragment reads
 * it.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Builds a fragment's arguments. Values that are neither Parcelable nor Serializable (protocol
 * objects) are kept as the app serializer's bytes, which [unpackObject] reads back.
 */
class ArgumentsBuilder {
    @JvmField
    val bundle = Bundle()

    fun put(key: String, value: Any?): ArgumentsBuilder {
        when (value) {
            // Null is kept as a null string entry, so the key exists and unpackObject returns null
            // for it. Parcelable is checked before Serializable, so an object implementing both
            // goes in as Parcelable.
            null -> bundle.putString(key, null)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> bundle.putByteArray(key, Serialization.serialize(value))
        }
        return this
    }

    /**
     * The list travels as one serialized value, since its items are protocol objects.
     */
    fun putList(key: String, list: List<*>?): ArgumentsBuilder {
        bundle.putByteArray(key, Serialization.serialize(list?.let { ArrayList(it) }))
        return this
    }

    fun build(): Bundle = bundle

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun <T> unpackObject(fragment: Fragment, key: String): T {
            val value = fragment.requireArguments().get(key)
            // The cast is unchecked, so a wrong T surfaces as ClassCastException where the caller
            // uses the result.
            return (if (value is ByteArray) Serialization.deserialize(value) else value) as T
        }
    }
}
