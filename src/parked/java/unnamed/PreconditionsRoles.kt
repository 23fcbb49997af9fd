/*
 * Bundles unrelated callbacks in the class body with a companion of stateless helpers, most of
 * which decode protobuf wire format from a byte array. The decoders share one convention: each
 * takes the array and a start offset and writes its value into the given ReadResult (intValue,
 * longValue or obj). Each returns the offset of the first unread byte, so callers chain them by
 * feeding each return into the next call. Bounds come from limit where one is given and otherwise
 * from the array size, and malformed input ends in a ParseFailure. The other helpers build star
 * projection types and lazy annotations for type resolution, and format a task log line.
 */
package unnamed

import android.os.Bundle

/**
 * The other roles of Preconditions (Firebase messaging's bundle continuation, a binding source, an instance
 * factory, a three-callback lifecycle, kotlin-reflect's star projection and lazy annotations, protobuf's array
 * decoders, OkHttp's task log), library internals the app never runs.
 */
class PreconditionsRoles : MarkerInterface, BundleContinuation, SerializableMarker, InstanceFactory, MarkerResolver, Lifecycle3 {
    /**
     * A non-null value that is not a ByteArray throws ClassCastException.
     */
    override fun convert(value: Any?): Any? = value as ByteArray?

    override fun onStop() {}

    /**
     * Accepts the flag and keeps nothing, like onStop and onReset.
     */
    override fun setEnabled(enable: Boolean) {}

    /**
     * A bundle holding the "google.messenger" key completes with null. Any other bundle, or null,
     * completes with itself.
     */
    override fun fromBundle(bundle: Any?): CacheTask { val messagingBundle = bundle as Bundle?; val flags = PushHandler.flags; return if (messagingBundle != null && messagingBundle.containsKey("google.messenger")) TaskResults.completed(null) else TaskResults.completed(messagingBundle) }

    /**
     * The consumer must be a BindingHost; the adapter it creates is returned as is.
     */
    override fun getSession(consumer: BindingSource): BindingAdapter = (consumer as BindingHost).createAdapter()

    /**
     * Each call returns a new empty Registry, never a shared one.
     */
    override fun create(): Any = Registry<Any>()

    override fun onReset() {}

    /**
     * The companion holds no state. Every helper works only on its arguments and on the ReadResult
     * it writes.
     */
    companion object {
        /**
         * Always passes false as the third argument, whatever the owner.
         */
        fun createLazyAnnotations(c: ResolverContext, annotationsOwner: AnnotationsOwner): PointersMetadata = PointersMetadata(c, annotationsOwner, false)
        /**
         * Builds the type that a star projection of typeParameter stands for: its first upper
         * bound with the container's type parameters substituted, or nullable Any.
         */
        fun getStarProjectionType(typeParameter: TypeParameterNode): TypeArgumentHolder {
            // Only two kinds of containing declaration are handled, and the branches differ only
            // in where the type parameter list comes from.
            val cp = typeParameter.containingDeclaration
            return when (cp) {
                is Container -> {
                    val parameters = cp.typeConstructor.parameters
                    // Each parameter is reduced to its type constructor, and those constructors
                    // are what TypeParameterSubstitution receives.
                    val typeParameters = parameters.map { it.typeConstructor }
                    val upperBounds = typeParameter.upperBounds
                    // builtIns comes from the type parameter itself, so the nullable Any fallback
                    // belongs to its own built-ins.
                    val builtIns = BuiltInsLookup.builtInsOf(typeParameter)
                    // Substitutes the first upper bound with OUT variance. A null result falls
                    // back to nullable Any.
                    GeneralUtils2.createSubstitutor(TypeParameterSubstitution(typeParameters))
                        .substitute(CollectionUtils2.first(upperBounds), TypeVariance.OUT_VARIANCE) ?: builtIns.nullableAnyType()
                }
                is TypeParameterOwner -> {
                    // Same steps as the branch above, using the owner's own type parameter list.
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

        /**
         * Reads a length-delimited bytes field: a varint length followed by that many bytes.
         */
        fun readBytes(
            data: ByteArray, offset: Int, result: ReadResult
        ): Int {
            // pos is just past the length prefix, and result.intValue now holds the length.
            val pos = readVarint32(data, offset, result)
            val size = result.intValue
            // A zero size stores the shared ByteStrings.EMPTY; a negative size or one past the
            // array end throws.
            if (size >= 0) {
                // The size is compared with the bytes left after the prefix, data.size - pos, not
                // with any message limit.
                if (size <= data.size - pos) {
                    if (size == 0) {
                        result.obj = ByteStrings.EMPTY
                        return pos
                    } else {
                        // Example: offset 0 with bytes 0x03 then three data bytes stores those
                        // three bytes and returns 4.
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

        /**
         * The group body is parsed by the schema, and endGroup tells parseGroup which tag closes
         * the group. The position it returns is passed back unchanged.
         */
        fun readGroupValue(
            schema: ParseSchema, data: ByteArray, offset: Int, limit: Int, endGroup: Int, result: ReadResult
        ): Int {
            // The schema must be a MessageSchemaBuilder, or the cast throws.
            val messageSchema = schema as MessageSchemaBuilder
            val newInstance = messageSchema.newInstance()
            // result is handed to parseGroup to decode into; result.obj is overwritten with the
            // instance afterwards.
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
            // offset2 starts as the position after the first byte, which is where the body begins
            // when the length fits in one byte.
            var offset2 = offset + 1
            // A non-negative first byte is the whole length, so the slow varint path only runs for
            // lengths of 128 or more.
            var length = data[offset].toInt()
            if (length >= 0) {
                offset = offset2
            } else {
                offset = readVarint32Slow(length, data, offset2, result)
                // The slow path has consumed the whole varint, so offset now points at the message
                // body.
                length = result.intValue
            }
            // The message must end within limit, not merely within the array. A length of 10 with
            // 6 bytes left before limit throws.
            if (length < 0 || length > limit - offset) {
                throw ParseFailure.truncated()
            }
            // A new instance is made per call; nothing is reused between messages.
            val newInstance = schema.newInstance()
            // Example: length byte 0x05 at offset 10 gives a body from 11 to 16 and a return of
            // 16.
            offset2 = offset + length
            // Parsing is confined to offset until offset2, and the returned position is the byte
            // after the message.
            schema.mergeFrom(newInstance, data, offset, offset2, result)
            // Same order as readGroupValue: made immutable first, then published.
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
            // offset must already be past the first tag, because the first message is read
            // straight away with no tag check.
            list.add(result.obj)
            // The loop stops when limit is reached exactly, so the return can equal limit.
            while (cannotParse < limit) {
                // When the tag matches, the next message starts at nextPos, just past that tag.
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
            // list must be an IntArrayBuilder. The bare cast throws otherwise, and it smart-casts
            // list for addInt below.
            list as IntArrayBuilder
            var pos = readVarint32(data, offset, result)
            // The length prefix fixes where the packed values end. A varint running past that
            // point leaves pos beyond newLimit and throws; a zero length adds nothing.
            val newLimit = result.intValue + pos
            while (pos < newLimit) {
                pos = readVarint32(data, pos, result)
                list.addInt(result.intValue)
            }
            // Example: offset 0 with bytes 0x02 0x01 0x05 gives newLimit 3; the values 1 and 5 are
            // added and 3 is returned.
            if (pos == newLimit) {
                return pos
            }
            throw ParseFailure.truncated()
        }

        fun readString(data: ByteArray, offset: Int, result: ReadResult): Int {
            // pos is past the length prefix, and size is the byte count of the encoded text.
            val pos = readVarint32(data, offset, result)
            val size = result.intValue
            if (size >= 0) {
                // A zero size stores the empty string without decoding anything.
                if (size == 0) {
                    result.obj = ""
                    return pos
                } else {
                    // String(bytes, charset) replaces malformed input instead of throwing, unlike
                    // readUtf8String.
                    result.obj = String(data, pos, size, CharsetConstants.UTF_8)
                    // Returns past the encoded bytes, whatever the decoded length.
                    return pos + size
                }
            } else {
                throw ParseFailure.negativeSize()
            }
        }

        // Decodes strictly, rejecting malformed UTF-8 sequences.
        fun readUtf8String(data: ByteArray, offset: Int, result: ReadResult): Int {
            // pos starts past the length prefix and advances through the encoded bytes as they are
            // decoded.
            var pos = readVarint32(data, offset, result)
            val size = result.intValue
            if (size >= 0) {
                if (size == 0) {
                    result.obj = ""
                    return pos
                } else {
                    val processor = Utf8Support.processor
                    // length is the whole array size, so the check below bounds the string by the
                    // array, not by a message limit.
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
                    // charCount counts UTF-16 chars written, which can be fewer than the bytes
                    // consumed.
                    var charCount = 0
                    // A leading ASCII run is copied with one test per byte; the loop below handles
                    // the rest.
                    while (pos < limit) {
                        val b = data[pos]
                        // A negative byte has its high bit set, so the ASCII run ends there.
                        if (b < 0) {
                            break
                        }
                        pos++
                        chars[charCount++] = b.toInt().toChar()
                    }
                    // Each pass decodes one sequence by its lead byte. A non-negative byte is
                    // ASCII, and lead bytes below -32, below -16 and the rest take two, three and
                    // four bytes.
                    while (pos < limit) {
                        val byte1 = data[pos++]
                        if (byte1 >= 0) {
                            chars[charCount++] = byte1.toInt().toChar()
                            // After one ASCII char it goes back to the tight ASCII loop, so text
                            // that mixes scripts returns to the fast path.
                            while (pos < limit) {
                                val b = data[pos]
                                if (b < 0) {
                                    break
                                }
                                pos++
                                chars[charCount++] = b.toInt().toChar()
                            }
                        } else if (byte1 < -32) {
                            // A two-byte sequence needs one more byte before limit.
                            if (pos >= limit) {
                                throw ParseFailure.invalidUtf8()
                            }
                            val byte2 = data[pos++]
                            // Lead bytes 0xC0 and 0xC1 (below -62) can only encode ASCII in
                            // overlong form, so they are rejected.
                            if (byte1 < -62 || Utf8Bytes.isNotTrailingByte(byte2)) {
                                throw ParseFailure.invalidUtf8()
                            }
                            // Example: bytes 0xD0 0x96 give 0x16 or (0x10 shl 6) = 0x416.
                            chars[charCount++] = ((byte2.toInt() and 0x3F) or ((byte1.toInt() and 0x1F) shl 6)).toChar()
                        } else if (byte1 < -16) {
                            // A three-byte sequence needs two more bytes before limit, hence the
                            // limit - 1 test.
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
                            // Example: bytes 0xE2 0x82 0xAC give (0x2 shl 6) or (0x2 shl 12) or
                            // 0x2C = 0x20AC.
                            chars[charCount++] = (((byte2.toInt() and 0x3F) shl 6) or ((byte1.toInt() and 0x0F) shl 12) or
                                    (byte3.toInt() and 0x3F)).toChar()
                        } else {
                            // A four-byte sequence needs three more bytes before limit, hence the
                            // limit - 2 test.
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
                            // Only this branch writes two chars, and it consumes four bytes to do
                            // so.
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
                // Every branch returns or throws, so the when never falls through.
                when (tag and 7) {
                    0 -> {
                        // Varints are read as 64-bit, so large values keep their high bits when
                        // stored.
                        pos = readVarint64(data, offset, result)
                        unknownFields.storeField(tag, result.longValue)
                        return pos
                    }

                    1 -> {
                        // Stored as the Long from readFixed64, and exactly eight bytes are
                        // consumed.
                        unknownFields.storeField(tag, readFixed64(offset, data))
                        return offset + 8
                    }

                    2 -> {
                        // pos is past the length prefix, and size is the payload length.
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
                        // A fresh sink collects the group's fields. It is stored only once the end
                        // tag is found, so a group that fails to parse adds nothing to
                        // unknownFields.
                        val subs = UnknownFieldSink.create()
                        var v = offset
                        pos = 0
                        // Nested fields, including nested groups, are stored in subs through
                        // recursion. Reaching limit without the end tag throws.
                        while (v < limit) {
                            v = readVarint32(data, v, result)
                            // pos is reused here to hold the tag just read, not a position.
                            pos = result.intValue
                            if (pos == values) {
                                break
                            }
                            // The nested call stores into subs, not unknownFields, so nested
                            // fields stay inside the group.
                            v = readUnknownField(pos, data, v, limit, subs, result)
                        }
                        // Reaching limit leaves pos as the last tag read, which differs from the
                        // end tag, so the throw below follows.
                        if (v <= limit && pos == values) {
                            unknownFields.storeField(tag, subs)
                            return v
                        }
                        throw ParseFailure.invalidWireType()
                    }

                    5 -> {
                        // Stored as the Int from readFixed32, and exactly four bytes are consumed.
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
            // Example: a byte 0x05 sets intValue to 5 and returns offset + 1.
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
            // Keeps the low seven bits of the first byte, and each later byte adds seven more bits
            // at shift 7, 14, 21 and 28.
            x = x and 127
            pos += 1
            var y: Int = data[offset].toInt()
            x = if (y >= 0) {
                // Example: first byte 0x80 then 0x01 give 0 or (1 shl 7) = 128.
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
            // Same IntArrayBuilder cast as readPackedInt32.
            list as IntArrayBuilder
            var pos = readVarint32(data, offset, result)
            list.addInt(result.intValue)
            while (pos < limit) {
                val nextOffset = readVarint32(data, pos, result)
                if (tag != result.intValue) {
                    break
                }
                // Reads the value after the matching tag, so pos only advances past whole tag and
                // value pairs.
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
            // The first two bytes are combined before the loop, so a two-byte varint never enters
            // it.
            var value = x and 127 or ((y and 127) shl 7)
            var shift = 7
            // Loops while the last byte read had its high bit set; y is a signed byte, so a set
            // high bit makes it negative.
            while (y < 0) {
                y = data[pos2].toLong()
                shift = shift + 7
                // Example: bytes 0x80 0x80 0x01 add 1 shl 14 here for a value of 16384, and offset
                // + 3 is returned.
                value = value or ((y and 127) shl shift)
                pos2++
            }
            result.longValue = value
            // pos2 is the position after the last byte read, the one whose high bit was clear.
            return pos2
        }

        fun skipUnknownField(
            tag: Int, data: ByteArray, offset: Int, limit: Int, result: ReadResult
        ): Int {
            if (tag ushr 3 != 0) {
                when (tag and 7) {
                    // Mirrors readUnknownField but stores nothing and only returns the position
                    // after the field.
                    0 -> return readVarint64(data, offset, result)
                    1 -> return offset + 8
                    // For a length-delimited field the result is the position past the prefix plus
                    // the length read.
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
                                // Nested fields and groups are skipped recursively.
                                pos = skipUnknownField(tag, data, pos, limit, result)
                            } else {
                                // currentTag 0 never equals endGroup, which always has wire type
                                // 4, so running out of input throws below.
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
            // Each byte is masked with 255 before shifting, so sign extension of negative bytes
            // cannot leak into higher bits.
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
