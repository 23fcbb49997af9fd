/*
 * Screen that reads a fingerprint to get the login token, pointing its crypto holder at the token
 * entry of the injected credential storage.
 */
package ru.belnovia.dbo.client.android.login;

import android.os.Bundle;

import com.welrotec.android.support.storage.encrypted.TokenFromFingerprintReaderActivity;

import unnamed.InjectionHelper;
import unnamed.SynchronizedMapStorage;
import unnamed.TypedExtraAnnotation;

public final class LoginFingerprintReaderActivity extends TokenFromFingerprintReaderActivity {
	public static final int DEFAULT_CODE = 0;
	
	@TypedExtraAnnotation private AuthCredentialStorage credentialStorage;
	
	@Override
	public SynchronizedMapStorage createCryptoHolder() {
		// Uses the same buildKey("token") name as AuthCredentialStorage, so it reads the entry
		// that storage keeps under its current prefix.
		return new SynchronizedMapStorage(credentialStorage.buildKey("token"), credentialStorage.encryptedStorage);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, because createCryptoHolder reads credentialStorage
		// and would throw NullPointerException if it were still unset.
		InjectionHelper.injectInstance(this, LoginFingerprintReaderActivity.class, this);
		super.onCreate(savedInstanceState);
	}
}
