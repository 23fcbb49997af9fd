/*
 * Looks up a private key by alias in the Android key store and wraps it in a Supplier. When the
 * alias has no key, it returns a supplier built over the fallback key-pair supplier. loadKey picks
 * the lookup by API level: below 28 it reads the whole entry and returns a supplier that reads the
 * key again on each get; otherwise it fetches the key once and returns a supplier holding it.
 * Checked key-store failures become KeyStoreException2, and a missing algorithm becomes
 * IllegalArgumentException.
 */
package unnamed;

import android.os.Build;

import com.google.common.base.Supplier;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

public final class KeyStorePrivateKeyLoader implements KeyProvider<PrivateKey>
{
	public final Supplier<KeyPair> fallbackProvider;

	public KeyStorePrivateKeyLoader(Supplier<KeyPair> fallbackProvider) {
		this.fallbackProvider = fallbackProvider;
	}

	public final Supplier<PrivateKey> loadPrivateKeyEntry(String privateKeyEntry, KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
		// A null entry means the alias is absent, so the fallback supplier is returned instead of
		// an error.
		var entry = keyStore.getEntry(privateKeyEntry, null);
		return entry != null
				? new KeyStorePrivateKeyProvider((KeyStore.PrivateKeyEntry) entry, keyStore, privateKeyEntry)
				: new FallbackProvider(4, fallbackProvider);
	}

	public final Supplier<PrivateKey> loadPrivateKey(String privateKeyEntry, KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		PrivateKey key = (PrivateKey) keyStore.getKey(privateKeyEntry, null);
		return key != null
				? new PrivateKeyProvider(key)
				: new FallbackProvider(4, fallbackProvider);
	}

	// The given key store is not used; keys are always read from the Android key store.
	@Override
	public final Supplier<PrivateKey> loadKey(String alias, KeyStore keyStore) {
		try {
			KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
			// load(null) must run before any lookup, or the key store throws KeyStoreException as
			// uninitialized.
			androidKeyStore.load(null);
			// Example: on API 27 an absent alias goes through getEntry and yields the fallback
			// supplier; on API 30 the same case goes through getKey with the same outcome.
			if (Build.VERSION.SDK_INT < 28) {
				return loadPrivateKeyEntry(alias, androidKeyStore);
			} else {
				return loadPrivateKey(alias, androidKeyStore);
			}
		} catch (CertificateException e) {
			throw new KeyStoreException2(e);
		} catch (UnrecoverableKeyException e) {
			throw new KeyStoreException2(e);
		} catch (KeyStoreException e) {
			throw new KeyStoreException2(e);
		} catch (IOException e) {
			throw new KeyStoreException2(e);
		} catch (UnrecoverableEntryException e) {
			throw new KeyStoreException2(e);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException("Unsupported key algorithm", e);
		}
	}

	public static final class PrivateKeyProvider implements Supplier {
		public final PrivateKey privateKey;

		public PrivateKeyProvider(PrivateKey privateKey) {
			this.privateKey = privateKey;
		}

		@Override
		public final Object get() {
			return this.privateKey;
		}
	}

	public static final class KeyStorePrivateKeyProvider implements Supplier {
		public final KeyStore keyStore;
		public final String alias;

		public KeyStorePrivateKeyProvider(KeyStore.PrivateKeyEntry entry, KeyStore keyStore, String alias) {
			super();
			this.keyStore = keyStore;
			this.alias = alias;
		}

		@Override
		public final Object get() {
			// Reads the key from the store on every call, so a key deleted after loading makes get
			// return null, and a store failure surfaces here rather than in loadKey.
			try {
				return (PrivateKey) keyStore.getKey(alias, null);
			} catch (UnrecoverableKeyException e) {
				throw new KeyStoreException2(e);
			} catch (KeyStoreException e) {
				throw new KeyStoreException2(e);
			} catch (NoSuchAlgorithmException e) {
				throw new IllegalArgumentException("Unsupported key algorithm", e);
			}
		}
	}
}
