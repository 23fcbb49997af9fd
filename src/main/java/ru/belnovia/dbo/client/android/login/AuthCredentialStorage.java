/*
 * Keeps the login token under one or more protections, the PIN or the fingerprint, and records in
 * a settings list which protections have been registered. Every entry name goes through buildKey,
 * which puts the current prefix in front. The prefix is read from settings at construction and is
 * replaced by a random UUID when deleting a token fails with a key error. A read/write lock guards
 * the registration list and the PIN token, so lookups can run together while changes run alone.
 * The constructor moves an older stored fingerprint login mode into the registration list, and
 * ResetTokenListener sets the stored attempt counter back to zero on success.
 */
package ru.belnovia.dbo.client.android.login;

import com.elvonix.messenger.proxy.SendListenerDelegate;
import com.google.common.base.Preconditions;
import com.welrotec.android.support.proguard.KeepClass;
import com.welrotec.android.support.storage.encrypted.utility.TokenStorage;
import com.welrotec.android.transport.messenger.EmptySendListener;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ByteStore;
import unnamed.CipherHolder;
import unnamed.KeyStoreException2;
import unnamed.PasswordEncryptedStorage;
import unnamed.SessionToken;
import unnamed.Logger2;
import unnamed.SendListener;
import unnamed.LoggerFactory;
import unnamed.SafeStorage;
import unnamed.TokenStorageRegistry;
import unnamed.MessageFormatter2;
import unnamed.ParameterUtils;
import unnamed.TokenStorageImpl;
import unnamed.EncryptedStorage;

public final class AuthCredentialStorage {
	/**
	 * Used only by the constructor, to read the stored login mode for migration; EMPTY is the
	 * default when nothing is stored.
	 */
	@Deprecated
	@KeepClass
	public enum Mode {
		FINGERPRINT, EMPTY
	}
	
	public static final Logger2 logger = LoggerFactory.getLogger(AuthCredentialStorage.class);
	
	/**
	 * Together with PIN_IV_LENGTH this fixes the sealed layout: salt in bytes 0 to 15, IV in bytes
	 * 16 to 27, and cipher text with its tag from byte 28.
	 */
	public static final int PIN_SALT_LENGTH = 16;
	public static final int PIN_IV_LENGTH = 12;
	
	public final EncryptedStorage encryptedStorage;
	public final TokenStorageRegistry tokenStorages;
	/**
	 * Set back to zero in memory and in settings by ResetTokenListener.
	 */
	public final SessionToken attemptCounter;
	public final ReentrantReadWriteLock lock;
	
	/**
	 * Goes in front of every entry name through buildKey, so changing it points all later reads
	 * and writes at other entries.
	 */
	public String prefix;
	
	@SuppressWarnings("deprecation")
	public AuthCredentialStorage(EncryptedStorage encryptedStorage, SafeStorage safeStorage) {
		Preconditions.checkNotNull(encryptedStorage, "ApplicationEncryptedStorageAdapter must be not null");
		Preconditions.checkNotNull(safeStorage, "SettingsStorage must be not null");
		this.encryptedStorage = encryptedStorage;
		this.tokenStorages = new TokenStorageRegistry(safeStorage);
		this.attemptCounter = new SessionToken(safeStorage);
		this.lock = new ReentrantReadWriteLock();
		
		Object storedPrefix = safeStorage.get("prefix");
		// A missing "prefix" entry falls back to the empty string.
		this.prefix = storedPrefix != null ? (String) storedPrefix : "";
		
		final String loginModeKey = buildKey("loginMode");
		Mode loginMode = Mode.EMPTY;
		Mode storedLoginMode = safeStorage.getOrDefault(loginModeKey, Mode.EMPTY);
		final String tokenKey = buildKey("token");
		// Migration happens only when a fingerprint token exists under the current key and the
		// stored mode is FINGERPRINT; otherwise loginMode stays EMPTY and nothing is registered or
		// removed.
		boolean needMigrationFp = ((TokenStorageImpl) encryptedStorage).hasToken(tokenKey, TokenStorage.FINGERPRINT) && storedLoginMode == Mode.FINGERPRINT;
		if (needMigrationFp) {
			loginMode = Mode.FINGERPRINT;
		}
		
		if (loginMode == Mode.FINGERPRINT) {
			// По результатам миграции зарегистрируем соответствующий способ защиты токена.
			registerTokenStorage(TokenStorage.FINGERPRINT);
			
			// Удалим уже не нужный режим логина.
			safeStorage.remove(buildKey("loginMode"));
		}
	}
	
	public boolean hasFingerprintToken() {
		ArrayList<TokenStorage> tokenStorage = getAvailableTokenStorages();
		// True only when FINGERPRINT is registered and also holds a token under the current key,
		// because getAvailableTokenStorages keeps only storages that have one.
		return !tokenStorage.isEmpty() && tokenStorage.contains(TokenStorage.FINGERPRINT);
	}
	
	public boolean hasPinToken() {
		ArrayList<TokenStorage> tokenStorage = getAvailableTokenStorages();
		return !tokenStorage.isEmpty() && tokenStorage.contains(TokenStorage.PIN);
	}
	
	/**
	 * Drops the storage's name from the persisted list, then deletes its token entry under the
	 * current key, all under the write lock.
	 */
	public void removeToken(TokenStorage tokenStorage) {
		lock.writeLock().lock();
		try {
			SafeStorage settings = tokenStorages.storage;
			// A missing list gives an empty set, so the remove finds nothing and the list is not
			// rewritten.
			Set<String> storageNames = settings.getOrDefault("tokenStorageList", new LinkedHashSet<String>());
			// The list is written back only when the name was actually present, so removing an
			// unregistered storage leaves settings untouched.
			if (storageNames.remove(tokenStorage.name())) {
				settings.put("tokenStorageList", ParameterUtils.serialize(settings.serializer, storageNames));
			}
			((TokenStorageImpl) encryptedStorage).deleteToken(buildKey("token"), tokenStorage);
		}
		catch (KeyStoreException2 e) {
			// Ключ повреждён: токен будет создан заново под новым префиксом.
			prefix = UUID.randomUUID().toString();
			// On a key error the name is still removed from the list, so the failed storage no
			// longer counts as registered.
			SafeStorage settings = tokenStorages.storage;
			Set<String> storageNames = settings.getOrDefault("tokenStorageList", new LinkedHashSet<String>());
			if (storageNames.remove(tokenStorage.name())) {
				settings.put("tokenStorageList", ParameterUtils.serialize(settings.serializer, storageNames));
			}
			// The new prefix is persisted so that the next construction reads it back and buildKey
			// keeps using it.
			tokenStorages.storage.put("prefix", prefix);
			logger.error("Unable to delete token entry 'token'. It may be caused system key corruption. Toked id will be recreated with another prefix '" + prefix + "'", e);
		}
		finally {
			lock.writeLock().unlock();
		}
	}
	
	public void removeFingerprintToken() {
		removeToken(TokenStorage.FINGERPRINT);
	}
	
	/**
	 * Adds the storage only when it is absent, so repeated calls are no-ops. The whole list is
	 * rewritten from the set's names in iteration order.
	 */
	public void registerTokenStorage(TokenStorage storage) {
		lock.writeLock().lock();
		try {
			Set<TokenStorage> storages = tokenStorages.getStorages();
			if (!storages.contains(storage)) {
				storages.add(storage);
				Set<String> storageNames = new LinkedHashSet<>();
				for (TokenStorage registered : storages) {
					storageNames.add(registered.name());
				}
				SafeStorage settings = tokenStorages.storage;
				settings.put("tokenStorageList", ParameterUtils.serialize(settings.serializer, storageNames));
			}
		}
		finally {
			lock.writeLock().unlock();
		}
	}
	
	public ArrayList<TokenStorage> getAvailableTokenStorages() {
		lock.readLock().lock();
		try {
			// Copies the registered set before iterating, so the loop works on a snapshot taken
			// under the read lock.
			ArrayList<TokenStorage> tokenStorages = new ArrayList<>(this.tokenStorages.getStorages());
			ArrayList<TokenStorage> availableStorages = new ArrayList<>();
			String tokenKey = buildKey("token");
			// Each registered storage is kept only if it reports a token under the current key, so
			// a registered storage whose entry is gone is left out.
			for (TokenStorage tokenStorage : tokenStorages) {
				if (((TokenStorageImpl) encryptedStorage).hasToken(tokenKey, tokenStorage)) {
					availableStorages.add(tokenStorage);
				}
			}
			return availableStorages;
		}
		finally {
			lock.readLock().unlock();
		}
	}
	
	/**
	 * The login token kept under the PIN, or null when none is kept or the PIN does not open it.
	 */
	public String unlockPinToken(String pin) {
		lock.readLock().lock();
		try {
			byte[] sealed = pinTokens().load(buildKey("token"));
			// Nothing stored returns null at once, without deriving a key from the PIN.
			if (sealed == null) {
				return null;
			}
			// Decoded as UTF-8, matching how savePinToken encodes the token.
			return new String(openWithPin(pin, sealed), StandardCharsets.UTF_8);
		}
		catch (GeneralSecurityException e) {
			logger.info("The PIN does not open the stored token");
			return null;
		}
		finally {
			lock.readLock().unlock();
		}
	}
	
	/**
	 * Keeps the token sealed with the PIN in place of the one before, and registers the PIN as a way
	 * the token is kept.
	 */
	public void savePinToken(String pin, String token) {
		lock.writeLock().lock();
		try {
			// Each save makes a fresh salt and IV, so storing the same token twice writes
			// different bytes.
			pinTokens().store(buildKey("token"), sealWithPin(pin, token.getBytes(StandardCharsets.UTF_8)));
		}
		catch (GeneralSecurityException e) {
			// KeyStoreException2 is thrown here without a throws clause, so it is unchecked and
			// reaches the caller.
			throw new KeyStoreException2("Can't seal the token with the PIN", e);
		}
		finally {
			lock.writeLock().unlock();
		}
		// Reached only if storing succeeded, since a failure leaves the method through the
		// exception above.
		registerTokenStorage(TokenStorage.PIN);
	}
	
	/**
	 * Seals the login token under the fingerprint's key in place of the one before (sealing needs no
	 * fingerprint: the CipherHolder hands the cipher on), and registers the fingerprint as a way the
	 * token is kept once it is stored.
	 */
	public void saveFingerprintToken(String token) {
		((TokenStorageImpl) encryptedStorage).fingerprintStorage.store.uploadFile(buildKey("token"), token.getBytes(StandardCharsets.UTF_8),
				new CipherHolder(), new TokenStorageImpl.CallbackAdapter<Void>(new EmptySendListener<Void, Void>() {
					@Override
					public void onSuccess(Void result) {
						// Registration happens only in this callback, so hasFingerprintToken stays
						// false until the upload reports success.
						registerTokenStorage(TokenStorage.FINGERPRINT);
					}
					
					@Override
					public void onError(Void request, Throwable e) {
						// On failure the error is only logged and the registration list is left as
						// it was.
						logger.error("Unable to keep the login token under the fingerprint", e);
					}
				}));
	}
	
	public ByteStore pinTokens() {
		// The casts require encryptedStorage to be a TokenStorageImpl whose passwordStorage is a
		// PasswordEncryptedStorage; anything else throws ClassCastException.
		return ((PasswordEncryptedStorage) ((TokenStorageImpl) encryptedStorage).passwordStorage).tokens;
	}
	
	/**
	 * AES-GCM under a key derived from the PIN (PBKDF2, random salt); the result is salt, IV and
	 * cipher text one after another.
	 */
	public static byte[] sealWithPin(String pin, byte[] data) throws GeneralSecurityException {
		SecureRandom random = new SecureRandom();
		byte[] salt = new byte[PIN_SALT_LENGTH];
		byte[] iv = new byte[PIN_IV_LENGTH];
		random.nextBytes(salt);
		random.nextBytes(iv);
		// GCM appends a 128-bit tag to the cipher text. A 10-byte token becomes 26 encrypted
		// bytes, so the sealed array is 16 + 12 + 26 = 54 bytes.
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, pinKey(pin, salt), new GCMParameterSpec(128, iv));
		byte[] encrypted = cipher.doFinal(data);
		byte[] sealed = new byte[salt.length + iv.length + encrypted.length];
		System.arraycopy(salt, 0, sealed, 0, salt.length);
		System.arraycopy(iv, 0, sealed, salt.length, iv.length);
		System.arraycopy(encrypted, 0, sealed, salt.length + iv.length, encrypted.length);
		return sealed;
	}
	
	/**
	 * Opens what sealWithPin made; a wrong PIN fails the GCM tag check.
	 */
	public static byte[] openWithPin(String pin, byte[] sealed) throws GeneralSecurityException {
		// Blobs under 28 bytes are rejected here. Longer ones that are still too short to hold the
		// tag fail later in doFinal.
		if (sealed.length < PIN_SALT_LENGTH + PIN_IV_LENGTH) {
			throw new GeneralSecurityException("Sealed token is too short");
		}
		byte[] salt = Arrays.copyOfRange(sealed, 0, PIN_SALT_LENGTH);
		byte[] iv = Arrays.copyOfRange(sealed, PIN_SALT_LENGTH, PIN_SALT_LENGTH + PIN_IV_LENGTH);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, pinKey(pin, salt), new GCMParameterSpec(128, iv));
		// Decrypts from byte 28 to the end; doFinal checks the tag before it returns any plain
		// text.
		return cipher.doFinal(sealed, PIN_SALT_LENGTH + PIN_IV_LENGTH, sealed.length - PIN_SALT_LENGTH - PIN_IV_LENGTH);
	}
	
	/**
	 * PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit output, used as an AES key. The same
	 * PIN and salt always give the same key, which is how openWithPin rebuilds it from the stored
	 * salt.
	 */
	public static SecretKeySpec pinKey(String pin, byte[] salt) throws GeneralSecurityException {
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		byte[] key = factory.generateSecret(new PBEKeySpec(pin.toCharArray(), salt, 10000, 256)).getEncoded();
		return new SecretKeySpec(key, "AES");
	}
	
	/**
	 * Every entry name in this class goes through here, so a change of prefix moves all of them at
	 * once.
	 */
	public String buildKey(String key) {
		return MessageFormatter2.concat(prefix, key);
	}
	
	/**
	 * Wraps another listener: on success it clears the attempt counter before passing the result
	 * on.
	 */
	public final class ResetTokenListener<I, O> extends SendListenerDelegate<I, O> {
		public ResetTokenListener(SendListener<I, O> listener) {
			super(listener);
		}
		
		@Override
		public void onSuccess(O result) {
			attemptCounter.value = 0;
			SafeStorage storage = (SafeStorage) attemptCounter.storage;
			// The zero is written to the counter's own storage under the name "token", so the
			// reset also holds after a restart.
			storage.put("token", ParameterUtils.serialize(storage.serializer, Integer.valueOf(0)));
			super.onSuccess(result);
		}
	}
}
