package unnamed

import android.os.Bundle
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.Date

class Preconditions : MarkerInterface, BundleContinuation, SerializableMarker, FlagSource, InstanceFactory, MarkerResolver, Lifecycle3 {
    /**
     * A non-null value that is not a ByteArray throws ClassCastException.
     */
    override fun convert(value: Any?): Any? = value as ByteArray?

    override fun onStop() {}

    override fun test(): Boolean = true

    override fun setEnabled(enable: Boolean) {}

    /**
     * A bundle holding the "google.messenger" key completes with null. Any other bundle, or null,
     * completes with itself.
     */
    override fun fromBundle(bundle: Any?): CacheTask { val messagingBundle = bundle as Bundle?; val flags = PushHandler.flags; return if (messagingBundle != null && messagingBundle.containsKey("google.messenger")) TaskResults.completed(null) else TaskResults.completed(messagingBundle) }

    override fun getSession(consumer: BindingSource): BindingAdapter = (consumer as BindingHost).createAdapter()

    override fun create(): Any = Registry<Any>()

    override fun onReset() {}

    companion object {
        /**
         * Throws with no message.
         */
        fun checkArgument(expression: Boolean) { if (!expression) throw IllegalArgumentException() }
        /**
         * The message is formatted only when the check fails.
         */
        fun checkArgumentWithFormat(expression: Boolean, format: String, vararg args: Any?) { require(expression) { String.format(format, *args) } }
        fun checkFalseWithFormat(expression: Boolean, format: String, vararg args: Any?) { checkArgumentWithFormat(!expression, format, *args) }
        fun checkNotEmpty(value: String?, format: String, vararg args: Any?) { checkArgumentWithFormat(!StringChecks.isEmpty(value), format, *args) }
        fun checkNotNull(expression: Any?, format: String, vararg args: Any?) { checkArgumentWithFormat(expression != null, format, *args) }
        fun checkRadix(radix: Int) { require(NumberRange(2, 36, 1).contains(radix)) { "radix $radix was not in valid range ${NumberRange(2, 36, 1)}" } }
        val primary: Preconditions = Preconditions()
        val secondary: Preconditions = Preconditions()
        var instance: Preconditions? = null
        /**
         * Rounds to the nearest whole unit, halves away from zero. Thresholds sit at 999.5 of the
         * smaller unit, so a value that would round to 1000 moves up: 999_499 ns gives "999 µs"
         * and 999_500 ns gives "  1 ms".
         */
        fun formatDuration(ns: Long): String {
            val v: Long; val vUnit: String
            // Negative inputs subtract half a unit because Long division truncates toward zero:
            // -1_500 ns gives -2_000 / 1_000 = -2 µs.
            if (ns <= -999500000) { v = (ns - 500000000) / 1000000000; vUnit = " s " }
            else if (ns <= -999500) { v = (ns - 500000) / 1000000; vUnit = " ms" }
            else if (ns <= 0) { v = (ns - 500) / 1000; vUnit = " \u00b5s"
            }
            else if (ns < 999500) { v = (ns + 500) / 1000; vUnit = " \u00b5s"
            }
            else if (ns < 999500000) { v = (ns + 500000) / 1000000; vUnit = " ms" }
            else { v = (ns + 500000000) / 1000000000; vUnit = " s " }
            // " s " has a trailing space so every unit is three chars wide. %6s then right-aligns
            // the value, for example "  2 µs".
            return java.lang.String.format("%6s", "" + v + vUnit)
        }
        fun getAnnotationClass(annotation: Annotation): Descriptor = getKotlinClass((annotation as java.lang.annotation.Annotation).annotationType())
        fun getEndDate(selectable: Selectable): Date? {
            checkNotNull(selectable, "selectable must be not null")
            // The type is checked before the cast, so unsupported types fail with
            // IllegalArgumentException and this message, not ClassCastException.
            checkArgumentWithFormat(selectable is CalendarProvider, "Unsupported selectable type. Only 'DateSelectable' provides end date")
            // Element 1 holds the end; a null entry yields null.
            return (selectable as CalendarProvider).getCalendars(selectable)[1]?.time
        }
        fun getKotlinClass(jClass: Class<*>): Descriptor = ReflectionHolder.provider.kotlinClassOf(jClass)
        fun getStartDate(selectable: Selectable): Date? {
            checkNotNull(selectable, "selectable must be not null")
            checkArgumentWithFormat(selectable is CalendarProvider, "Unsupported selectable type. Only 'DateSelectable' provides startForResult date")
            // Element 0 holds the start; a null entry yields null.
            return (selectable as CalendarProvider).getCalendars(selectable)[0]?.time
        }
        fun listsEqual(list1: List<*>?, list2: List<*>?): Boolean {
            // Identity covers two nulls and the same instance. Elements compare with ==, so nulls
            // in matching positions count as equal.
            if (list1 === list2) return true
            if (list1 == null || list2 == null) return false
            if (list1.size == list2.size) {
                val it1 = list1.iterator(); val it2 = list2.iterator()
                while (it1.hasNext() && it2.hasNext())
                {
                    if (it1.next() != it2.next()) return false
                }
                return !it1.hasNext() && !it2.hasNext()
            } else return false
        }
        /**
         * isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace excludes.
         * isWhitespace adds controls such as tab and newline.
         */
        fun isSpace(c: Char): Boolean { return Character.isWhitespace(c) || Character.isSpaceChar(c) }
        fun addFragmentWithBackStack(fragmentManager: AppFragmentManager,
                                     fragment: AppFragment,
                                     args: Bundle?,
                                     flags: Int) {
            // When bit 4 of flags is set, args are dropped and the fragment gets null arguments.
            fragment.setArguments(if (flags and 4 != 0) {
                null
            } else {
                args
            })
            val transaction = FragmentTransactionRecord(fragmentManager)
            transaction.addOperation(2131362051, fragment, null, 2)
            val name = fragment.instanceKey
            // Checked before the transaction is marked or committed, so a transaction that forbids
            // the back stack fails here.
            if (!transaction.allowAddToBackStack) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            transaction.addToBackStack = true
            // The back-stack entry is named by fragment.instanceKey.
            transaction.backStackName = name
            transaction.commitTransaction(false)
        }
        fun <T : Any?> clearRange(array: Array<T>, fromInclusive: Int, toExclusive: Int) {
            // Clears from fromInclusive up to but not including toExclusive; nothing happens when
            // fromInclusive >= toExclusive.
            for (idx in fromInclusive until toExclusive) array[idx] = null as T
        }
        fun createLazyAnnotations(c: ResolverContext, annotationsOwner: AnnotationsOwner): PointersMetadata = PointersMetadata(c, annotationsOwner, false)
        fun serialize(serializer: Serializer, obj: Any?): ByteArray {
            GeneralUtils.requireNonNull(serializer, "serializer must not be null!")
            val bos = ByteArrayOutputStream()
            val oos = DataOutputStream(bos)
            // The result is exactly what serializer.write emitted; deserialize reads it back from
            // the first byte.
            serializer.write(oos, obj)
            return bos.toByteArray()
        }
        fun getStarProjectionType(typeParameter: TypeParameterNode): TypeArgumentHolder {
            val cp = typeParameter.containingDeclaration
            return when (cp) {
                is Container -> {
                    val parameters = cp.typeConstructor.parameters
                    val typeParameters = parameters.map { it.typeConstructor }
                    val upperBounds = typeParameter.upperBounds
                    val builtIns = BuiltInsLookup.builtInsOf(typeParameter)
                    // Substitutes the first upper bound with OUT variance. A null result falls
                    // back to nullable Any.
                    GeneralUtils2.createSubstitutor(TypeParameterSubstitution(typeParameters))
                        .substitute(CollectionUtils2.first(upperBounds), TypeVariance.OUT_VARIANCE) ?: builtIns.nullableAnyType()
                }
                is TypeParameterOwner -> {
                    val parameters = cp.typeParameters
                    val typeParameters = parameters.map { it.typeConstructor }
                    val upperBounds = typeParameter.upperBounds
                    val builtIns = BuiltInsLookup.builtInsOf(typeParameter)
                    GeneralUtils2.createSubstitutor(TypeParameterSubstitution(typeParameters))
                        .substitute(CollectionUtils2.first(upperBounds), TypeVariance.OUT_VARIANCE) ?: builtIns.nullableAnyType()
                }
                else -> throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on " + "type parameters of it")
            }
        }
        fun <VB> wrapInContinuation(fragment: AppFragment, initializer: () -> VB): ViewBindingProperty<AppFragment, VB> = ViewBindingProperty(fragment, initializer)
        fun clampFloat(value: Float, min: Float, max: Float): Float { if (value < min) return min; else if (value > max) return max; return value }
        fun clampInt(value: Int, min: Int, max: Int): Int { if (value < min) return min; else if (value > max) return max; return value }
        fun charEquals(thisChar: Char, otherChar: Char, ignoreCase: Boolean): Boolean {
            if (thisChar == otherChar) return true
            if (!ignoreCase) return false
            // Comparing uppercase forms, then the lowercase of those, matches letters whose case
            // mappings are not one-to-one.
            val thisUpper = thisChar.uppercaseChar(); val otherUpper = otherChar.uppercaseChar()
            return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
        }
        fun deserialize(serializer: Serializer, bytes: ByteArray): Any? {
            GeneralUtils.requireNonNull(serializer, "serializer must not be null!")
            GeneralUtils.requireNonNull(bytes, "bytes  must not be null!")
            val bis = ByteArrayInputStream(bytes)
            val ois = DataInputStream(bis)
            return serializer.read(ois)
        }
        fun getJavaClass(`$this$javaClass`: Descriptor): Class<*> = (`$this$javaClass` as JvmClassReference).getJClass()
        /**
         * Primitive classes return unchanged, and wrapper names map to their primitive, with Void
         * mapping to Void.TYPE. Any other class yields null.
         */
        fun toPrimitiveClass(`$this$primitiveType`: Descriptor): Class<*>? { val jClass = (`$this$primitiveType` as JvmClassReference).getJClass(); if (jClass.isPrimitive) return jClass; return when (jClass.name) { "java.lang.Integer" -> Int::class.javaPrimitiveType; "java.lang.Float" -> Float::class.javaPrimitiveType; "java.lang.Short" -> Short::class.javaPrimitiveType; "java.lang.Character" -> Char::class.javaPrimitiveType; "java.lang.Boolean" -> Boolean::class.javaPrimitiveType; "java.lang.Byte" -> Byte::class.javaPrimitiveType; "java.lang.Long" -> Long::class.javaPrimitiveType; "java.lang.Void" -> Void.TYPE; "java.lang.Double" -> Double::class.javaPrimitiveType; else -> null } }
        /**
         * Non-primitive classes return unchanged; primitives map to their wrapper.
         */
        fun toWrapperClass(`$this$wrapperType`: Descriptor): Class<*> { val jClass = (`$this$wrapperType` as JvmClassReference).getJClass(); if (!jClass.isPrimitive) return jClass; return when (jClass.name) { "double" -> java.lang.Double::class.java; "int" -> Integer::class.java; "byte" -> java.lang.Byte::class.java; "char" -> Character::class.java; "long" -> java.lang.Long::class.java; "void" -> Void::class.java; "boolean" -> java.lang.Boolean::class.java; "float" -> java.lang.Float::class.java; "short" -> java.lang.Short::class.java; else -> jClass } }

        fun readBytes(
            data: ByteArray, offset: Int, result: ReadResult
        ): Int {
            val pos = readVarint32(data, offset, result)
            val size = result.intValue
            // A zero size stores the shared ByteStrings.EMPTY; a negative size or one past the
            // array end throws.
            if (size >= 0) {
                if (size <= data.size - pos) {
                    if (size == 0) {
                        result.obj = ByteStrings.EMPTY
                        return pos
                    } else {
                        result.obj = ByteStrings.copyFrom(data, pos, size)
                        return pos + size
                    }
                } else {
                    throw ParseFailure.truncated()
                }
            } else {
                throw ParseFailure.negativeSize()
            }
        }

        /**
         * Little-endian: bytes 0x01 0x02 0x00 0x00 give 0x0201 = 513.
         */
        fun readFixed32(offset: Int, data: ByteArray): Int =
            data[offset].toInt() and 0xFF or ((data[offset + 1].toInt() and 0xFF) shl 8) or
                    ((data[offset + 2].toInt() and 0xFF) shl 16) or ((data[offset + 3].toInt() and 0xFF) shl 24)

        fun readGroupValue(
            schema: ParseSchema, data: ByteArray, offset: Int, limit: Int, endGroup: Int, result: ReadResult
        ): Int {
            val messageSchema = schema as MessageSchemaBuilder
            val newInstance = messageSchema.newInstance()
            val pos = messageSchema.parseGroup(newInstance, data, offset, limit, endGroup, result)
            // The instance is made immutable before it is published through result.obj.
            messageSchema.makeImmutable(newInstance)
            result.obj = newInstance
            return pos
        }

        fun readMessage(
            schema: ParseSchema, data: ByteArray, offset: Int, limit: Int, result: ReadResult
        ): Int {
            var offset = offset
            var offset2 = offset + 1
            // A non-negative first byte is the whole length, so the slow varint path only runs for
            // lengths of 128 or more.
            var length = data[offset].toInt()
            if (length >= 0) {
                offset = offset2
            } else {
                offset = readVarint32Slow(length, data, offset2, result)
                length = result.intValue
            }
            // The message must end within limit, not merely within the array. A length of 10 with
            // 6 bytes left before limit throws.
            if (length < 0 || length > limit - offset) {
                throw ParseFailure.truncated()
            }
            val newInstance = schema.newInstance()
            offset2 = offset + length
            // Parsing is confined to offset until offset2, and the returned position is the byte
            // after the message.
            schema.mergeFrom(newInstance, data, offset, offset2, result)
            schema.makeImmutable(newInstance)
            result.obj = newInstance
            return offset2
        }

        fun readRepeatedMessage(
            schema: ParseSchema, tag: Int, data: ByteArray, offset: Int, limit: Int, list: RepeatedSink, result: ReadResult
        ): Int {
            // Collects consecutive entries carrying the same tag. At the first different tag it
            // stops and returns the position before that tag, so the caller reads that tag again.
            var cannotParse = readMessage(schema, data, offset, limit, result)
            list.add(result.obj)
            while (cannotParse < limit) {
                val nextPos = readVarint32(data, cannotParse, result)
                if (tag != result.intValue) {
                    break
                }
                cannotParse = readMessage(schema, data, nextPos, limit, result)
                list.add(result.obj)
            }
            return cannotParse
        }

        fun readPackedInt32(
            data: ByteArray, offset: Int, list: RepeatedSink, result: ReadResult
        ): Int {
            list as IntArrayBuilder
            var pos = readVarint32(data, offset, result)
            // The length prefix fixes where the packed values end. A varint running past that
            // point leaves pos beyond newLimit and throws; a zero length adds nothing.
            val newLimit = result.intValue + pos
            while (pos < newLimit) {
                pos = readVarint32(data, pos, result)
                list.addInt(result.intValue)
            }
            if (pos == newLimit) {
                return pos
            }
            throw ParseFailure.truncated()
        }

        fun readString(data: ByteArray, offset: Int, result: ReadResult): Int {
            val pos = readVarint32(data, offset, result)
            val size = result.intValue
            if (size >= 0) {
                if (size == 0) {
                    result.obj = ""
                    return pos
                } else {
                    // String(bytes, charset) replaces malformed input instead of throwing, unlike
                    // readUtf8String.
                    result.obj = String(data, pos, size, CharsetConstants.UTF_8)
                    return pos + size
                }
            } else {
                throw ParseFailure.negativeSize()
            }
        }

        // Decodes strictly, rejecting malformed UTF-8 sequences.
        fun readUtf8String(data: ByteArray, offset: Int, result: ReadResult): Int {
            var pos = readVarint32(data, offset, result)
            val size = result.intValue
            if (size >= 0) {
                if (size == 0) {
                    result.obj = ""
                    return pos
                } else {
                    val processor = Utf8Support.processor
                    val length = data.size
                    // ORing the three values is negative exactly when any one is negative. That
                    // catches a negative position, a negative size, or a size running past the
                    // array end.
                    if ((pos or size or (length - pos - size)) < 0) {
                        throw ArrayIndexOutOfBoundsException(
                            String.format("buffer length=%d, index=%d, size=%d", length, pos, size)
                        )
                    }
                    val limit = pos + size
                    // UTF-8 never yields more UTF-16 chars than it has bytes, since four bytes
                    // give two chars. So size chars always suffice.
                    val chars = CharArray(size)
                    var charCount = 0
                    // A leading ASCII run is copied with one test per byte; the loop below handles
                    // the rest.
                    while (pos < limit) {
                        val b = data[pos]
                        if (b < 0) {
                            break
                        }
                        pos++
                        chars[charCount++] = b.toInt().toChar()
                    }
                    while (pos < limit) {
                        val byte1 = data[pos++]
                        if (byte1 >= 0) {
                            chars[charCount++] = byte1.toInt().toChar()
                            while (pos < limit) {
                                val b = data[pos]
                                if (b < 0) {
                                    break
                                }
                                pos++
                                chars[charCount++] = b.toInt().toChar()
                            }
                        } else if (byte1 < -32) {
                            if (pos >= limit) {
                                throw ParseFailure.invalidUtf8()
                            }
                            val byte2 = data[pos++]
                            // Lead bytes 0xC0 and 0xC1 (below -62) can only encode ASCII in
                            // overlong form, so they are rejected.
                            if (byte1 < -62 || Utf8Bytes.isNotTrailingByte(byte2)) {
                                throw ParseFailure.invalidUtf8()
                            }
                            chars[charCount++] = ((byte2.toInt() and 0x3F) or ((byte1.toInt() and 0x1F) shl 6)).toChar()
                        } else if (byte1 < -16) {
                            if (pos >= limit - 1) {
                                throw ParseFailure.invalidUtf8()
                            }
                            val byte2 = data[pos++]
                            val byte3 = data[pos++]
                            // Lead 0xE0 (-32) needs a second byte of at least 0xA0, which rules
                            // out overlong forms. Lead 0xED (-19) needs one below 0xA0, so UTF-16
                            // surrogate code points are refused.
                            if (Utf8Bytes.isNotTrailingByte(byte2) ||
                                (byte1.toInt() == -32 && byte2 < -96) ||
                                (byte1.toInt() == -19 && byte2 >= -96) ||
                                Utf8Bytes.isNotTrailingByte(byte3)
                            ) {
                                throw ParseFailure.invalidUtf8()
                            }
                            chars[charCount++] = (((byte2.toInt() and 0x3F) shl 6) or ((byte1.toInt() and 0x0F) shl 12) or
                                    (byte3.toInt() and 0x3F)).toChar()
                        } else {
                            if (pos >= limit - 2) {
                                throw ParseFailure.invalidUtf8()
                            }
                            val byte2 = data[pos++]
                            val byte3 = data[pos++]
                            val byte4 = data[pos++]
                            if (Utf8Bytes.isNotTrailingByte(byte2) ||
                                ((byte2.toInt() + 112 + (byte1.toInt() shl 28)) shr 30) != 0 ||
                                Utf8Bytes.isNotTrailingByte(byte3) ||
                                Utf8Bytes.isNotTrailingByte(byte4)
                            ) {
                                throw ParseFailure.invalidUtf8()
                            }
                            val codePoint = ((byte2.toInt() and 0x3F) shl 12) or ((byte1.toInt() and 7) shl 18) or
                                    ((byte3.toInt() and 0x3F) shl 6) or (byte4.toInt() and 0x3F)
                            // High surrogate: for U+1F600, 0x1F600 ushr 10 is 0x7D, plus 55232
                            // gives 0xD83D. The low surrogate on the next line is 0x200 + 56320 =
                            // 0xDE00.
                            chars[charCount] = ((codePoint ushr 10) + 55232).toChar()
                            chars[charCount + 1] = ((codePoint and 0x3FF) + 56320).toChar()
                            charCount += 2
                        }
                    }
                    result.obj = String(chars, 0, charCount)
                    // Returns the end of the encoded bytes, not a char count; pos equals limit
                    // here.
                    return limit
                }
            } else {
                throw ParseFailure.negativeSize()
            }
        }

        fun readUnknownField(
            tag: Int, data: ByteArray, offset: Int, limit: Int, unknownFields: UnknownFieldSink, result: ReadResult
        ): Int {
            // tag ushr 3 is the field number and tag and 7 the wire type. Field number zero is
            // rejected, and wire types other than 0, 1, 2, 3 and 5 throw as well.
            if (tag ushr 3 != 0) {
                var pos: Int
                val values: Int
                when (tag and 7) {
                    0 -> {
                        pos = readVarint64(data, offset, result)
                        unknownFields.storeField(tag, result.longValue)
                        return pos
                    }

                    1 -> {
                        unknownFields.storeField(tag, readFixed64(offset, data))
                        return offset + 8
                    }

                    2 -> {
                        pos = readVarint32(data, offset, result)
                        val size = result.intValue
                        if (size >= 0) {
                            // The length is checked against the whole array, not against limit.
                            if (size <= data.size - pos) {
                                if (size == 0) {
                                    unknownFields.storeField(tag, ByteStrings.EMPTY)
                                } else {
                                    unknownFields.storeField(tag, ByteStrings.copyFrom(data, pos, size))
                                }
                                return pos + size
                            }
                            throw ParseFailure.truncated()
                        } else {
                            throw ParseFailure.negativeSize()
                        }
                    }

                    3 -> {
                        // The end tag keeps the field number with wire type 4. For example, start
                        // tag 11 (field 1, type 3) ends at tag 12.
                        values = tag and 7.inv() or 4
                        val subs = UnknownFieldSink.create()
                        var v = offset
                        pos = 0
                        // Nested fields, including nested groups, are stored in subs through
                        // recursion. Reaching limit without the end tag throws.
                        while (v < limit) {
                            v = readVarint32(data, v, result)
                            pos = result.intValue
                            if (pos == values) {
                                break
                            }
                            v = readUnknownField(pos, data, v, limit, subs, result)
                        }
                        if (v <= limit && pos == values) {
                            unknownFields.storeField(tag, subs)
                            return v
                        }
                        throw ParseFailure.invalidWireType()
                    }

                    5 -> {
                        unknownFields.storeField(tag, readFixed32(offset, data))
                        return offset + 4
                    }

                    else -> throw ParseFailure("Protocol message contained an invalid tag (zero).")
                }
            } else {
                throw ParseFailure("Protocol message contained an invalid tag (zero).")
            }
        }

        /**
         * A non-negative first byte is a complete one-byte varint (0 to 127); anything else takes
         * the slow path.
         */
        fun readVarint32(data: ByteArray, offset: Int, result: ReadResult): Int {
            val pos = offset + 1
            val x = data[offset].toInt()
            return if (x >= 0) {
                result.intValue = x
                pos
            } else {
                readVarint32Slow(x, data, pos, result)
            }
        }

        /**
         * Continues a varint whose first byte x had its high bit set. Bytes two to five supply the
         * higher bits, and the fifth byte's bits above 32 are shifted out. Later continuation
         * bytes are consumed and ignored, so a negative int32 written as a ten-byte varint yields
         * its low 32 bits.
         */
        fun readVarint32Slow(x: Int, data: ByteArray, offset: Int, result: ReadResult): Int {
            var pos = offset
            var x = x
            x = x and 127
            pos += 1
            var y: Int = data[offset].toInt()
            x = if (y >= 0) {
                result.intValue = x or (y shl 7)
                return pos
            } else {
                x or (y and 127 shl 7)
            }
            var offset2 = pos + 1
            y = data[pos].toInt()
            x = if (y >= 0) {
                result.intValue = x or (y shl 14)
                return offset2
            } else {
                x or (y and 127 shl 14)
            }
            pos = offset2 + 1
            y = data[offset2].toInt()
            x = if (y >= 0) {
                result.intValue = x or (y shl 21)
                return pos
            } else {
                x or (y and 127 shl 21)
            }
            offset2 = pos + 1
            y = data[pos].toInt()
            x = if (y >= 0) {
                result.intValue = x or (y shl 28)
                return offset2
            } else {
                x or (y and 127 shl 28)
            }
            while (true) {
                pos = offset2 + 1
                if (data[offset2] >= 0) {
                    result.intValue = x
                    return pos
                }
                offset2 = pos
            }
        }

        /**
         * Same stopping rule as readRepeatedMessage: a different tag is left unconsumed.
         */
        fun readRepeatedVarint32(
            tag: Int, data: ByteArray, offset: Int, limit: Int, list: RepeatedSink, result: ReadResult
        ): Int {
            list as IntArrayBuilder
            var pos = readVarint32(data, offset, result)
            list.addInt(result.intValue)
            while (pos < limit) {
                val nextOffset = readVarint32(data, pos, result)
                if (tag != result.intValue) {
                    break
                }
                pos = readVarint32(data, nextOffset, result)
                list.addInt(result.intValue)
            }
            return pos
        }

        /**
         * Example: bytes 0xAC 0x02 give 44 or (2 shl 7) = 300 and return offset + 2.
         */
        fun readVarint64(data: ByteArray, offset: Int, result: ReadResult): Int {
            val pos = offset + 1
            val x = data[offset].toLong()
            if (x >= 0) {
                result.longValue = x
                return pos
            }
            var pos2 = pos + 1
            var y = data[pos].toLong()
            var value = x and 127 or ((y and 127) shl 7)
            var shift = 7
            while (y < 0) {
                y = data[pos2].toLong()
                shift = shift + 7
                value = value or ((y and 127) shl shift)
                pos2++
            }
            result.longValue = value
            return pos2
        }

        fun skipUnknownField(
            tag: Int, data: ByteArray, offset: Int, limit: Int, result: ReadResult
        ): Int {
            if (tag ushr 3 != 0) {
                when (tag and 7) {
                    0 -> return readVarint64(data, offset, result)
                    1 -> return offset + 8
                    2 -> return readVarint32(data, offset, result) + result.intValue
                    3 -> {
                        // Same end-tag rule as readUnknownField; the returned position is just
                        // past the end tag.
                        val endGroup = tag and 7.inv() or 4
                        var tag: Int
                        var pos: Int = offset
                        var currentTag: Int
                        do {
                            if (pos < limit) {
                                pos = readVarint32(data, pos, result)
                                tag = result.intValue
                                currentTag = tag
                                if (tag != endGroup) {
                                } else {
                                    break
                                }
                                pos = skipUnknownField(tag, data, pos, limit, result)
                            } else {
                                currentTag = 0
                                break
                            }
                        } while (pos <= limit)
                        if (pos <= limit && currentTag == endGroup) {
                            return pos
                        }
                        throw ParseFailure.invalidWireType()
                    }

                    5 -> return offset + 4
                    else -> throw ParseFailure("Protocol message contained an invalid tag (zero).")
                }
            } else {
                throw ParseFailure("Protocol message contained an invalid tag (zero).")
            }
        }

        /**
         * Eight bytes, least significant first, as in readFixed32.
         */
        fun readFixed64(offset: Int, data: ByteArray): Long {
            return data[offset].toLong() and 255L or ((data[offset + 1].toLong() and 255L) shl 8) or
                    ((data[offset + 2].toLong() and 255L) shl 16) or ((data[offset + 3].toLong() and 255L) shl 24) or
                    ((data[offset + 4].toLong() and 255L) shl 32) or ((data[offset + 5].toLong() and 255L) shl 40) or
                    ((data[offset + 6].toLong() and 255L) shl 48) or ((data[offset + 7].toLong() and 255L) shl 56)
        }

        /**
         * Pads str to 22 chars, left-aligned, so task names line up in the log.
         */
        fun logTask(task: ScheduledTask, queue: TaskLane, str: String) { val msg = TaskScheduler.logger; with(queue) { msg.fine("$name ${String.format("%-22s", str)}: ${task.name}") } }
    }
}
