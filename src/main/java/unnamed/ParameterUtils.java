/*
 * Static helpers for copying and filling arrays, wrapping lists, stream serialization, IPv6
 * parsing and host canonicalization, plus building a PermissionManager through annotation
 * injection. canonicalHost drives parseIpv6 and then formats the sixteen address bytes back into
 * compressed text. sneakyThrow lets parseIpv6 rethrow a checked exception. Instances carry only a
 * type number and empty NFC callbacks, and create a StepMapController on request. buildWithContext
 * relies on the mutable static defaultFactory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.base.Preconditions;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.collections.builders.ListBuilder;

import okhttp3.internal.Util;
import okio.Buffer;

public class ParameterUtils implements DelegateProvider, EnabledListener {
    /**
     * Shared mutable default used by buildWithContext. As a static reference it is null until some
     * code assigns it.
     */
    public static PermissionRationaleCallback defaultFactory;
    /**
     * Three shared instances that differ only in their type value.
     */
    public final  static ParameterUtils TYPE_ONE = new ParameterUtils(1);
    public final  static ParameterUtils TYPE_TWO = new ParameterUtils(2);
    public final  static ParameterUtils TYPE_THREE = new ParameterUtils(3);

    public final int type;

    public ParameterUtils(int type){
        this.type = type;
    }

    /**
     * Returns a fixed-size list backed by the given array.
     */
    public static List asFixedList(Object[] elements) {
        Intrinsics.checkNotNullParameter(elements, "<this>");
        // The returned list writes through to elements and rejects add or remove.
        List list = Arrays.asList(elements);
        Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
        return list;
    }

    public static List freezeBuilder(ListBuilder builder) {
        return builder.build();
    }

    public static String capitalize(String name) {
        // Null and empty names both yield an empty string, not null.
        if (name == null || name.length() == 0) {
            return "";
        }
        // Only the first character changes: "value" becomes "Value", and a name that already
        // starts upper-case is returned as the same instance.
        char c = name.charAt(0);
        if (Character.isUpperCase(c)) {
            return name;
        }
        return Character.toUpperCase(c) + name.substring(1);
    }

    public static void copyBytes(int fromIndex, int startIndex, int endIndex, byte[] source, byte[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // fromIndex is the destination offset and endIndex is exclusive: copyBytes(2, 0, 3, src,
        // dst) copies src[0..2] into dst[2..4].
        System.arraycopy(source, startIndex, destination, fromIndex, endIndex - startIndex);
    }

    public static void copyObjects(Object[] source, Object[] destination, int fromIndex, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Same meaning as copyBytes, but source and destination come first.
        System.arraycopy(source, startIndex, destination, fromIndex, endIndex - startIndex);
    }

    public static byte[] copyOfRangeBytes(byte[] source, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // Arrays.copyOfRange would pad past the end with zeros, so an end beyond the array is
        // rejected here instead.
        checkToIndex(endIndex, source.length);
        byte[] copyOfRange = Arrays.copyOfRange(source, startIndex, endIndex);
        Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(...)");
        return copyOfRange;
    }

    public static Object[] copyOfRangeObjects(Object[] source, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // As above, an end past the array throws rather than padding with nulls.
        checkToIndex(endIndex, source.length);
        Object[] copyOfRange = Arrays.copyOfRange(source, startIndex, endIndex);
        Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(...)");
        return copyOfRange;
    }

    /**
     * An end equal to size is allowed because the end index is exclusive.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Parses the IPv6 text between startIndex and endIndex into sixteen bytes and returns null on
     * any syntax error. b is the next byte to write. compress is the byte offset where "::"
     * appeared. groupOffset is the start of the current group's text.
     */
    public static final InetAddress parseIpv6(String input, int startIndex, int endIndex) {
        byte[] address = new byte[16];
        int b = 0;
        int compress = -1;
        int groupOffset = -1;
        int pointer = startIndex;
        while (pointer < endIndex) {
            // A seventeenth byte would be needed, so the text has too many groups.
            if (b == address.length) {
                return null;
            }
            // "::" reserves one zero group by advancing b by two. A second "::" makes the text
            // invalid.
            if (pointer + 2 <= endIndex && input.startsWith("::", pointer)) {
                if (compress != -1) {
                    return null;
                }
                pointer += 2;
                b += 2;
                // Trailing "::": nothing follows, so parsing stops before reading a group.
                if (pointer == endIndex) {
                    compress = b;
                    break;
                }
                compress = b;
                groupOffset = pointer;
            } else {
                // Groups after the first need a ':' separator. A '.' instead means the group just
                // read was the first octet of an embedded IPv4 address.
                if (b != 0) {
                    if (!input.startsWith(":", pointer)) {
                        if (!input.startsWith(".", pointer)) {
                            return null;
                        }
                        // embedded IPv4 address replaces the last parsed group
                        int z = b - 2;
                        int groupOffset2 = groupOffset;
                        while (groupOffset2 < endIndex) {
                            if (z == address.length) {
                                return null;
                            }
                            // Every octet after the first must be preceded by a dot.
                            if (z != b - 2) {
                                if (input.charAt(groupOffset2) != '.') {
                                    return null;
                                }
                                groupOffset2++;
                            }
                            int m = 0;
                            int groupOffset3 = groupOffset2;
                            while (groupOffset3 < endIndex) {
                                char c = input.charAt(groupOffset3);
                                // Only ASCII digits '0' to '9' (48 to 57) belong to an octet.
                                if (Intrinsics.compare(c, 48) < 0 || Intrinsics.compare(c, 57) > 0) {
                                    break;
                                }
                                int i = m;
                                int m2 = m;
                                // A digit after a leading zero is rejected, so "01" fails while
                                // "0" passes.
                                if (i == 0) {
                                    if (groupOffset2 != groupOffset3) {
                                        return null;
                                    }
                                }
                                // Octets above 255 fail as soon as the running value exceeds it,
                                // for example "256" on its last digit.
                                if(m2 * 10 + c - 48 > 255) {
                                    return null;
                                }
                                m =  (m2 * 10 + c - 48);
                                groupOffset3++;
                            }

                            // An empty octet, as in "1..2", is invalid.
                            if (groupOffset3 - groupOffset2 == 0) {
                                return null;
                            }


                            address[z] = (byte) m;
                            z++;
                            groupOffset2 = groupOffset3;
                        }
                        // Exactly four octets must fill bytes b - 2 through b + 1, so fewer or
                        // more than four octets fail here.
                        if (z != b + 2) {
                            return null;
                        }

                        // The IPv4 part must end the address, so parsing stops after it.
                        b += 2;
                        break;
                    }
                    pointer++;
                }

                // Marks where this group's hex digits begin, for the length check and a later IPv4
                // re-parse.
                groupOffset = pointer;
            }

            int value = 0;

            while (pointer < endIndex) {
                char c = input.charAt(pointer);
                int digit = Util.parseHexDigit(c);
                if (digit == -1) {
                    break;
                }
                // Hex digits add four bits each: "1a" gives 0x1a.
                value = digit + (value << 4);
                pointer++;
            }
            int groupLength = pointer - groupOffset;
            // A group needs one to four hex digits, so none or a fifth digit fails.
            if (groupLength == 0 || groupLength > 4) {
                return null;
            }
            int next = b + 1;
            // Each group is stored big-endian in two bytes, advancing b by two.
            address[b] = (byte) ((value >>> 8) & 255);
            b = next + 1;
            address[next] = (byte) (value & 255);
        }

        // Fewer than sixteen bytes is valid only with "::". The bytes written after it move to the
        // end of the array and the gap is zeroed. For "1::2" with b = 6 and compress = 4, bytes
        // 4..5 move to 14..15 and bytes 4..13 are cleared.
        if (b != address.length) {
            if (compress == -1) {
                return null;
            }
            System.arraycopy(address, compress, address, address.length - (b - compress), b - compress);
            Arrays.fill(address, compress, (address.length - b) + compress, (byte) 0);
        }

        try {
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            // getByAddress fails only on an illegal array length, which a sixteen-byte array never
            // has, so the checked exception is rethrown unchecked.
            throw ParameterUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Deserializes a {@code byte[]} into an object using the given serializer.
     *
     * @param serializer must not be {@literal null}. The serializer to deserialize by.
     * @param bytes      must not be {@literal null}. The {@code byte[]} to deserialize.
     * @return an object of the type produced by the given serializer
     */
    public static Object deserialize(StreamSerializer serializer, byte[] bytes) {

        Preconditions.checkNotNull(serializer, "serializer must not be null!");
        Preconditions.checkNotNull(bytes, "bytes  must not be null!");

        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        DataInputStream in = new DataInputStream(bais);

        try {
            // The stream reads straight from the array. Any IOException from the serializer is
            // wrapped in the unchecked KeyStoreException2.
            return serializer.read(in);
        } catch (IOException o_O) {
            throw new KeyStoreException2(o_O);
        }
    }

    public static void fillRange(Object[] source, Object value, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Arrays.fill(source, startIndex, endIndex, value);

    }

    public static void fillAll(Object value, Object[] source) {
        fillRange(source, value, 0, source.length);
    }

    public static PermissionManager buildWithContext(Object message, PermissionManager presenter, Context context, Class resolver) {
        // Uses defaultFactory as it stands at call time, together with a fresh MockStubRegistry.
        return buildRequest(message, presenter, resolver, context, defaultFactory, new MockStubRegistry());
    }

    public static PermissionManager buildRequest(Object message, PermissionManager presenter, Class resolver, Context context, PermissionRationaleCallback factory, MockStubRegistry callbackClass) {
        // The request targets the resolver class with includeSuperclasses off and carries a
        // binding context built from context and message.
        InjectionRequest resolverSet = new InjectionRequest();
        resolverSet.targetClass = resolver;
        resolverSet.bindingContext = BindingContext.create(context, message);
        resolverSet.registry = callbackClass;
        resolverSet.includeSuperclasses = false;
        PermissionMessageRegistry permissionsResolver = new PermissionMessageRegistry(factory);
        // The presenter's existing request handler is wrapped, not replaced, so each call adds
        // another PermissionRequester layer around it.
        presenter.requestHandler = new PermissionRequester(presenter.requestHandler, permissionsResolver);
        AnnotationInjectionHandler ignoredPermissions = new AnnotationInjectionHandler(presenter, permissionsResolver);
        AnnotationInjector injector = new AnnotationInjector();
        injector.registerHandler(ignoredPermissions);
        injector.inject(message, resolverSet);
        // The manager and its registry are read from the handler only after inject has run over
        // message.
        PermissionManager permissionManager = ignoredPermissions.permissionManager;
        permissionManager.bind(ignoredPermissions.injectorRegistry);
        return permissionManager;
    }

    /**
     * Returns true if this CharSequence is null, empty or blank.
     */
    public static boolean isNullOrBlank(String charSequence) {
        // Whitespace-only strings count as blank, because String.trim strips characters up to
        // U+0020.
        return charSequence == null || charSequence.trim().length() == 0;
    }

    /**
     * Returns an immutable list containing only the specified element.
     */
    public static List singletonList2(Object any) {

        // The list is immutable and may hold a null element.
        List singletonList = Collections.singletonList(any);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    /**
     * Serializes a {@code T} into a {@code byte[]} using the given converter.
     *
     * @param converter must not be {@literal null}. The {@link StreamSerializer} to serialize with.
     * @param object    must not be {@literal null}. The object to serialize.
     * @return a {@code byte[]} representation of the object, no {@literal null} value is to expected
     */
    public static byte[] serialize(StreamSerializer converter, Object object) {

        Preconditions.checkNotNull(converter, "serializer must not be null!");
        Preconditions.checkNotNull(object, "object must not be null!");

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(baos);

        try {
            converter.write(out, object);
            // The bytes are taken after write returns. An IOException becomes KeyStoreException2.
            return baos.toByteArray();
        } catch (IOException o_O) {
            throw new KeyStoreException2(o_O);
        }
    }

    /**
     * Returns the canonical form of a host: a compressed IP address or a lower-case ASCII domain name,
     * or null if the host is invalid.
     */
    public static final String canonicalHost(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // Hosts without a colon, including dotted IPv4, take the domain-name path. Hosts with a
        // colon are parsed as IPv6 literals.
        boolean hasColon = receiver.contains(":");


        if (!hasColon) {
            try {
                // IDN.toASCII converts Unicode labels to punycode and throws
                // IllegalArgumentException on invalid input, which yields null below.
                String ascii = IDN.toASCII(receiver);
                Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "");
                String lowerCase = ascii.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // An empty result is treated as invalid.
                String str = lowerCase.length() != 0 ? lowerCase : null;


                if (str == null) {
                    return null;
                }
                int length = str.length();

                for (int i = 0; i < length; i++) {
                    char c = str.charAt(i);
                    // Control characters (31 and below) and characters from 127 up make the host
                    // invalid.
                    if (Intrinsics.compare(c, 31) <= 0 || Intrinsics.compare(c, 127) >= 0 || "".indexOf(c) != -1) {
                        return null;
                    }
                }
                return str;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        // Brackets are stripped only when both are present, so "[::1]" and "::1" parse alike.
        InetAddress inetAddress = (!receiver.startsWith("[") || !receiver.endsWith("]")) ? parseIpv6(receiver, 0, receiver.length()) : parseIpv6(receiver, 1, receiver.length() - 1);

        if (inetAddress == null) {
            return null;
        }
        byte[] address = inetAddress.getAddress();


        if (address.length != 16) {
            if (address.length == 4) {
                return inetAddress.getHostAddress();
            }
            throw new AssertionError("Invalid IPv6 address: '" + receiver + "'");
        }
        // find the longest run of zero groups to compress with "::"
        int end = 0;
        int bestStart = -1;
        int end2 = 0;

        // start jumps past the run just scanned plus the non-zero group that ended it. Only runs
        // of at least four bytes (two groups) qualify, and the first of equal-length runs wins.
        // For 2001:db8:0:0:0:0:0:1 the run at byte 4 spans 10 bytes.
        for (int start = 0; start < address.length; start = end + 2) {
            end = start;
            while (end < 16 && address[end] == 0 && address[end + 1] == 0) {
                end += 2;
            }
            int bestLength = end - start;
            if (bestLength > end2 && bestLength >= 4) {
                bestStart = start;
                end2 = bestLength;
            }
        }
        Buffer buffer = new Buffer();
        int i = 0;
        while (i < address.length) {
            if (i == bestStart) {
                // 58 is ':'. The run becomes "::" from this colon plus the one written before the
                // next group, giving "2001:db8::1".
                buffer.writeByte(58);
                i += end2;
                // A run reaching the end has no following group, so its second colon is written
                // here, as in "1::".
                if (i == 16) {
                    buffer.writeByte(58);
                }
            } else {
                if (i > 0) {
                    buffer.writeByte(58);
                }
                byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                // Each group is printed as one hex number without leading zeros, so 0x0db8 prints
                // as three digits.
                buffer.writeHexadecimalUnsignedLong(((address[i] & 255) << 8) | (address[i + 1] & 255));
                i += 2;
            }
        }
        return buffer.readUtf8();
    }

    /**
     * Both NFC callbacks do nothing.
     */
    @Override
    public void onNfcDisconnected() {
    }

    @Override
    public void onNfcAvailabilityChanged(boolean enabled) {
    }


    @Override
    public ClickDelegate createComponent() {
        // Each call returns a new StepMapController.
        return new StepMapController();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable propagates as is while
        // callers see only RuntimeException. The caller's own throw statement is never reached.
        throw (T) thrown;
    }

}
