/*
 * Static helpers live in the companion object, which also holds four ActivityCallback constants
 * and two shared CollectionsUtils instances. The helpers cover building an HMAC object for a
 * chosen hash with its block size, and bit, byte, hex and nullable-boolean conversions. They also
 * round-trip objects through a StreamSerializer, check a runtime permission together with its app
 * op, compute the last element of a stepped range, and work with colours. The helpers keep no
 * state between calls except isLightColor, which reuses a scratch array stored in
 * ColorUtils.TEMP_ARRAY.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.View
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentSkipListMap

open class CollectionsUtils() {

    constructor(mode: Int) : this()

    companion object {

        // The four constants share the first argument 3 and differ only in their name string.
        @JvmField val NO_DECISION = ActivityCallback(3, "NO_DECISION")

        @JvmField val CLOSED = ActivityCallback(3, "CLOSED")

        @JvmField val NONE = ActivityCallback(3, "NONE")

        @JvmField val PENDING = ActivityCallback(3, "PENDING")

        // EMPTY_INSTANCE and DEFAULT_INSTANCE are built the same way but are separate objects, so
        // only an identity check tells them apart.
        @JvmField val EMPTY_INSTANCE = CollectionsUtils(0)

        @JvmField val DEFAULT_INSTANCE = CollectionsUtils(0)

        @JvmStatic
        fun createHmac(algorithm: HashAlgorithm, secretKey: ByteArray): CompatHelper {
            when {
                algorithm === HashAlgorithm.MD2 ->
                    return CompatHelper(secretKey, DigestHasher.forAlgorithm("MD2"), 16)

                algorithm === HashAlgorithm.MD4 ->
                    return CompatHelper(secretKey, Md4Digest2(), 64)

                algorithm === HashAlgorithm.MD5 ->
                    return CompatHelper(secretKey, DigestHasher.forAlgorithm("MD5"), 64)

                algorithm === HashAlgorithm.SHA1 ->
                    return CompatHelper(secretKey, DigestHasher.forAlgorithm("SHA1"), 64)

                algorithm === HashAlgorithm.SHA256 ->
                    return CompatHelper(secretKey, DigestHasher.forAlgorithm("SHA-256"), 64)

                algorithm === HashAlgorithm.SHA512 ->
                    return CompatHelper(secretKey, DigestHasher.forAlgorithm("SHA-512"), 128)

                algorithm === HashAlgorithm.KECCAK_224 ->
                    return CompatHelper(secretKey, KeccakDigest(28), 144)

                algorithm === HashAlgorithm.KECCAK_256 ->
                    return CompatHelper(secretKey, KeccakDigest(32), 136)

                algorithm === HashAlgorithm.KECCAK_384 ->
                    return CompatHelper(secretKey, KeccakDigest(48), 104)

                algorithm === HashAlgorithm.KECCAK_512 ->
                    return CompatHelper(secretKey, KeccakDigest(64), 72)

                else ->
                    throw IllegalArgumentException("Unknown algorithm")
            }
        }

        @JvmStatic
        fun appendValue(value: Int, prefix: String): String = prefix + value

        @JvmStatic
        fun isBodyMethod(method: String): Boolean =
                method != "GET" && method != "HEAD"

        @JvmStatic
        @Throws(IOException::class)
        fun serialize(serializer: StreamSerializer, data: Any?): ByteArray {
            // The serializer check runs before the buffer is created, and a null data value is
            // handed to the serializer as is.
            Preconditions.checkNotNull(serializer, "Can't serialize object. Serializer is null!")

            val bos = ByteArrayOutputStream()
            serializer.write(bos, data)
            return bos.toByteArray()
        }

        /**
         * [pBitIndex] 0,1,2,3,4,5,6,7 - [pValue]=true => 0=1, 1=2, 2=4, 3=8, 4=16, 5=32, 6=64, 7=128
         * [pBitIndex] 0,1,2,3,4,5,6,7 - [pValue]=false => ~(0=1, 1=2, 2=4, 3=8, 4=16, 5=32, 6=64, 7=128)
         * @param pBitIndex 0..7
         * @param pValue изменить в бите на указанное значение
         * @return измененный [b]
         */
        @JvmStatic
        fun setBit(b: Byte, pBitIndex: Int, pValue: Boolean): Byte {
            if (pBitIndex < 0 || pBitIndex > 7) {
                throw IllegalArgumentException(appendValue(pBitIndex, "parameter 'pBitIndex' must be between 0 and 7. pBitIndex="))
            } else {
                // The Int result is cut back to 8 bits, so the sign bit works too. For example, b
                // = 5 (0b101) with index 1 and true gives 7, and b = -128 with index 7 and false
                // gives 0.
                return if (pValue) (b.toInt() or (1 shl pBitIndex)).toByte() else (b.toInt() and (1 shl pBitIndex).inv()).toByte()
            }
        }

        @JvmStatic
        inline fun <T> singletonSet(element: T): Set<T> =
                java.util.Collections.singleton(element)

        // Encodes a nullable Boolean into one byte with null as -1; byteToBoolean maps back,
        // turning every byte other than 0 or 1 into null, so the three states round-trip.
        @JvmStatic
        fun booleanToByte(b: Boolean?): Byte {
            return when (b) {
                true -> 1
                false -> 0
                else -> -1
            }.toByte()
        }

        @JvmStatic
        fun byteToBoolean(b: Byte): Boolean? {
            return when (b.toInt()) {
                0 -> false
                1 -> true
                else -> null
            }
        }

        @JvmStatic
        fun isNotUtf8Continuation(b: Byte): Boolean =
                b > -65

        @JvmStatic
        fun bytesToInt(byteArray: ByteArray?): Int {
            val length: Int

            if (byteArray == null) {
                throw IllegalArgumentException("Parameter 'byteArray' cannot be null")
            }

            length = byteArray.size

            if (length <= 0 || length > 4) {
                throw IllegalArgumentException(appendValue(length, "Length must be between 1 and 4. Length = "))
            }

            if (byteArray.size < 1 * length) {
                throw IllegalArgumentException("Length or startPos not valid")
            }

            var intValue = 0
            for (i in 0..(length - 1)) {
                // The 0xFF mask stops sign extension, so byte -1 adds 255 shifted into its slot
                // rather than a negative number.
                intValue += (byteArray[i].toInt() and 0x000000FF).shl(8 * (length - i - 1))
            }

            return intValue
        }

        // Returns PERMISSION_GRANTED, PERMISSION_DENIED (-1) when the runtime permission itself is
        // refused or no package is found, or -2 when the permission is held but its app op is not
        // allowed. A permission with no mapped app op counts as granted after the first check.
        @JvmStatic
        fun checkAppOpPermission(context: Context, perm: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName = context.packageName
            val permCheck = context.checkPermission(perm, pid, uid)
            if (permCheck == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            }
            val op = PermissionUtils.toAppOp(perm)
            if (op == null) {
                return PackageManager.PERMISSION_GRANTED
            }
            // Without a context package name, the first package registered for this uid is used,
            // and a uid with no packages is refused.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.size <= 0) {
                    return PackageManager.PERMISSION_DENIED
                }
                packageName = packages[0]
            }
            var appOpMode: Int
            // uid always equals myUid here, so this branch is taken only when the package name
            // came from the context. After the uid lookup, context.packageName is null and the
            // proxy path in the else branch runs.
            if (Process.myUid() == uid && context.packageName == packageName) {
                // On Q and later the op is noted twice, first for the Binder calling uid and then
                // for this uid and AppOpsUtils.getPackage. Both must be MODE_ALLOWED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val aom = AppOpsUtils.getManager(context)
                    appOpMode = AppOpsUtils.noteOp(aom, op, Binder.getCallingUid(), packageName)
                    if (appOpMode == AppOpsManager.MODE_ALLOWED) {
                        appOpMode = AppOpsUtils.noteOp(aom, op, uid, AppOpsUtils.getPackage(context))
                    }
                } else {
                    val aom = PermissionUtils.getSystemService(context, AppOpsManager::class.java)
                    appOpMode = PermissionUtils.noteProxyOp(aom, op, packageName)
                }
            } else {
                val aom = PermissionUtils.getSystemService(context, AppOpsManager::class.java)
                appOpMode = PermissionUtils.noteProxyOp(aom, op, packageName)
            }
            return if (appOpMode == AppOpsManager.MODE_ALLOWED) {
                PackageManager.PERMISSION_GRANTED
            } else {
                // denied by the app op
                -2
            }
        }

        @JvmStatic
        fun nullSafeCompare(c1: Comparable<Any?>?, c2: Comparable<Any?>?): Int =
                if (c1 === c2) 0 else if (c1 == null) -1 else if (c2 == null) 1 else c1.compareTo(c2)

        @JvmStatic
        fun withAlpha(color: Int, alpha: Int): Int =
                ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)

        @JvmStatic
        @Throws(IOException::class)
        fun deserialize(serializer: StreamSerializer, data: ByteArray?): Any? {
            // The serializer check runs before the null-data shortcut, and null data returns null
            // without calling the serializer.
            Preconditions.checkNotNull(serializer, "Can't deserialize object. Serializer is null!")

            if (data == null)
                return null
            val bis = ByteArrayInputStream(data)
            return serializer.read(bis)
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray?, space: Boolean): String {
            var result = ""
            if (null != bytes && bytes.size > 0) {

                val numberSize = if (space) 3 else 2

                val size = bytes.size
                val hex = CharArray(size * numberSize)
                var count = 0
                for (b in bytes) {
                    val value = b.toInt()
                    // Infix calls bind left to right, so this is (value and 0xF0) shr 4, the high
                    // nibble. Adding 48 or 55 turns 0..9 and 10..15 into '0'..'9' and 'A'..'F'.
                    var i = value and 0xF0 shr 4
                    hex[count++] = if (i > 9) (i - 10 + 65).toChar() else (i + 48).toChar()
                    i = value and 0x0F
                    hex[count++] = if (i > 9) (i - 10 + 65).toChar() else (i + 48).toChar()
                    if (space) {
                        hex[count++] = ' '
                    }
                }
                result = if (space) String(hex, 0, hex.size - 1) else String(hex)
            }
            return result
        }

        @JvmStatic
        fun hexToBytes(str: String?): ByteArray {
            if (str == null) {
                throw IllegalArgumentException("Argument can't be null")
            }
            val sb = StringBuilder(str)
            // move every non-whitespace char to the front, then cut off the rest
            var kept = 0
            for (i in 0..sb.length - 1) {
                if (!Character.isWhitespace(sb[i])) {
                    sb.setCharAt(kept, sb[i])
                    kept++
                }
            }
            sb.delete(kept, sb.length)
            val arrayLen = sb.length

            // The check runs after whitespace is removed, so "0a ff" passes as "0aff" and decodes
            // to [10, -1]. Character.digit accepts either letter case.
            if (arrayLen % 2 != 0) {
                throw IllegalArgumentException("Hex binary needs to be even-length :" + str)
            }

            val b = ByteArray(arrayLen / 2)

            var j = 0
            var i = 0

            while (i < sb.length) {
                val dig1 = Character.digit(sb[i], 16)
                val dig2 = Character.digit(sb[i + 1], 16)
                b[j] = (((dig1 shl 4) + dig2).toByte())
                i += 2
                j++
            }

            return b
        }

        @SuppressLint("BanUncheckedReflection")
        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet");
                val set = method.invoke(null);
                if (set == null) {
                    return Collections.emptySet<Any?>();
                }
                val iterator = (set as Set<*>).iterator();
                while (iterator.hasNext()) {
                    val `object` = iterator.next();
                    // A single element that is not an IntArray makes the whole result empty
                    // instead of filtered.
                    if (`object` !is IntArray) {
                        return Collections.emptySet<Any?>();
                    }
                }
                return set;
            } catch (t: Throwable) {
                return Collections.emptySet<Any?>();
            }
        }

        @JvmStatic
        fun instanceCreationError(
                c: Class<*>,
                parameterTypes: Array<Class<*>>,
                initargs: Array<Any?>): String =
                "Instance creation error ${MiscUtils.describeMethod(c, "constructor", parameterTypes, initargs)}"

        @JvmStatic
        fun adjustRangeEnd(start: Int, endInclusive: Int, step: Int): Int {
            var _endInclusive = endInclusive
            return when {
                step > 0 -> {
                    if (start < _endInclusive) {
                        // Kotlin's % keeps the dividend's sign, so negative remainders are shifted
                        // into 0 until step to keep the difference right for negative bounds.
                        val endMod = (_endInclusive % step).let { if (it < 0) it + step else it }
                        val startMod = (start % step).let { if (it < 0) it + step else it }
                        val diff = (endMod - startMod) % step
                        _endInclusive - (if (diff < 0) diff + step else diff)
                    } else {
                        // If start is not below the end, the range is empty or has one value, and
                        // the end is returned unchanged.
                        _endInclusive
                    }
                }
                step < 0 -> {
                    if (start > _endInclusive) {
                        val negStep = -step
                        val startMod = (start % negStep).let { if (it < 0) it + negStep else it }
                        val endMod = (_endInclusive % negStep).let { if (it < 0) it + negStep else it }
                        val diff = (startMod - endMod) % negStep
                        // For a falling range, start=10, end=0, step=-3 gives startMod 1 and
                        // endMod 0, so the end moves up by 1 to 1 (10,7,4,1).
                        _endInclusive + (if (diff < 0) diff + negStep else diff)
                    } else {
                        _endInclusive
                    }
                }
                else -> {
                    throw IllegalArgumentException("Step is zero.")
                }
            }
        }

        /**
         * Indicates whether the passed color is light.
         *
         * @param color Color to check.
         * @return true if [color] is light, otherwise `false`.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            if (color != Color.TRANSPARENT) {
                // The scratch array is reused between calls and is created and stored only the
                // first time none is found.
                var outXyz = ColorUtils.TEMP_ARRAY.get() as DoubleArray?
                if (outXyz == null) {
                    outXyz = DoubleArray(3)
                    ColorUtils.TEMP_ARRAY.set(outXyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (outXyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                var sr = red / 255.0
                // The sRGB transfer curve turns each 0..255 channel into linear light before the
                // XYZ matrix is applied.
                sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                var sg = green / 255.0
                sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                var sb = blue / 255.0
                sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                outXyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
                outXyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
                outXyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
                // luminance is the Y component scaled to 0..1
                if (outXyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun blendColor(progress: Float, color: Int, background: Int): Int =
                ColorUtils.compositeColors(
                        ColorUtils.setAlphaComponent(
                                background,
                                Math.round(Color.alpha(background) * progress)
                        ),
                        color
                )
    }
}
