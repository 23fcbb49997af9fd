/*
 * Wraps one arbitrary object and reuses it for four unrelated interfaces, casting it on each call
 * to whatever that interface needs. map returns it unchanged, onSuccess forwards to it as a
 * request callback, onApplyWindowInsets treats it as a SearchView, and create treats it as a
 * Context. Each method only works if the wrapped object has the matching type; otherwise the cast
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class ContextHolder2 implements Mapper, ImageRequest.RequestCallback, LayoutUtils.Listener, OpenHelper.Factory {

    public final Object wrapped;

    public ContextHolder2(final Object value) {
        this.wrapped = value;
    }

    @Override
    public Object map(TypeRegistry registry) {
        return wrapped;
    }

    @Override
    public void onSuccess(CroppedImageProxy image) {
        ((ImageRequest.RequestCallback) this.wrapped).onSuccess(image);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, LayoutUtils.PaddingValues padding) {
        final View inputWrapper = ((SearchView) this.wrapped).r;
        final boolean layoutRtl = LayoutUtils.isLayoutRtl(inputWrapper);
        // Start and end swap in right-to-left layouts so padding follows reading direction; with
        // start 16, end 8, left-to-right and a left inset of 24, the left padding becomes 40.
        int startPadding = layoutRtl ? padding.end : padding.start;
        int endPadding = layoutRtl ? padding.start : padding.end;
        inputWrapper.setPadding(startPadding + insets.getSystemWindowInsetLeft(), padding.top, endPadding + insets.getSystemWindowInsetRight(), padding.bottom);
        return insets;
    }

    @Override
    public OpenHelper create(OpenHelper.Configuration configuration) {
        Context context = (Context) this.wrapped;
        Intrinsics.checkNotNullParameter("$context", context);
        OpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParameter("callback", callback);
        String str = configuration.name;
        // A null or empty name is rejected, as the message ties this helper to the no backup
        // directory.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        return new FrameworkOpenHelper(context, str, callback, true, true);
    }
}
