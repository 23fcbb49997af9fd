/*
 * A multi-role helper whose constructor decides what the two untyped fields hold and which methods
 * apply. The roles are: a view binding holding a root FrameLayout and a label, a context for
 * sizing and styling text, a filter paired with a converter, an HMAC built over a digest, a cipher
 * algorithm name with a SecretKey for nonce-prefixed encryption, and a KeyStore with an alias for
 * public-key lookup. Each method casts target and delegate to the types its role expects, so
 * calling it on an instance built for another role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.primitives.Bytes;
import com.google.common.primitives.Ints;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

public final class CompatHelper implements CryptoTransformer, Supplier, Filter {
    /**
     * Set by every constructor. Only toString reads it, and only kind 6 changes that output.
     */
    public final int kind;

    public final Object target;
    public final Object delegate;
    public CompatHelper(FrameLayout root, CustomStateTextView label) {
        this.kind = 1;
        this.target = root;
        this.delegate = label;
    }

    /**
     * Attaches the inflated view to parent at once. It then requires both an icon and a label; the
     * icon is only checked for presence and is not stored. If either is absent, it throws a
     * NullPointerException naming the first missing resource ID.
     */
    public static CompatHelper inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131558437, parent, false);
        parent.addView(view);
        FrameLayout root = (FrameLayout) view;
        int missingId;

        View label;
        ImageView icon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.icon, view);
        if (icon == null) {
            missingId = R.id.icon;
        } else {
            label = ViewFinder.findViewByIdRecursive(R.id.label, view);
            if (label != null) {
                return new CompatHelper(root, (CustomStateTextView) label);
            }

            missingId = R.id.label;
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CompatHelper(Filter indicator, Converter converter) {
        this.kind = 5;
        Preconditions.checkNotNull(indicator, "EmptinessIndicator must be not null!");
        Preconditions.checkNotNull(converter, "converter must be not null!");
        this.target = indicator;
        this.delegate = converter;
    }

    /**
     * Keys longer than macLength are digested first. copyOf then zero-pads or truncates the key to
     * exactly macLength bytes; for example, a 20-byte key with macLength 64 gets 44 zero bytes
     * appended. resetKeyPads then primes the digest for the first MAC.
     */
    public CompatHelper(byte[] key, HasherBase algorithm, int macLength) {
        super();
        this.kind = 6;
        byte[] keyHash = key.length > macLength ? algorithm.doFinal(key) : key;
        this.target = Arrays.copyOf(keyHash, macLength);
        this.delegate = algorithm;
        this.resetKeyPads();
    }

    public CompatHelper(Context context) {
        super();
        this.kind = 4;
        this.target = context;
        this.delegate = new TextState();
    }

    public CompatHelper(int kind, Object target, String delegate) {
        this.kind = kind;
        this.delegate = delegate;
        this.target = target;
    }

    /**
     * Accepts v if it passes the filter directly or after conversion. Because of short-circuiting,
     * the converter runs only when the direct test fails.
     */
    @Override
    public boolean test(Object v) {
        Filter filter = (Filter) this.target;
        Converter converter = (Converter) this.delegate;
        return filter.test(v) || filter.test(converter.convert(v));
    }

    // Outer HMAC pass: digest of (key ^ 0x5c) followed by the inner digest.
    public byte[] computeMac(byte... data) {
        HasherBase baseMessageDigest = (HasherBase) this.delegate;
        baseMessageDigest.update(data);
        // The inner digest covers the pad fed by resetKeyPads plus data. This method therefore
        // relies on that priming having happened, through the constructor or the previous call.
        byte[] innerHash = baseMessageDigest.toBytes();
        int i = 0;
        byte[] key = (byte[]) this.target;
        int length = key.length;

        while (i < length) {
            int b = key[i] & 255;
            baseMessageDigest.updateByte((byte) (b ^ 92));
            ++i;
        }

        byte[] mac = baseMessageDigest.doFinal(innerHash);
        // Re-primes the inner pad so the same instance can compute the next MAC without extra
        // setup.
        this.resetKeyPads();
        return mac;
    }

    /**
     * Strings shorter than 7 characters get 30 dp. Longer strings lose 0.5 dp per character, so 10
     * characters give 25 dp and 60 or more give 0 or less. Unit 1 converts dp to pixels using the
     * context's display metrics, and the cast truncates the result.
     */
    public int textDimension(String main) {
        int dimension;
        float result;
        int length = main.length();
        if (length >= 0 && length < 7) {
            result = 30.0F;
        } else {
            dimension = main.length();
            result = 30.0F - dimension * 0.5F;
        }

        dimension = (int) TypedValue.applyDimension(1, result, ((Context) this.target).getResources().getDisplayMetrics());
        return dimension;
    }

    /**
     * Output layout is a 4-byte big-endian nonce length, then the 16-byte random nonce, then the
     * ciphertext; the prefix is 00 00 00 10. Cipher failures are rethrown as KeyStoreException2.
     */
    @Override
    public byte[] encrypt(byte[] data) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] nonce = new byte[16];
        secureRandom.nextBytes(nonce);

        byte[] encrypted;
        try {
            encrypted = (new CipherInitializer((String) this.delegate, 1, (SecretKey) this.target, nonce)).initCipher().doFinal(data);
        } catch (IllegalBlockSizeException ex) {
            throw new KeyStoreException2(ex);
        } catch (BadPaddingException ex) {
            throw new KeyStoreException2(ex);
        }

        byte[] result = Bytes.concat(Ints.toByteArray(nonce.length), Bytes.concat(nonce, encrypted));
        return result;
    }

    /**
     * Reverses encrypt's layout: reads the 4-byte length n, takes bytes 4 to 4+n as the nonce, and
     * treats the rest as ciphertext. With the usual prefix, the nonce is bytes 4–19 and the
     * ciphertext starts at 20.
     */
    @Override
    public byte[] decrypt(byte[] data) {
        byte[] nonceSizeBytes = Arrays.copyOfRange(data, 0, 4);
        byte[] encoded = Arrays.copyOfRange(data, 4, 4 + Ints.fromByteArray(nonceSizeBytes));

        byte[] nonce = encoded;
        byte[] remainder = Arrays.copyOfRange(data, 4 + Ints.fromByteArray(Arrays.copyOfRange(data, 0, 4)), data.length);

        byte[] encrypted = remainder;

        byte[] decrypted;
        try {
            decrypted = (new CipherInitializer((String) this.delegate, 2, (SecretKey) this.target, nonce)).initCipher().doFinal(encrypted);
        } catch (IllegalBlockSizeException ex) {
            throw new KeyStoreException2(ex);
        } catch (BadPaddingException ex) {
            throw new KeyStoreException2(ex);
        }

        return decrypted;
    }

    /**
     * Returns the public key from the certificate stored under the alias. A missing certificate
     * throws a NullPointerException whose message includes the alias, and a KeyStoreException is
     * wrapped in KeyStoreException2.
     */
    @Override
    public Object get() {
        String keyAlias = (String) this.delegate;

        try {
            Certificate certificate = ((KeyStore) this.target).getCertificate(keyAlias);
            Object[] objectArray = new Object[]{keyAlias};
            String text = "Key with alias '%s' does not exists.";
            Preconditions.checkNotNull(certificate, text, objectArray);
            return certificate.getPublicKey();
        } catch (KeyStoreException ex) {
            throw new KeyStoreException2(ex);
        }
    }

    // Restarts the digest and feeds it the inner pad (key ^ 0x36).
    public void resetKeyPads() {
        HasherBase messageDigest = (HasherBase) this.delegate;
        messageDigest.copy();
        byte[] key = (byte[]) this.target;
        int i = 0;
        int length = key.length;

        while (i < length) {
            int b = key[i] & 255;
            messageDigest.updateByte((byte) (b ^ 54));
            ++i;
        }

    }

    /**
     * The first text appearance covers every character except the last, and the second covers only
     * the last character. mainString must be non-empty, or the end index -1 is rejected. Flag 33
     * is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public SpannableString createSpannedText(String mainString, Integer overrideFontSize) {
        SpannableString spannableString = new SpannableString(mainString);

        Context context = (Context) this.target;
        spannableString.setSpan(new TextAppearanceSpan(context, 2131952546), 0, spannableString.length() - 1, 33);
        spannableString.setSpan(new TextAppearanceSpan(context, 2131952545), spannableString.length() - 1, spannableString.length(), 33);
        // An override is used as pixels unchanged; otherwise the size comes from textDimension.
        int fontSize = overrideFontSize != null ? overrideFontSize : this.textDimension(mainString);
        spannableString.setSpan(new AbsoluteSizeSpan(fontSize), 0, spannableString.length(), 33);
        return spannableString;
    }

    @Override
    public String toString() {
        int i = this.kind;
        switch (i) {
            case 6:
                // The HMAC role names itself after its underlying digest.
                return "HMAC-" + (HasherBase) this.delegate;
            default:
                return super.toString();
        }
    }
}
