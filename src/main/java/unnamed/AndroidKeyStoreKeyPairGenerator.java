/*
 * Supplies a fresh RSA-or-other key pair generated inside the Android keystore under a fixed
 * alias, using the algorithm, digests, paddings, block modes and key size from a KeyConfig plus an
 * optional user-authentication requirement. The constructor only stores these settings; each get
 * call builds a KeyGenParameterSpec from them, initializes a KeyPairGenerator for the
 * "AndroidKeyStore" provider and returns the generated KeyPair. Checked lookup and initialization
 * exceptions are rethrown as KeyStoreException2 with one shared message.
 */
package unnamed;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * KeyGenParameterSpec exists only from API 23, so the whole class is limited to that level.
 */
@TargetApi(23)
public final class AndroidKeyStoreKeyPairGenerator
  implements Supplier
{
  public final String alias;
  public final KeyConfig keyConfig;
  public final boolean userAuthRequired;
  
  public AndroidKeyStoreKeyPairGenerator(String paramString, boolean paramBoolean, KeyConfig paramKeyConfig)
  {
    // keyConfig is dereferenced on every get call, so a null one is rejected here instead of
    // failing later.
    Preconditions.checkNotNull(paramKeyConfig, "keyConfig must be not null!");
    alias = paramString;
    userAuthRequired = paramBoolean;
    keyConfig = paramKeyConfig;
  }
  
  @Override
  @TargetApi(23)
  public final Object get()
  {
    KeyConfig localKeyConfig = keyConfig;
    try
    {
      KeyPairGenerator localKeyPairGenerator = KeyPairGenerator.getInstance(localKeyConfig.getAlgorithm(), "AndroidKeyStore");
      // Purpose 3 is PURPOSE_ENCRYPT (1) combined with PURPOSE_DECRYPT (2).
      KeyGenParameterSpec.Builder localBuilder = new KeyGenParameterSpec.Builder(alias, 3);
      // Digests and block modes are optional: a null value leaves the builder default, while
      // paddings are always set.
      if (localKeyConfig.getDigests() != null) {
        localBuilder.setDigests(localKeyConfig.getDigests());
      }
      localBuilder.setEncryptionPaddings(localKeyConfig.getEncryptionPaddings());
      if (localKeyConfig.getBlockModes() != null) {
        localBuilder.setBlockModes(localKeyConfig.getBlockModes());
      }
      localBuilder.setKeySize(localKeyConfig.getKeySize()).setUserAuthenticationRequired(userAuthRequired);
      localKeyPairGenerator.initialize(localBuilder.build());
      // Each call generates a new key pair; nothing is cached between calls.
      KeyPair localKeyPair = localKeyPairGenerator.generateKeyPair();
      return localKeyPair;
    }
    catch (InvalidAlgorithmParameterException localInvalidAlgorithmParameterException)
    {
      // All three checked exceptions map to the same unchecked exception, keeping the cause for
      // diagnosis.
      throw new KeyStoreException2("Failed to get an instance of KeyPairGenerator", localInvalidAlgorithmParameterException);
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      throw new KeyStoreException2("Failed to get an instance of KeyPairGenerator", localNoSuchAlgorithmException);
    }
    catch (NoSuchProviderException localNoSuchProviderException)
    {
      throw new KeyStoreException2("Failed to get an instance of KeyPairGenerator", localNoSuchProviderException);
    }
  }
}
