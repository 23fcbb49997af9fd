/*
 * Screen that reads a stored token by fingerprint and returns the outcome to its caller through a
 * result intent. onCreate binds five required views, gets the storage holder from the subclass,
 * chooses the scanner kind from the SDK level and device model, and builds the authenticator;
 * onResume then issues the token read once and starts the scanner, and onPause stops it. Two flags
 * tie this together: resumed2 tracks whether the screen is in the foreground and listening records
 * that the read was issued, so startAuthentication can rebuild the authenticator later and restart
 * what was running. The screen finishes itself when stopped, or through finishWithResult with a
 * status and optional bytes.
 */
package com.welrotec.android.support.storage.encrypted;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;
import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;

import unnamed.StringUtils;
import unnamed.Logger2;
import unnamed.BiometricHelper2;
import unnamed.LoggerFactory;
import unnamed.TokenFingerprintReadingBinding;
import unnamed.FingerprintResult;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.FingerprintCancelListener;
import unnamed.KeyBuilder;
import unnamed.EncryptedStorage;
import unnamed.TokenStorageImpl;
import unnamed.SynchronizedMapStorage;

public abstract class TokenFromFingerprintReaderActivity
    extends ConfigurationFragmentActivity
    {

    public static final Logger2 LOG = LoggerFactory.getLogger(TokenFromFingerprintReaderActivity.class);

    /**
     * Extra names for the result intent built in finishWithResult, derived from this class through
     * KeyBuilder.
     */
    public static final String STATUS_EXTRA_KEY =
        KeyBuilder.build(".STATUS_BUNDLE_KEY", TokenFromFingerprintReaderActivity.class);
    public static final String VALUE_EXTRA_KEY =
        KeyBuilder.build(".VALUE_BUNDLE_KEY", TokenFromFingerprintReaderActivity.class);

    public TokenFingerprintReadingBinding views;
    public SynchronizedMapStorage cryptoHolder;
    public FingerprintAuthenticator authenticator;
    /**
     * Set once onResume has issued the token read and never cleared in this class, so the read is
     * not repeated on later resumes.
     */
    public boolean listening = false;
    /**
     * True between onResume and onPause; startAuthentication uses it to decide whether the new
     * scanner starts at once.
     */
    public boolean resumed2;
    public boolean fallbackToPin;

    public final void startAuthentication(boolean fallbackToPin) {
        this.fallbackToPin = fallbackToPin;
        FingerprintAuthenticator authenticator = this.authenticator;
        // Only a scanner that is still listening is stopped before its authenticator is replaced.
        if (authenticator != null && authenticator.scanner.isListening()) {
            this.authenticator.scanner.stopListening();
        }
        this.authenticator = new FingerprintAuthenticator(this, fallbackToPin);
        FingerprintCancelListener cancelListener = new FingerprintCancelListener(this);
        Preconditions.checkNotNull(cancelListener, "OnCancelListener must be not null!");
        this.authenticator.cancelListener = cancelListener;
        // The error panel is shown only without fallback, that is, only when the scanner is a
        // FingerprintController.
        ViewUtils.setVisibleOrGone(!this.fallbackToPin, this.views.errorsScrollPanel);
        // On the first call from onCreate both flags are still false, so nothing starts here and
        // onResume does the work; later calls restart whatever was running.
        if (this.resumed2) {
            this.authenticator.scanner.startListening(this.authenticator.cipher);
        }
        // The read issued earlier was given the replaced authenticator, so it is issued again
        // against the new one.
        if (this.listening) {
            SynchronizedMapStorage holder = this.cryptoHolder;
            ((TokenStorageImpl) (EncryptedStorage) holder.delegate).fingerprintStorage.readToken((String) holder.lock,
                this.authenticator, new FingerprintCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.activity_token_fingerprint_reading;
        View rootView = getLayoutInflater().inflate(layoutId, null, false);

        int i2 = R.id.cancelButton;
        AppCompatButton cancelButton = (AppCompatButton) ViewFinder
            .findViewByIdRecursive(i2, rootView);
        if (cancelButton != null)
        {
            i2 = R.id.errorsScrollPanel;
            ScrollView scrollView = (ScrollView) ViewFinder
                .findViewByIdRecursive(i2, rootView);
            if (scrollView != null)
            {
                i2 = R.id.errorsView;
                ErrorTextView errorsView = (ErrorTextView) ViewFinder
                    .findViewByIdRecursive(i2, rootView);
                if (errorsView != null)
                {
                    i2 = R.id.fingerPrintButton;
                    ImageView fingerPrintButton = (ImageView) ViewFinder
                        .findViewByIdRecursive(i2, rootView);
                    if (fingerPrintButton != null)
                    {
                        i2 = R.id.progressText;
                        HidableTextView progressText = (HidableTextView) ViewFinder
                            .findViewByIdRecursive(i2, rootView);
                        if (progressText != null)
                        {
                            // The layout root must itself be a ProgressPanel; any other type
                            // throws ClassCastException here.
                            ProgressPanel rootView4 = (ProgressPanel) rootView;
                            views = new TokenFingerprintReadingBinding(rootView4, scrollView, errorsView, fingerPrintButton, progressText);
                            setContentView(rootView4);

                            cryptoHolder = createCryptoHolder();
                            boolean isPinAuthRequired;
                            // Below Android P the flag is always false, giving a
                            // FingerprintController; from P on it is true unless Build.MODEL is
                            // listed, e.g. an unlisted model on SDK 29 gets a
                            // BiometricAuthenticator.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                isPinAuthRequired = false;
                            } else {
                                isPinAuthRequired = !BiometricHelper2.blockedModels.contains(Build.MODEL);
                            }
                            startAuthentication(isPinAuthRequired);

                            // There is no early return after finishing, so the view reset below
                            // still runs on the finishing screen.
                            if (!((FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE)).hasEnrolledFingerprints()) {
                                LOG.warn("Fingerprint scanner closed due no fingerprint registered");
                                finishWithResult(FingerprintResult.ABSENT_FINGERPRINT, null);
                            }

                            TokenFingerprintReadingBinding v = this.views;
                            v.fingerPrintButton.setImageResource(R.drawable.im_fingerprint);
                            v.errorsView.clear();
                            v.progressText.setText(R.string.token_from_fingerprint_reading_message);

                            return;
                        }
                    }
                }
            }
        }
        // i2 still holds the ID of the first view not found, so the message names it, e.g. a
        // missing errorsView reports that ID's resource name.
        String s = rootView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed2 = false;
        // Pairs with startListening in onResume so the scanner runs only while the screen is in
        // the foreground.
        this.authenticator.scanner.stopListening();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed2 = true;
        if (((FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE)).hasEnrolledFingerprints()) {
            // The read is issued only on the first resume with enrolled fingerprints; the scanner
            // itself restarts on every resume.
            if (!this.listening) {
                SynchronizedMapStorage holder = this.cryptoHolder;
                ((TokenStorageImpl) (EncryptedStorage) holder.delegate).fingerprintStorage.readToken((String) holder.lock,
                    this.authenticator, new FingerprintCallback(this));
                this.listening = true;
            }
            this.authenticator.scanner.startListening(this.authenticator.cipher);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        LOG.warn("Fingerprint reader stops because of screen moved to background");
        // The isFinishing check skips a second finish, e.g. when finishWithResult already ran
        // before the screen was stopped.
        if (!isFinishing()) {
            try {
                finish();
            } catch (RuntimeException e) {
                LOG.error("Unexpected error during finish process.", e);
            }
        }
    }

    /**
     * Passes its argument unchanged to the base callback; both call sites pass this activity.
     */
    public static final class FingerprintCallback extends unnamed.FingerprintCallback {
        public FingerprintCallback(final Object object) {
            super(object);
        }
    }

    /**
     * Called once in onCreate, before authentication starts; the holder's delegate must be a
     * TokenStorageImpl and its lock a String, since both token reads cast them.
     */
    public abstract SynchronizedMapStorage createCryptoHolder();

    public final void finishWithResult(final FingerprintResult result, final byte[] value) {
        Intent intent = new Intent().putExtra(STATUS_EXTRA_KEY, result);
        if (value != null) {
            intent.putExtra(VALUE_EXTRA_KEY, value);
        }
        // RESULT_OK is set for every status, so callers tell outcomes apart by the status extra;
        // the value extra is present only when bytes were given.
        setResult(RESULT_OK, intent);
        try {
            finish();
        } catch (RuntimeException e) {
            LOG.error("Unexpected error during finish process.", e);
        }
    }

    /**
     * Resets the screen to its default prompt, then shows the error; a non-empty message also
     * clears the prompt, so an empty message keeps the prompt text while any other text removes
     * it.
     */
    public static void showMessage(TokenFromFingerprintReaderActivity activity, final String errorMessage) {
        TokenFingerprintReadingBinding v = activity.views;
        v.fingerPrintButton.setImageResource(R.drawable.im_fingerprint);
        v.errorsView.clear();
        v.progressText.setText(R.string.token_from_fingerprint_reading_message);
        v.errorsView.showError(errorMessage);
        if (!StringUtils.isEmpty(errorMessage)) {
            v.progressText.setText(null);
        }
    }
}
