/*
 * Implements a converter and a barcode listener with empty callbacks, together with static helpers
 * that copy a log file's text into a report store, render identity hashes, read a stream into a
 * string, copy collections into arrays and describe a method call. copyFileToReport reads through
 * readStreamAsString. The two array copiers share one fill-then-resize loop that copes with
 * iterators yielding fewer or more elements than size reported.
 */
package unnamed

import android.util.Log
import com.google.common.io.Closeables
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Objects

open class MiscUtils() : Converter<Any?, Any?>, BarcodeResultListener {

    constructor(marker: Int) : this()

    /**
     * As in GeneralUtils.convert, null passes through and any other non-ByteArray fails with
     * ClassCastException.
     */
    override fun convert(value: Any?): Any? {
        return value as ByteArray?
    }

    override fun onScanError(str: String?) {
    }

    override fun onBarcodeScanned(barcode: String) {
    }

    companion object {
        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val PLACEHOLDER = MiscUtils(0)

        @JvmField
        val FALLBACK = MiscUtils(0)

        @JvmField
        val SHARED = MiscUtils(0)

        @JvmField
        val DEFAULT = MiscUtils(0)

        @JvmStatic
        fun copyFileToReport(filename: String?, zip: ByteStore?, log: WrappedValue?) {
            if (log == null) {
                return
            }
            val logFile = log.getFile()
            if (logFile != null && logFile.exists()) {
                var fis: FileInputStream? = null
                try {
                    fis = FileInputStream(logFile)
                    val sb = readStreamAsString(fis)
                    zip!!.store(filename, sb.toByteArray(Charset.defaultCharset()))
                } catch (e: IOException) {
                    Log.e("ReportUtils", "Cannot copy log file!", e)
                } finally {
                    Closeables.closeQuietly(fis)
                }
            }
        }

        @JvmStatic
        fun identityHashHex(value: Any?): String {
            // Uses the identity hash, so an overridden hashCode is ignored; null gives "0".
            return Integer.toHexString(System.identityHashCode(value))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readStreamAsString(stream: FileInputStream): String {
            val baos = ByteArrayOutputStream()
            val buffer = ByteArray(512)
            while (true) {
                val read = stream.read(buffer)
                if (read != -1) {
                    baos.write(buffer, 0, read)
                } else {
                    return String(baos.toByteArray(), Charsets.UTF_8)
                }
            }
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val arraySize = collection.size
            var result: Array<Any?> = EMPTY_OBJECTS
            // A reported size of 0, or a non-zero size with an empty iterator, returns
            // EMPTY_OBJECTS.
            if (arraySize != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls(arraySize)
                    var i = 0
                    while (true) {
                        val i2 = i + 1
                        result[i] = iterator.next()
                        // The array is full, so it is returned if the iterator is done and grown
                        // otherwise; size 3 with 5 elements grows to (3*3+1)>>>1 = 5, fills it and
                        // returns length 5.
                        if (i2 >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // the collection held more elements than its size said: grow by half
                            var newSize = (i2 * 3 + 1) ushr 1
                            // When the growth computation overflows, newSize is capped at
                            // 2147483645, and an array already that long cannot grow.
                            if (newSize <= i2) {
                                newSize = 2147483645
                                if (i2 >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than size reported, so the result is trimmed to the
                            // count actually read.
                            return result.copyOf(i2)
                        }
                        i = i2
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Fills the given array when it is large enough, otherwise makes a new array with the
            // same component type, as Collection.toArray(T[]) does.
            val size = collection.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val it = collection.iterator()
                if (it.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    var i = 0
                    while (true) {
                        val i2 = i + 1
                        result[i] = it.next()
                        if (i2 >= result.size) {
                            if (!it.hasNext()) {
                                return result
                            }
                            // the collection held more elements than its size said: grow by half
                            var newSize = (i2 * 3 + 1) ushr 1
                            if (newSize <= i2) {
                                newSize = 2147483645
                                if (i2 >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            // copyOf keeps the runtime component type, so a grown array still
                            // matches the caller's array type.
                            result = result.copyOf(newSize)
                        } else if (!it.hasNext()) {
                            // When the caller's array had room, the slot after the last element is
                            // nulled; 2 elements into a length-4 array fill indices 0 and 1 and
                            // set index 2 to null.
                            if (result === array) {
                                array[i2] = null
                                return array
                            }
                            return result.copyOf(i2)
                        }
                        i = i2
                    }
                }
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun describeMethod(clazz: Class<*>?, method: String?, parameters: Array<Class<*>>?, args: Array<Any?>?): String {
            // A null clazz or parameters fails with NullPointerException carrying these messages;
            // a null args omits the arguments part.
            Objects.requireNonNull(clazz, "clazz must not be null!")
            Objects.requireNonNull(parameters, "parameters must not be null!")
            val name = clazz!!.name
            val methodName = method ?: "constructor"
            val types = StringBuilder()
            for (i in parameters!!.indices) {
                types.append(parameters[i].name)
                if (i < parameters.size - 1) {
                    types.append(",")
                }
            }
            // String, "substring", [int, int] and [1, 3] give java.lang.String.substring(int,int)
            // arguments: [1,3]; a null method prints as constructor.
            var descriptor = name + "." + methodName + "(" + types.toString() + ")"
            if (args != null) {
                val valuesBuilder = StringBuilder()
                for (i in args.indices) {
                    valuesBuilder.append(args[i])
                    if (i < args.size - 1) {
                        valuesBuilder.append(",")
                    }
                }
                descriptor = descriptor + " arguments: [" + valuesBuilder.toString() + "]"
                if (parameters.size != args.size) {
                    descriptor = descriptor + " Number of arguments doesn't match number of parameters."
                }
            }
            return descriptor
        }
    }
}
