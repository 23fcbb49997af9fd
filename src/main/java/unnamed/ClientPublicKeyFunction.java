package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.Serializable;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;

import javax.security.auth.x500.X500Principal;

/**
 * Zero-argument function that creates an RSA pair in AndroidKeyStore and returns its public key as
 * Base64 text; instances must also be ClientKeyHolder.
 */
public abstract class ClientPublicKeyFunction<T> implements ListConverter2, Serializable {
    @Override
    public final Object apply(List list) {
        try {
            Assertions.check(list.size() == 0, "Function '%s' expects no arguments. Got: %d.", getClass().getSimpleName(), list.size());
            // Cast fails with ClassCastException if a subclass is not a ClientKeyHolder.
            ClientKeyHolder holder = (ClientKeyHolder) this;
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            NullChecks.checkExpressionNotNull("getInstance(...)", kpg);
            // Purpose 2 is KeyProperties.PURPOSE_DECRYPT; reusing alias "ClientPrivateKey"
            // replaces any earlier key under it.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("ClientPrivateKey", 2).setCertificateSubject(new X500Principal("CN=ClientPrivateKey")).setEncryptionPaddings("PKCS1Padding").setDigests("SHA-256").build();
            NullChecks.checkExpressionNotNull("build(...)", spec);
            kpg.initialize(spec);
            KeyPair generateKeyPair = kpg.generateKeyPair();
            NullChecks.checkExpressionNotNull("generateKeyPair(...)", generateKeyPair);
            holder.keyPair = generateKeyPair;
            ClientKeyHolder.logger.info("Key pair generated.");
            char[] encode = Base64Encoder.encode(holder.keyPair.getPublic().getEncoded());
            String publicKey = new String(encode);
            Logger2 logger2 = ClientKeyHolder.logger;
            logger2.info("Public key encoded: " + publicKey);
            return publicKey;
        } catch (Throwable thrown) {
            // Checked key store exceptions leave undeclared, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked key store exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
