/*
 * Wraps a fingerprint scanner so a cipher can be handed to it and an authentication run started
 * with a result listener. The constructor picks the scanner once: a BiometricAuthenticator when
 * fallbackToPin is true, otherwise a FingerprintController. setCipher must come before
 * authenticate, which wraps the caller's listener in a CancelableCallback, registers that on the
 * scanner, starts listening with the cipher and then reports onStarted. Success and error pass
 * straight through the wrapper, while a cancel reaches the caller's listener only if it can take
 * cancels, and then the cancelListener, which does nothing by default.
 */
package com.welrotec.android.support.storage.encrypted;

import android.content.Context;

import com.google.common.base.Preconditions;

import javax.crypto.Cipher;

import unnamed.AuthResultType;
import unnamed.BiometricAuthenticator;
import unnamed.AuthResultData;
import unnamed.FingerprintController;
import unnamed.CancellableResultListener;
import unnamed.ResultListener;
import unnamed.CipherAuthenticator;
import unnamed.FingerprintScanner;

/**
 * Реализация, позволяющая работать с модулем отпечатка пальца.
 *
 */
public final class FingerprintAuthenticator
    implements CipherAuthenticator
{
    public final FingerprintScanner scanner;
    /**
     * Null until setCipher is called; while null, authenticate throws a NullPointerException from
     * the Guava precondition before touching the scanner.
     */
    public Cipher cipher;
    public CancelListener cancelListener = new EmptyCancelListener();

    public FingerprintAuthenticator(Context context, boolean fallbackToPin)
    {
        this.scanner = fallbackToPin ? new BiometricAuthenticator(context) : new FingerprintController(context);
    }

    @Override
    public final void setCipher(final Cipher cipher)
    {
        this.cipher = cipher;
    }

    @Override
    public final <T> void authenticate(final ResultListener<T> callback)
    {
        Preconditions.checkNotNull(cipher, "Cipher must be initialized. Call #setCipher(Cipher) before start fingerprint authentication");
        // The current cancelListener is captured here, so assigning a new one afterwards does not
        // reach an authentication already started.
        final CancelableCallback<T> delegate = new CancelableCallback<>(cancelListener, callback);
        scanner.setListener(delegate);
        scanner.startListening(cipher);
        // onStarted goes straight to the caller, not through the wrapper, and only after
        // startListening has returned.
        callback.onStarted();
    }


    public static final class CancelableCallback<T>
        implements CancellableResultListener<T>
    {
        public final CancelListener cancelListener;
        public final ResultListener<T> delegate;

        public CancelableCallback(final CancelListener cancelListener, final ResultListener<T> delegate)
        {
            this.cancelListener = cancelListener;
            this.delegate = delegate;
        }

        @Override
        public final void onSuccess(final T cryptoObject)
        {
            delegate.onSuccess(cryptoObject);
        }

        @Override
        public final void onError(final AuthResultType resultType, final AuthResultData resultData)
        {
            delegate.onError(resultType, resultData);
        }

        @Override
        public final void onStarted()
        {
            delegate.onStarted();
        }

        @Override
        public final void onCancel()
        {
            // Only a delegate that itself implements CancellableResultListener hears the cancel;
            // the outer cancelListener is notified in every case, after the delegate.
            if (delegate instanceof CancellableResultListener)
            {
                ((CancellableResultListener<?>) delegate).onCancel();
            }
            cancelListener.onCancel();
        }
    }

    /**
     * Обработчик завершения процесса авторизации с помощью фингерпринта.
     */
    public interface CancelListener
    {

        /**
         * Выполнение события завершения аутентификации с фингерпринтом.
         */
        void onCancel();
    }

    /**
     * Обработчик прерывания по умолчанию, ничего не выполняющий.
     */
    public static final class EmptyCancelListener
        implements CancelListener
    {
        @Override
        public final void onCancel()
        {
            // empty
        }
    }

}
