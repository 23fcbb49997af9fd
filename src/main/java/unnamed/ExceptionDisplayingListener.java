/*
 * Request listener that forwards any send failure to a FileStorage display; all other callbacks
 * are inherited.
 */
package unnamed;

import com.welrotec.android.transport.messenger.EmptySendListener;

/**
 * Shows the error of a failed request to the user.
 */
public final class ExceptionDisplayingListener<I, O> extends EmptySendListener<I, O> {
    public final FileStorage display;

    public ExceptionDisplayingListener(FileStorage display) {
        this.display = display;
    }

    /**
     * Only the throwable is passed on; the request is not shown.
     */
    @Override
    public void onError(I request, Throwable throwable) {
        display.showError(throwable);
    }
}
