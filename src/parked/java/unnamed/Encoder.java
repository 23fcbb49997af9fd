/*
 * Writes ASN.1 encodings to an output stream, matches and adapts TLS socket classes by package
 * prefix, picks a charset from a short payload header, reports whether a fragment is shown, and
 * lays out a status guard view from window insets. Every role keeps its state in the one public
 * target field and casts it on use, so target must hold the type that role needs: a
 * CharsetRegistry or a package-prefix String from the constructor, or an OutputStream,
 * BaseFragment or ContentHost assigned from outside. The encoding writers all funnel into
 * writeRawByte and writeRawBytes, and the compute*Size helpers return the byte counts those
 * writers emit.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.R$color;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;

/**
 * The other roles of Encoder (a DER writer over an output stream, the Conscrypt socket adapter,
 * the charset of a QR payload header, a fragment visibility check and the window insets
 * listener), whose types no class holds.
 */
@TargetApi(11)
public class Encoder implements SocketAdapterFactory, Emptiable, InsetsListener {
    /**
     * Shared by every role; each method casts it to its own type, so calling a method whose type
     * does not match the current value throws ClassCastException.
     */
    public Object target;
    // 4 selects the charset decoder, any other value the Conscrypt package prefix
    public Encoder(int kind)
    {
        // Example: new Encoder(4) gets a fresh CharsetRegistry for decodeWithCharsetHeader, while
        // new Encoder(0) or any other value gets the prefix string used by matchesSocketClass.
        switch (kind) {
            case 4:
                target = new CharsetRegistry();
                return;
            default:
                target = "com.google.android.gms.org.conscrypt";
                return;
        }
    }

    // Number of bytes of a DER length field for the given length
    public static int computeVarintSize(int value) {
        // Agrees with writeVarint32 byte for byte: 300 is written as 0x82 0x01 0x2C, and here the
        // loop counts 2, shifts to 1, counts 3, shifts to 0 and returns 3.
        if (value < 128) return 1;
        int bytes = 2;
        value >>>= 8;
        while (value != 0) {
            bytes++;
            value >>>= 8;
        }
        return bytes;
    }

    /**
     * The object receives this encoder and true, so it writes through the same target stream.
     */
    public void writeMessage(Asn1Object message) throws IOException {
        message.encode(this, true);
    }

    /**
     * Encodes in array order; an IOException stops the loop with the earlier elements already
     * written.
     */
    public void writeMessages(Asn1Object[] messages) throws IOException {
        for (Asn1Object m : messages) {
            m.encode(this, true);
        }
    }

    /**
     * Tagged adds one identifier byte, which covers only tag numbers below 31; for example a
     * tagged 300-byte value takes 1 + 3 + 300 = 304 bytes.
     */
    public static int computeLengthPrefixedSize(int lenghtOfValue,boolean tagged) {
        return (tagged ? 1 : 0) + computeVarintSize(lenghtOfValue)  + lenghtOfValue;
    }

    public static int computeTagSize(int tag) {
        // Mirrors writeTagWithLength: 200 gives 2, then 200 >>> 7 = 1 adds one more for 3 (leading
        // byte, 0x81, 0x48); numbers 31 to 127 give 2.
        if (tag < 31) return 1;
        int size = 2;
        tag >>>= 7;
        while (tag != 0) {
            size++;
            tag >>>= 7;
        }
        return size;
    }

    @Override
    public boolean matchesSocketClass(SSLSocket sslSocket) {
        // The trailing dot keeps the prefix from matching a longer sibling package: prefix a.b
        // accepts a.b.Impl but not a.bc.Impl.
        return sslSocket.getClass().getName().startsWith(Intrinsics.stringPlus((String) target, "."));
    }

    @Override
    public SocketAdapter findOpenSslSocketImpl(SSLSocket sslSocket) {
        Class<?> socketClass = sslSocket.getClass();
        Class<?> originalClass = socketClass;
        // Only simple names are compared, so a superclass of that name in any package ends the
        // walk; reaching the null superclass of Object means none exists.
        while (!socketClass.getSimpleName().equals("OpenSSLSocketImpl")) {
            socketClass = socketClass.getSuperclass();
            if (socketClass == null) {
                throw new AssertionError(Intrinsics.stringPlus("No OpenSSLSocketImpl superclass of socket of type ", originalClass));
            }
        }
        return new OpenSslSocketAdapter(socketClass);
    }

    public BinaryWriter asStreamWriter() {
        // Each call wraps the same stream in a new writer, so two writers from this encoder write
        // to one stream.
        OutputStream outputStream = (OutputStream)target;
        return new BinaryWriter(outputStream);
    }

    public BufferedBinaryWriter asBufferedWriter() {
        OutputStream outputStream = (OutputStream)target;
        return new BufferedBinaryWriter(outputStream);
    }

    public String decodeWithCharsetHeader(byte[] value) {
        // An empty array returns an empty string without touching the registry.
        if (value.length == 0) {
            return new String();
        }

        CharsetRegistry charsetRegistry = (CharsetRegistry) target;
        Pattern numberPattern = Pattern.compile("ST\\d{4}(\\d)\\|");

        // The header is read only from arrays longer than 8 bytes, and those first 8 bytes must
        // match the pattern in full; for example ST12345| yields the digit 5 as the registry key.
        byte[] substr = value.length > 8 ? ParameterUtils.copyOfRangeBytes(value, 0, 8) : new byte[]{};
        Charset defaultCharset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue("UTF_8", defaultCharset);
        Matcher matcher = numberPattern.matcher(new String(substr, defaultCharset));
        String str = matcher.matches() ? matcher.group(1) : "";
        // An unknown digit, a missing header or a key mapped to null all fall back to UTF-8, and
        // the whole array, header included, is decoded.
        Charset charset = charsetRegistry.charsets.containsKey(str) ? charsetRegistry.charsets.get(str) : StandardCharsets.UTF_8;
        return new String(value, charset == null ? defaultCharset : charset);
    }

    public void writeRawByte(int value) throws IOException {
        OutputStream streamWriter = (OutputStream)target;
        streamWriter.write(value);
    }

    // DER length: short form below 128, else 0x80 | byte count followed by the big-endian bytes
    public void writeVarint32(int value) throws IOException {
        // Example: 300 becomes 0x82 0x01 0x2C, where the count byte 0x82 says two length bytes
        // follow.
        if (value < 128) {
            writeRawByte(value);
        } else {
            // Five slots hold up to four value bytes plus the count byte, filled from the end so
            // the value comes out big-endian and the count lands in front.
            byte[] buffer = new byte[5];
            int position = 5;
            while (true) {
                buffer[--position] = (byte) value;
                value >>>= 8;
                if (value == 0) {
                    int prefixLen = 5 - position;
                    buffer[--position] = (byte) (0x80 | prefixLen);
                    writeRawBytes(buffer, position, 5 - position);
                    break;
                }
            }
        }
    }

    @Override
    public boolean isPresent() {
        // True only when the fragment is not hidden and its parent info, if any, is neither being
        // removed nor detached.
        BaseFragment fragment = (BaseFragment)target;
        return (fragment.parentInfo == null || (!fragment.parentInfo.removing && !fragment.parentInfo.detached)) && !fragment.hidden;
    }

    /**
     * Each supplier is called just before its object is encoded, so later objects are created only
     * after earlier ones were written.
     */
    public void writeMessageArray(ValueSupplier[] messageFactories) throws IOException {
        for (ValueSupplier f : messageFactories) {
            Asn1Object m = f.supply();
            m.encode(this, true);
        }
    }

    public void writeBytesField(boolean present, int number, byte[] bytes) throws IOException {
        // The tag is a single raw byte written only when present; the length and bytes always
        // follow.
        writeTagIfPresent(number, present);
        writeVarint32(bytes.length);
        writeRawBytes(bytes, 0, bytes.length);
    }

    public void writeGroupField(boolean present, int number, ValueSupplier[] messageFactory) throws IOException {
        writeTagIfPresent(number, present);
        // 0x80 opens an indefinite length and the two zero bytes after the contents close it, so
        // the contents need no size computed first.
        writeRawByte(0x80);
        writeMessageArray(messageFactory);
        writeRawByte(0x00);
        writeRawByte(0x00);
    }
    public void writeRawBytes(byte[] value, int off, int len) throws IOException {
        OutputStream writer = (OutputStream)target;
        writer.write(value, off, len);
    }

    // Identifier octets; tag numbers of 31 and above use the high-tag-number form
    public void writeTagWithLength(int tag, int length) throws IOException {
        // Tag numbers below 31 are ORed straight into the identifier byte.
        if (length < 31) {
            writeRawByte(tag | length);
        } else {
            // The number is split into 7-bit groups from the lowest up, and every group but the
            // last carries the 0x80 continuation bit; for example 200 stores 0x48, then 0x81, then
            // the leading byte tag | 0x1F, writing three bytes.
            byte[] uIntBuffer = new byte[6];
            uIntBuffer[5] = (byte) (length & 0x7F);
            int cursor = 5;
            while (length > 0x7F) {
                length >>>= 7;
                cursor -= 1;
                uIntBuffer[cursor] = (byte) ((length & 0x7F) | 0x80);
            }
            cursor -= 1;
            uIntBuffer[cursor] = (byte) (tag | 0x1f);
            writeRawBytes(uIntBuffer, cursor, 6 - cursor);
        }
    }

    public void writeTagIfPresent(int tag, boolean present) throws IOException {
        // An absent tag writes nothing, so the length and value follow directly.
        if (present) {
            writeRawByte(tag);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kept to compare with newInset at the end, which decides whether the insets passed on to
        // the view are rebuilt.
        int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        ContentHost holderManager = (ContentHost) target;
        boolean needsLayout = true;
        boolean showStatusGuard;
        int newInset = windowInsetsCompat.getSystemWindowInsetTop();
        View contentOverlay = holderManager.anchorView;
        // Without an anchor view that has margin layout params, only the guard's visibility is
        // updated below.
        if (contentOverlay != null && (contentOverlay.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holderManager.anchorView.getLayoutParams();
            if (holderManager.anchorView.isShown()) {
                // The two rectangles are created once and reused on every later pass.
                if (holderManager.insetsRect == null) {
                    holderManager.insetsRect = new Rect();
                    holderManager.tempRect = new Rect();
                }
                Rect rect = holderManager.insetsRect;
                Rect rect2 = holderManager.tempRect;
                rect.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                ViewGroup viewGroup = holderManager.parent;
                if (Build.VERSION.SDK_INT >= 29) {
                    // Both branches let the parent apply computeFitSystemWindows to rect with
                    // rect2 as its second argument before the margins are taken from rect.
                    InsetsHelper.Api27Impl.computeInsets(viewGroup, rect, rect2);
                } else {
                    // Older releases: look up the hidden View method once and call it reflectively
                    if (!InsetsHelper.computeFitSystemWindowsLookedUp) {
                        InsetsHelper.computeFitSystemWindowsLookedUp = true;
                        try {
                            Class[] parameterTypes = {Rect.class, Rect.class};
                            if (!(InsetsHelper.computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes)).isAccessible()) {
                                InsetsHelper.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method computeFitSystemWindows = InsetsHelper.computeFitSystemWindowsMethod;
                    if (computeFitSystemWindows != null) {
                        try {
                            // A failure is only logged, and rect then keeps the raw system window
                            // insets.
                            computeFitSystemWindows.invoke(viewGroup, rect, rect2);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                ViewGroup viewGroup2 = holderManager.parent;
                // The root's left and right insets become the guard's side margins, 0 when the
                // root insets are unavailable.
                WindowInsetsCompat rootWindowInsets = ViewPropertyHelper.Api30Impl.getRootWindowInsets(viewGroup2);
                int rootLeft = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetLeft();
                int rootRight = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetRight();
                boolean marginsChanged;
                // Margins are written only when they differ, and marginsChanged later decides
                // whether the anchor is given its params again.
                if (lp.topMargin == top && lp.leftMargin == left && lp.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    lp.topMargin = top;
                    lp.leftMargin = left;
                    lp.rightMargin = right;
                    marginsChanged = true;
                }
                Context context = holderManager.context;
                // A guard is created only on the first pass with a positive top inset; later
                // passes resize the existing one only when its height or side margins differ.
                if (top <= 0 || holderManager.statusGuard != null) {
                    View statusGuard2 = holderManager.statusGuard;
                    if (statusGuard2 != null) {
                        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) statusGuard2.getLayoutParams();
                        if (!(params2.height == lp.topMargin && params2.leftMargin == rootLeft && params2.rightMargin == rootRight)) {
                            params2.height = lp.topMargin;
                            params2.leftMargin = rootLeft;
                            params2.rightMargin = rootRight;
                            holderManager.statusGuard.setLayoutParams(params2);
                        }
                    }
                } else {
                    // The new guard starts GONE (8) at full width (-1), as tall as the top margin,
                    // and is added last to the parent.
                    holderManager.statusGuard = new View(context);
                    holderManager.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, lp.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    holderManager.parent.addView(holderManager.statusGuard, -1, params);
                }
                View isLayoutChanged2 = holderManager.statusGuard;
                showStatusGuard = isLayoutChanged2 != null;
                // Recolored only while not VISIBLE: bit 8192 of the window's system UI visibility
                // selects the light guard color.
                if (showStatusGuard && isLayoutChanged2.getVisibility() != 0) {
                    View statusGuard3 = holderManager.statusGuard;
                    statusGuard3.setBackgroundColor((statusGuard3.getWindowSystemUiVisibility() & 8192) != 0 ? PermissionChecker.Compat.getColor(context, R$color.abc_decor_view_status_guard_light) : PermissionChecker.Compat.getColor(context, R$color.abc_decor_view_status_guard));
                }
                // When content is not preserved and a guard exists, the top inset is consumed so
                // views below do not apply it again.
                if (!holderManager.preserveContent && showStatusGuard) {
                    newInset = 0;
                }
                needsLayout = marginsChanged;
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0;
                showStatusGuard = false;
            } else {
                showStatusGuard = false;
                needsLayout = false;
            }
            if (needsLayout) {
                holderManager.anchorView.setLayoutParams(lp);
            }
        } else {
            showStatusGuard = false;
        }

        View statusGuard = holderManager.statusGuard;
        if (statusGuard != null) {
            // The guard is VISIBLE (0) only when it exists and the anchor is shown, otherwise GONE
            // (8).
            statusGuard.setVisibility(showStatusGuard ? 0 : 8);
        }
        // Only a changed top inset builds new insets; left, right and bottom are copied unchanged.
        if (systemWindowInsetTop != newInset) {
            windowInsetsCompat = windowInsetsCompat.replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), newInset, windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        }
        return ViewPropertyHelper.dispatchApplyWindowInsets(view, windowInsetsCompat);
    }
}
