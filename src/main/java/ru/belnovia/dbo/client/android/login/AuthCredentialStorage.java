package ru.belnovia.dbo.client.android.login;

import com.elvonix.messenger.proxy.SendListenerDelegate;
import com.google.common.base.Preconditions;
import com.welrotec.android.support.proguard.KeepClass;
import com.welrotec.android.support.storage.encrypted.utility.TokenStorage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.KeyStoreException2;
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

/**
 * Keeps the set of registered token storages and the key prefix under which tokens live; all token
 * keys are built from the current prefix.
 */
public final class AuthCredentialStorage {
	@Deprecated
	@KeepClass
	public enum Mode {
		FINGERPRINT, EMPTY
	}
	
	public static final Logger2 logger = LoggerFactory.getLogger(AuthCredentialStorage.class);
	
	public final EncryptedStorage encryptedStorage;
	public final TokenStorageRegistry tokenStorages;
	public final SessionToken attemptCounter;
	public final ReentrantReadWriteLock lock;
	
	public String prefix;
	
	@SuppressWarnings("deprecation")
	public AuthCredentialStorage(EncryptedStorage encryptedStorage, SafeStorage safeStorage) {
		Preconditions.checkNotNull(encryptedStorage, "ApplicationEncryptedStorageAdapter must be not null");
		Preconditions.checkNotNull(safeStorage, "SettingsStorage must be not null");
		this.encryptedStorage = encryptedStorage;
		this.tokenStorages = new TokenStorageRegistry(safeStorage);
		this.attemptCounter = new SessionToken(safeStorage);
		this.lock = new ReentrantReadWriteLock();
		
		// A missing prefix falls back to the empty string, so keys are then just the bare names.
		Object storedPrefix = safeStorage.get("prefix");
		this.prefix = storedPrefix != null ? (String) storedPrefix : "";
		
		final String loginModeKey = buildKey("loginMode");
		Mode loginMode = Mode.EMPTY;
		Mode storedLoginMode = safeStorage.getOrDefault(loginModeKey, Mode.EMPTY);
		final String tokenKey = buildKey("token");
		// Migration happens only when a fingerprint token exists and the stored login mode is
		// FINGERPRINT; either alone leaves the mode EMPTY and nothing is registered.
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
	
	/**
	 * A storage counts only when it is both registered and actually holds a token under the
	 * current key.
	 */
	public boolean hasFingerprintToken() {
		ArrayList<TokenStorage> tokenStorage = getAvailableTokenStorages();
		return !tokenStorage.isEmpty() && tokenStorage.contains(TokenStorage.FINGERPRINT);
	}
	
	public boolean hasPinToken() {
		ArrayList<TokenStorage> tokenStorage = getAvailableTokenStorages();
		return !tokenStorage.isEmpty() && tokenStorage.contains(TokenStorage.PIN);
	}
	
	/**
	 * Takes the write lock so the storage list and the token entry change together relative to
	 * readers.
	 */
	public void removeToken(TokenStorage tokenStorage) {
		lock.writeLock().lock();
		try {
			SafeStorage settings = tokenStorages.storage;
			Set<String> storageNames = settings.getOrDefault("tokenStorageList", new LinkedHashSet<String>());
			if (storageNames.remove(tokenStorage.name())) {
				settings.put("tokenStorageList", ParameterUtils.serialize(settings.serializer, storageNames));
			}
			((TokenStorageImpl) encryptedStorage).deleteToken(buildKey("token"), tokenStorage);
		}
		catch (KeyStoreException2 e) {
			// Ключ повреждён: токен будет создан заново под новым префиксом.
			prefix = UUID.randomUUID().toString();
			// The failed deletion still drops the name from the storage list, so the storage is no
			// longer reported even though its entry may remain under the old prefix.
			SafeStorage settings = tokenStorages.storage;
			Set<String> storageNames = settings.getOrDefault("tokenStorageList", new LinkedHashSet<String>());
			if (storageNames.remove(tokenStorage.name())) {
				settings.put("tokenStorageList", ParameterUtils.serialize(settings.serializer, storageNames));
			}
			// The new prefix is persisted so later runs build keys under it too; tokens under the
			// old prefix are no longer looked up.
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
	 * Adding an already registered storage is a no-op and does not rewrite the list.
	 */
	public void registerTokenStorage(TokenStorage storage) {
		lock.writeLock().lock();
		try {
			Set<TokenStorage> storages = tokenStorages.getStorages();
			if (!storages.contains(storage)) {
				storages.add(storage);
				// The whole list is rewritten from the set, keeping its iteration order.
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
	
	/**
	 * Returns a new list, so callers may change it without affecting the registry.
	 */
	public ArrayList<TokenStorage> getAvailableTokenStorages() {
		lock.readLock().lock();
		try {
			ArrayList<TokenStorage> tokenStorages = new ArrayList<>(this.tokenStorages.getStorages());
			ArrayList<TokenStorage> availableStorages = new ArrayList<>();
			String tokenKey = buildKey("token");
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
	 * Reads prefix without the lock, so a key built during a prefix change in removeToken may use
	 * either value.
	 */
	public String buildKey(String key) {
		return MessageFormatter2.concat(prefix, key);
	}
	
	/**
	 * Wraps a listener so that a successful send resets the attempt counter to 0 both in memory
	 * and in storage before the wrapped listener is notified.
	 */
	public final class ResetTokenListener<I, O> extends SendListenerDelegate<I, O> {
		public ResetTokenListener(SendListener<I, O> listener) {
			super(listener);
		}
		
		@Override
		public void onSuccess(O result) {
			attemptCounter.value = 0;
			SafeStorage storage = (SafeStorage) attemptCounter.storage;
			storage.put("token", ParameterUtils.serialize(storage.serializer, Integer.valueOf(0)));
			super.onSuccess(result);
		}
	}
}
