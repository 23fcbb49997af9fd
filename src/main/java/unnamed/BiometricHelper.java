/*
 * Two separate static platform helpers: one wraps a Cipher in a BiometricPrompt.CryptoObject, the
 * other makes a BottomAppBar's ambient shadow transparent; both calls need API 28 or higher.
 */
package unnamed;

import android.graphics.Color;
import android.hardware.biometrics.BiometricPrompt;

import com.google.android.material.bottomappbar.BottomAppBar;

import javax.crypto.Cipher;

public final class BiometricHelper {
    public static BiometricPrompt.CryptoObject createCryptoObject(Cipher cipher) {
        return new BiometricPrompt.CryptoObject(cipher);
    }

    public static void clearAmbientShadow(BottomAppBar bar) {
        bar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }
}
