/*
 * Decides whether device biometrics can be used by choosing, on each call, one of two checkers
 * behind a shared three-method interface. getChecker picks BiometricApi29Checker from Android Q
 * upward and FingerprintChecker below it, and the static isReady and isEnrolled build a fresh
 * checker and delegate to it. Each checker queries the system service and the permission again on
 * every call, so nothing is cached between calls. The class also holds a case-insensitive set of
 * device model strings.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import java.util.Arrays;
import java.util.TreeSet;

/**
 * Содержит полезные методы для проверки работоспособности биометрии на
 * устройстве.
 */
public final class BiometricHelper2 {

    /**
     * Модели устройств, сравниваемые без учёта регистра.
     */
    public static final TreeSet<String> blockedModels = new TreeSet<>(
            String.CASE_INSENSITIVE_ORDER);

    static {
        // Membership in this TreeSet is whole-string equality ignoring case, so
        // contains("sm-a530f") is true but contains("SM-G950FD") is false; there is no prefix
        // matching.
        blockedModels.addAll(Arrays.asList(
                "SM-G95",
                "SM-G96",
                "SM-G97",
                "SM-N95",
                "SM-N96",
                "SM-N97",
                "SM-A20",
                "SM-A530F",
                "SM-A505FN",
                "SM-G950F",
                "SM-A730F"
        ));
    }

    public interface BiometricChecker {

        boolean canAuthenticate();

        boolean isReady();

        boolean isEnrolled();
    }

    @TargetApi(Build.VERSION_CODES.Q)
    public static final class BiometricApi29Checker
            implements BiometricChecker {

        public final Context context;

        public BiometricApi29Checker(final Context context) {
            this.context = context;
        }

        @Override
        public boolean canAuthenticate() {
            // Returns false early below API P or without USE_BIOMETRIC, so the service is never
            // queried in those cases.
            if (!ViewUtils.isApiAtLeast(Build.VERSION_CODES.P)
                    || PermissionChecker.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            final BiometricManager bm =
                    (BiometricManager) context.getSystemService(Context.BIOMETRIC_SERVICE);

            // A missing service is mapped to BIOMETRIC_ERROR_NO_HARDWARE, so the result is false
            // rather than a NullPointerException.
            int authResult = bm == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE : bm.canAuthenticate();
            return authResult == BiometricManager.BIOMETRIC_SUCCESS;
        }

        @Override
        public boolean isReady() {
            // Only a BIOMETRIC_SUCCESS result passes, since that value satisfies both isEnrolled
            // and canAuthenticate; the service is queried twice.
            return isEnrolled() && canAuthenticate();
        }

        @Override
        public boolean isEnrolled() {
            if (!ViewUtils.isApiAtLeast(Build.VERSION_CODES.P)
                    || PermissionChecker.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            final BiometricManager bm =
                    (BiometricManager) context.getSystemService(Context.BIOMETRIC_SERVICE);

            int authResult = bm == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE : bm.canAuthenticate();
            // Accepting BIOMETRIC_ERROR_NONE_ENROLLED as well makes this true whenever usable
            // hardware is reported, whether or not anything is enrolled; other error codes give
            // false.
            return authResult == BiometricManager.BIOMETRIC_SUCCESS
                    || authResult == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
        }
    }

    public static final class FingerprintChecker
            implements BiometricChecker {

        public final Context context;

        public FingerprintChecker(final Context context) {
            this.context = context;
        }

        @Override
        public boolean canAuthenticate() {
            // There is no API-level or permission check here: the result is true only when the
            // service is non-null and reports enrolled fingerprints.
            final FingerprintManager fm = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

            return fm != null && fm.hasEnrolledFingerprints();
        }

        @Override
        public boolean isReady() {
            return isEnrolled() && canAuthenticate();
        }

        @Override
        public boolean isEnrolled() {
            // Returns false below API M or without USE_FINGERPRINT; otherwise the result is true
            // when fingerprint hardware is detected, whatever the enrolment.
            if (!ViewUtils.isApiAtLeast(Build.VERSION_CODES.M)
                    || PermissionChecker.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            final FingerprintManager fm = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            return fm != null && fm.isHardwareDetected();
        }
    }

    public static BiometricChecker getChecker(final Context context) {
        // A new checker is built on every call; from Q upward the BiometricManager path is used,
        // otherwise FingerprintManager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new BiometricApi29Checker(context)
                : new FingerprintChecker(context);
    }

    /**
     * @return true если аутентификация по биометрии готова к
     * использованию: есть доступ к API и отпечатки пальцев загружены.
     */
    public static boolean isReady(final Context context) {
        return getChecker(context).isReady();
    }

    /**
     * @return true, если есть доступ к API и распознаватель работоспособен.
     */
    public static boolean isEnrolled(final Context context) {
        return getChecker(context).isEnrolled();
    }
}
