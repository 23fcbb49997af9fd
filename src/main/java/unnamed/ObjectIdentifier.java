/*
 * ASN.1 OBJECT IDENTIFIER value that keeps both the dotted text and the content bytes. The
 * constructor decodes base-128 content bytes into dotted form, and encodeContents goes the other
 * way. getEncoded caches the bytes that encodedLength and encode use. Equality and hashing use
 * only the dotted text. A static block sets up a callback that turns primitive content bytes into
 * instances, first looking in a shared cache keyed by the bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectIdentifier extends Asn1Object {

    /**
     * Shared across threads; keys compare by byte content.
     */
    public static final ConcurrentHashMap<CacheKey, ObjectIdentifier> cache = new ConcurrentHashMap<CacheKey, ObjectIdentifier>();

    static {
        new FingerprintCallback(1, ObjectIdentifier.class) {
            @Override
            public final Asn1Object rejectPrimitive(ValueSource box) {
                byte[] contents = box.contents;
                CacheKey key = new CacheKey(contents);
                ObjectIdentifier value = cache.get(key);
                if (value == null) {
                    // On a miss, a new identifier is built directly over the box's content array.
                    value = new ObjectIdentifier(contents, false);
                }
                return value;
            }
        };
    }

    public final String dotted;
    public byte[] encoded;

    public ObjectIdentifier(byte[] bs, boolean rightsRequired) {
        // Empty content has no sub-identifier to decode, so it is rejected.
        if (bs.length == 0) {
            throw new IllegalArgumentException("empty OBJECT IDENTIFIER with no sub-identifiers");
        }

        StringBuilder buf = new StringBuilder();
        long sidentifier = 0; //subidentifier
        BigInteger bigSubIdentifier = null;
        boolean initialVal = true;
        // First byte encodes first two object id components.
        for (int i = 0; i != bs.length; i++) {
            // Each byte adds its low 7 bits. A clear high bit ends the sub-identifier, and a set
            // one shifts left for the next byte; e.g. 0x81 0x00 gives 1 << 7 = 128.
            int b = bs[i];

            // Switch to BigInteger once another 7-bit shift could overflow a long.
            if (sidentifier <= 72057594037927808L) {
                sidentifier += (b & 0x7f);
                if ((b & 0x80) == 0) {
                    // The first sub-identifier packs two arcs: below 40 gives 0.x, below 80 gives
                    // 1.(x-40), and otherwise 2.(x-80). So 0x2B becomes 1.3 and 128 becomes 2.48.
                    if (initialVal) {
                        if (sidentifier < 40) {
                            buf.append('0');
                        } else if (sidentifier < 80) {
                            buf.append('1');
                            sidentifier -= 40;
                        } else {
                            buf.append('2');
                            sidentifier -= 80;
                        }
                        initialVal = false;
                    }
                    buf.append('.').append(sidentifier);
                    sidentifier = 0;
                } else {
                    sidentifier <<= 7;
                }
            } else {
                if (bigSubIdentifier == null) {
                    // Carries on with the value in BigInteger, starting from the long accumulated
                    // so far; resetting the long at the end sends the next sub-identifier back
                    // through the long path.
                    bigSubIdentifier = BigInteger.valueOf(sidentifier);
                }
                bigSubIdentifier = bigSubIdentifier.or(BigInteger.valueOf(b & 0x7f));
                if ((b & 0x80) == 0) {
                    // A first sub-identifier this large is well above 80, so it always takes the 2
                    // branch.
                    if (initialVal) {
                        buf.append('2');
                        bigSubIdentifier = bigSubIdentifier.subtract(BigInteger.valueOf(80));
                        initialVal = false;
                    }
                    buf.append('.')
                            .append(bigSubIdentifier);
                    bigSubIdentifier = null;
                    sidentifier = 0;
                } else {
                    bigSubIdentifier = bigSubIdentifier.shiftLeft(7);
                }
            }
        }
        this.dotted = buf.toString();
        // With rightsRequired, the bytes pass through HashUtil.cloneArray. Otherwise the caller's
        // array becomes the stored encoding and must not be changed afterwards.
        this.encoded = (rightsRequired) ? (HashUtil.cloneArray(bs)) : bs;
    }

    public final void encodeContents(ByteArrayOutputStream out) {
        String objId = dotted;

        // Splits off the first arc; for "1.3.6", first is "1" and start points at "3".
        int start = objId.indexOf('.', 0);
        String first;
        if (start == -1) {
            first = objId.substring(0);
            start = -1;
        } else {
            first = objId.substring(0, start);
            start++;
        }

        // The first two components are combined into one sub-identifier.
        int firstComponent = Integer.parseInt(first) * 40;

        int period;
        String str;
        if (start == -1) {
            period = start;
            str = null;
        } else {
            period = objId.indexOf('.', start);
            if (period == -1) {
                str = objId.substring(start);
                period = -1;
            } else {
                str = objId.substring(start, period);
                period++;
            }
        }

        // Up to 18 decimal digits always fit in a long; longer arcs go through BigInteger.
        if (str.length() <= 18) {
            Base128Writer.writeField(out, Long.parseLong(str) + firstComponent);
        } else {
            Base128Writer.writeBigField(out, new BigInteger(str).add(BigInteger.valueOf(firstComponent)));
        }

        // Writes each remaining arc as its own field; period holds the start of the next arc, or
        // -1 after the last one.
        while (period != -1) {
            String group;
            if (period == -1) {
                group = null;
            } else {
                int nextStart = objId.indexOf('.', period);

                if (nextStart == -1) {
                    group = objId.substring(period);
                    period = -1;
                } else {
                    group = objId.substring(period, nextStart);
                    period = nextStart + 1;
                }
            }

            if (group.length() <= 18) {
                Base128Writer.writeField(out, Long.parseLong(group));
                continue;
            }
            Base128Writer.writeBigField(out, new BigInteger(group));
        }
    }

    /**
     * Synchronized so concurrent callers share one cached array; the bytes are rebuilt from dotted
     * only when none are held.
     */
    public final synchronized byte[] getEncoded() {
        if (encoded == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            encodeContents(out);
            encoded = out.toByteArray();
        }
        return encoded;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return Encoder.computeLengthPrefixedSize(getEncoded().length, withTag);
    }

    @Override
    public final void encode(Encoder out, boolean withTag) throws IOException {
        // 6 is the ASN.1 universal tag number for OBJECT IDENTIFIER.
        out.writeBytesField(withTag, 6, getEncoded());
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final boolean asn1Equals(Asn1Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ObjectIdentifier)) {
            return false;
        }

        return dotted.equals(((ObjectIdentifier) o).dotted);
    }

    @Override
    public final int hashCode() {
        return dotted.hashCode();
    }

    @Override
    public final String toString() {
        return dotted;
    }

    public static final class CacheKey {
        public final byte[] bytes;
        public final int cached;

        public CacheKey(byte[] bytes) {
            // The hash is taken once here and the array is held by reference, so changing the
            // array afterwards would break map lookups.
            this.cached = HashUtil.arrayHashCode(bytes);
            this.bytes = bytes;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof CacheKey) {
                return Arrays.equals(bytes, ((CacheKey) o).bytes);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return cached;
        }
    }
}
