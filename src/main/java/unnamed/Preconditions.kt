/*
 * Gathers stateless helpers in a companion object: argument checks that throw
 * IllegalArgumentException with a formatted message, duration formatting, list and char
 * comparison, conversions between Kotlin and Java classes, fragment navigation, and byte-array
 * round trips through a Serializer. The format-based checks all route through
 * checkArgumentWithFormat, so the message is only formatted when a check fails. The class itself
 * is a FlagSource whose test always passes, with two prebuilt instances and a nullable slot kept
 * alongside.
 */
package unnamed

import android.os.Bundle
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.Date
import java.util.Objects
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

class Preconditions : FlagSource {
    override fun test(): Boolean = true


    companion object {
        fun checkArgument(expression: Boolean) { if (!expression) throw IllegalArgumentException() }
        @JvmStatic fun checkArgumentWithFormat(expression: Boolean, format: String, vararg args: Any?) { require(expression) { String.format(format, *args) } }
        /**
         * Inverts the condition, so this throws when expression is true.
         */
        fun checkFalseWithFormat(expression: Boolean, format: String, vararg args: Any?) { checkArgumentWithFormat(!expression, format, *args) }
        /**
         * Fails for both null and empty strings, while a string of only spaces passes.
         */
        @JvmStatic fun checkNotEmpty(value: String?, format: String, vararg args: Any?) { checkArgumentWithFormat(!value.isNullOrEmpty(), format, *args) }
        @JvmStatic fun checkNotNull(expression: Any?, format: String, vararg args: Any?) { checkArgumentWithFormat(expression != null, format, *args) }
        /**
         * Accepts 2 through 36 inclusive, so 1 or 37 throws with the range in the message.
         */
        fun checkRadix(radix: Int) { require(IntRange(2, 36).contains(radix)) { "radix $radix was not in valid range ${IntRange(2, 36)}" } }
        val primary: Preconditions = Preconditions()
        val secondary: Preconditions = Preconditions()
        /**
         * Starts as null and is not assigned anywhere in this class.
         */
        var instance: Preconditions? = null
        /**
         * Rounds half away from zero to a whole unit and right-aligns the result in six
         * characters. The 999500 boundaries send values that would round to 1000 into the next
         * unit, and seconds carry a trailing space so every unit is three characters. For example,
         * 1,500,000 ns gives (1500000+500000)/1000000 = 2, printed as "  2 ms". Likewise, -1500 ns
         * gives (-1500-500)/1000 = -2 µs.
         */
        fun formatDuration(ns: Long): String {
            val v: Long; val vUnit: String
            if (ns <= -999500000) { v = (ns - 500000000) / 1000000000; vUnit = " s " }
            else if (ns <= -999500) { v = (ns - 500000) / 1000000; vUnit = " ms" }
            else if (ns <= 0) { v = (ns - 500) / 1000; vUnit = " \u00b5s"
            }
            else if (ns < 999500) { v = (ns + 500) / 1000; vUnit = " \u00b5s"
            }
            else if (ns < 999500000) { v = (ns + 500000) / 1000000; vUnit = " ms" }
            else { v = (ns + 500000000) / 1000000000; vUnit = " s " }
            return java.lang.String.format("%6s", "" + v + vUnit)
        }
        /**
         * Casts to the Java annotation interface to read annotationType, then wraps that Java
         * class as a KClass.
         */
        fun getAnnotationClass(annotation: Annotation): KClass<*> = getKotlinClass((annotation as java.lang.annotation.Annotation).annotationType())
        fun getEndDate(selectable: Selectable): Date? {
            checkNotNull(selectable, "selectable must be not null")
            // Any Selectable that is not a DateInterval throws IllegalArgumentException here,
            // before the cast below can run.
            checkArgumentWithFormat(selectable is DateInterval, "Unsupported selectable type. Only 'DateSelectable' provides end date")
            return (selectable as DateInterval).endDate
        }
        fun getKotlinClass(jClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(jClass)
        fun getStartDate(selectable: Selectable): Date? {
            checkNotNull(selectable, "selectable must be not null")
            checkArgumentWithFormat(selectable is DateInterval, "Unsupported selectable type. Only 'DateSelectable' provides startForResult date")
            return (selectable as DateInterval).startDate
        }
        /**
         * Lists are equal when they have the same size and their elements are pairwise equal in
         * iteration order. Two nulls are equal through the reference check, but a single null is
         * not.
         */
        fun listsEqual(list1: List<*>?, list2: List<*>?): Boolean {
            if (list1 === list2) return true
            if (list1 == null || list2 == null) return false
            if (list1.size == list2.size) {
                val it1 = list1.iterator(); val it2 = list2.iterator()
                while (it1.hasNext() && it2.hasNext())
                {
                    if (it1.next() != it2.next()) return false
                }
                // Both iterators must be exhausted, so a list whose iteration count differs from
                // its size still compares unequal.
                return !it1.hasNext() && !it2.hasNext()
            } else return false
        }
        /**
         * Testing both also accepts no-break spaces, which Character.isWhitespace alone rejects.
         */
        fun isSpace(c: Char): Boolean { return Character.isWhitespace(c) || Character.isSpaceChar(c) }
        fun addFragmentWithBackStack(fragmentManager: FragmentManager,
                                     fragment: Fragment,
                                     args: Bundle? = null,
                                     flags: Int = 0) {
            // When bit value 4 is set in flags, the fragment gets null arguments and args is
            // ignored.
            fragment.setArguments(if (flags and 4 != 0) {
                null
            } else {
                args
            })
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(2131362051, fragment, null)
            val name = fragment.tag
            // Checking first turns a disallowed back stack into an IllegalStateException before
            // anything is committed.
            if (!transaction.isAddToBackStackAllowed) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            // The back-stack entry is named by fragment.tag.
            transaction.addToBackStack(name)
            // commit schedules the transaction rather than running it immediately.
            transaction.commit()
        }
        /**
         * Sets indices from fromInclusive up to, but not including, toExclusive to null. An empty
         * range changes nothing, and indices outside the array throw.
         */
        fun <T : Any?> clearRange(array: Array<T>, fromInclusive: Int, toExclusive: Int) {
            for (idx in fromInclusive until toExclusive) array[idx] = null as T
        }
        /**
         * Returns what the serializer wrote through a DataOutputStream over an in-memory buffer,
         * and deserialize reads such bytes back with the same serializer.
         */
        fun serialize(serializer: Serializer, obj: Any?): ByteArray {
            Objects.requireNonNull(serializer, "serializer must not be null!")
            val bos = ByteArrayOutputStream()
            val oos = DataOutputStream(bos)
            serializer.serialize(oos, obj)
            return bos.toByteArray()
        }
        fun <VB> wrapInContinuation(fragment: Fragment, initializer: () -> VB): ViewBindingProperty<Fragment, VB> = ViewBindingProperty(fragment, initializer)
        /**
         * If min exceeds max, the lower bound is checked first and wins. For example, clampInt(5,
         * 0, 3) returns 3.
         */
        fun clampFloat(value: Float, min: Float, max: Float): Float { if (value < min) return min; else if (value > max) return max; return value }
        fun clampInt(value: Int, min: Int, max: Int): Int { if (value < min) return min; else if (value > max) return max; return value }
        /**
         * With ignoreCase, comparing the uppercase forms and then their lowercase forms also
         * matches letters whose uppercase mappings differ but whose lowercase forms agree.
         */
        fun charEquals(thisChar: Char, otherChar: Char, ignoreCase: Boolean): Boolean {
            if (thisChar == otherChar) return true
            if (!ignoreCase) return false
            val thisUpper = thisChar.uppercaseChar(); val otherUpper = otherChar.uppercaseChar()
            return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
        }
        fun deserialize(serializer: Serializer, bytes: ByteArray): Any? {
            Objects.requireNonNull(serializer, "serializer must not be null!")
            Objects.requireNonNull(bytes, "bytes  must not be null!")
            val bis = ByteArrayInputStream(bytes)
            val ois = DataInputStream(bis)
            return serializer.deserialize(ois)
        }
        /**
         * Works only for KClass instances backed by ClassBasedDeclarationContainer, and any other
         * implementation throws ClassCastException.
         */
        fun getJavaClass(`$this$javaClass`: KClass<*>): Class<*> = (`$this$javaClass` as ClassBasedDeclarationContainer).jClass
        /**
         * Primitive classes come back unchanged, and the nine wrapper classes, including Void, map
         * to their primitive types. Any other class yields null.
         */
        fun toPrimitiveClass(`$this$primitiveType`: KClass<*>): Class<*>? { val jClass = (`$this$primitiveType` as ClassBasedDeclarationContainer).jClass; if (jClass.isPrimitive) return jClass; return when (jClass.name) { "java.lang.Integer" -> Int::class.javaPrimitiveType; "java.lang.Float" -> Float::class.javaPrimitiveType; "java.lang.Short" -> Short::class.javaPrimitiveType; "java.lang.Character" -> Char::class.javaPrimitiveType; "java.lang.Boolean" -> Boolean::class.javaPrimitiveType; "java.lang.Byte" -> Byte::class.javaPrimitiveType; "java.lang.Long" -> Long::class.javaPrimitiveType; "java.lang.Void" -> Void.TYPE; "java.lang.Double" -> Double::class.javaPrimitiveType; else -> null } }
        /**
         * Does the reverse mapping: non-primitive classes come back unchanged, and each primitive,
         * including void, maps to its wrapper class.
         */
        fun toWrapperClass(`$this$wrapperType`: KClass<*>): Class<*> { val jClass = (`$this$wrapperType` as ClassBasedDeclarationContainer).jClass; if (!jClass.isPrimitive) return jClass; return when (jClass.name) { "double" -> java.lang.Double::class.java; "int" -> Integer::class.java; "byte" -> java.lang.Byte::class.java; "char" -> Character::class.java; "long" -> java.lang.Long::class.java; "void" -> Void::class.java; "boolean" -> java.lang.Boolean::class.java; "float" -> java.lang.Float::class.java; "short" -> java.lang.Short::class.java; else -> jClass } }
    }
}
