/*
 * The single apply call validates its argument list, then casts the function to ClientKeyHolder
 * and runs generation. The pair it produces is stored in the holder's keyPair field, so the
 * private half stays usable after the call. Progress and the encoded key go to the static
 * ClientKeyHolder logger. Every step sits inside one try block, so any failure leaves the method
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.google.common.io.BaseEncoding;

import java.io.Serializable;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Zero-argument function that creates an RSA pair in AndroidKeyStore and returns its public key as
 * hex text; instances must also be ClientKeyHolder.
 */
public abstract class ClientPublicKeyFunction<T> implements ListConverter2, Serializable {
    @Override
    public final Object apply(List list) {
        try {
            Preconditions.checkArgumentWithFormat(list.size() == 0, "Function '%s' expects no arguments. Got: %d.", getClass().getSimpleName(), list.size());
            // A subclass that is not a ClientKeyHolder throws ClassCastException here, before any
            // key is generated.
            ClientKeyHolder holder = (ClientKeyHolder) this;
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            Intrinsics.checkNotNullExpressionValue(kpg, "getInstance(...)");
            // Reusing alias "ClientPrivateKey" replaces any earlier key under it.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("ClientPrivateKey", KeyProperties.PURPOSE_DECRYPT).setCertificateSubject(new X500Principal("CN=ClientPrivateKey")).setEncryptionPaddings("PKCS1Padding").setDigests("SHA-256").build();
            Intrinsics.checkNotNullExpressionValue(spec, "build(...)");
            // The spec limits the key to decryption with PKCS#1 padding and SHA-256 digests, so
            // the private key cannot be used for signing.
            kpg.initialize(spec);
            KeyPair generateKeyPair = kpg.generateKeyPair();
            Intrinsics.checkNotNullExpressionValue(generateKeyPair, "generateKeyPair(...)");
            // Each call overwrites the stored pair, so only the latest key pair stays reachable
            // through the holder.
            holder.keyPair = generateKeyPair;
            ClientKeyHolder.logger.info("Key pair generated.");
            // Base16 turns each byte of the public key's encoded form into two uppercase hex
            // digits, so an n-byte encoding yields 2n characters.
            String encode = BaseEncoding.base16().encode(holder.keyPair.getPublic().getEncoded());
            String publicKey = new String(encode);
            Logger2 logger2 = ClientKeyHolder.logger;
            logger2.info("Public key encoded: " + publicKey);
            return publicKey;
        } catch (Throwable thrown) {
            // Checked provider and parameter exceptions reach the caller as they are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked key store exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
