/*
 * Provides static precondition checks, a byte-range comparison, an offset/count bounds check, a
 * comparison of media-browse paging extras and a state test, plus a converter whose instances cast
 * their input to a byte array.
 */
package unnamed

import android.os.Bundle

class GeneralUtils : Converter<Any?, Any?> {

    constructor()

    /**
     * Null passes through; any non-null value that is not a ByteArray fails with
     * ClassCastException.
     */
    override fun convert(obj: Any?): Any? {
        return obj as ByteArray?
    }

    companion object {
        @JvmField
        val DEFAULT = GeneralUtils()

        @JvmField
        val SHARED = GeneralUtils()

        /**
         * Fails with IllegalStateException rather than NullPointerException, and String.format
         * runs only when the check fails.
         */
        @JvmStatic
        fun checkNotNull(arg: Any?, format: String, vararg args: Any?) {
            checkState(arg != null, format, *args)
        }

        @JvmStatic
        fun checkState(condition: Boolean, format: String, vararg args: Any?) {
            if (!condition) {
                throw IllegalStateException(String.format(format, *args))
            }
        }

        @JvmStatic
        fun rangeEquals(i: Int, j: Int, k: Int, a: ByteArray, b: ByteArray): Boolean {
            for (i3 in 0 until k) {
                if (a[i3 + i] != b[i3 + j]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // ORing offset and byteCount gives a negative value when either is negative, and size
            // - offset < byteCount avoids overflowing offset + byteCount; size 10, offset 4,
            // byteCount 7 throws because 6 < 7.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun isPageBundleEqual(bundle: Bundle?, otherBundle: Bundle?): Boolean {
            if (bundle === otherBundle) {
                return true
            }
            // Missing keys read as -1, so a null bundle equals one that holds neither paging key
            // or holds -1 for both.
            if (bundle == null) {
                if (otherBundle!!.getInt("android.media.browse.extra.PAGE", -1) != -1 || otherBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) != -1) {
                    return false
                }
                return true
            }
            if (otherBundle == null) {
                if (bundle.getInt("android.media.browse.extra.PAGE", -1) != -1 || bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) != -1) {
                    return false
                }
                return true
            }
            if (bundle.getInt("android.media.browse.extra.PAGE", -1) == otherBundle.getInt("android.media.browse.extra.PAGE", -1) && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == otherBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1)) {
                return true
            }
            return false
        }

        @JvmStatic
        fun isTerminalState(i: Int): Boolean {
            return i == 1 || i == 2
        }
    }
}
