/*
 * Wraps the content URI, description and link URI of rich input content behind one interface. At
 * construction it picks a wrapper around the platform InputContentInfo on API 25 and above, and a
 * plain holder of the three values below that. The legacy holder returns null as its underlying
 * object and does nothing when asked for permission, so callers that need the platform object must
 * handle null.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    public final InputContentImpl impl;

    public InputContentCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            this.impl = new LegacyImpl(contentUri, description, linkUri);
        }
    }

    /**
     * Wraps an existing API 25 implementation directly, with no version check.
     */
    public InputContentCompat(Api25Impl inputContentImpl) {
        this.impl = inputContentImpl;
    }

    public interface InputContentImpl {
        ClipDescription getDescription();

        /**
         * Returns the platform object when there is one, and null in the legacy form.
         */
        Object getUnderlying();

        Uri getContentUri();

        /**
         * On API 25 and above this goes to the platform's permission request for the content URI;
         * the legacy form does nothing.
         */
        void requestPermission();

        Uri getLinkUri();
    }

    public static final class Api25Impl implements InputContentImpl {
        public final InputContentInfo inputContentInfo;

        /**
         * The argument must be an InputContentInfo, or the cast throws ClassCastException.
         */
        public Api25Impl(Object inputContentInfo) {
            this.inputContentInfo = (InputContentInfo) inputContentInfo;
        }

        public Api25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public final Object getUnderlying() {
            return this.inputContentInfo;
        }

        @Override
        public final Uri getContentUri() {
            return this.inputContentInfo.getContentUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.inputContentInfo.getDescription();
        }

        @Override
        public final Uri getLinkUri() {
            return this.inputContentInfo.getLinkUri();
        }

        @Override
        public final void requestPermission() {
            this.inputContentInfo.requestPermission();
        }
    }

    public static final class LegacyImpl implements InputContentImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public final Object getUnderlying() {
            // No platform object exists below API 25, so this returns null.
            return null;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        /**
         * Does nothing, since there is no platform object to ask.
         */
        @Override
        public final void requestPermission() {
        }
    }
}
