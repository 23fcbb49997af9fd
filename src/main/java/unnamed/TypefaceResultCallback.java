/*
 * Passes a typeface-load result to OnTypefaceLoaded: the loaded typeface on success, the
 * constructor's fallback on failure, and nothing once cancelled is true.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResultCallback extends dL {
    public final OnTypefaceLoaded callback;
    public final Typeface typeface;
    /**
     * Read by both result methods; it is public and never set here, so only code outside this
     * class can set it.
     */
    public boolean cancelled;

    public interface OnTypefaceLoaded {
        void onTypefaceLoaded(Typeface typeface);
    }

    public TypefaceResultCallback(OnTypefaceLoaded callback, Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.callback = callback;
    }

    // On failure the fallback typeface given at construction is applied.
    @Override
    public final void B(int reason) {
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(this.typeface);
        }
    }

    @Override
    public final void C(Typeface typeface, boolean fromCache) {
        // fromCache does not affect delivery.
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(typeface);
        }
    }
}
