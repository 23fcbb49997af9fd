/*
 * Returns a new BiometricPrompt.Builder for the given context on each call.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

/**
 * BiometricPromptFactory
 *
 * Фабрика для создания BiometricPrompt.Builder.
 */
public final class BiometricPromptFactory {

    public static BiometricPrompt.Builder create(Context context) {
        return new BiometricPrompt.Builder(context);
    }
}
