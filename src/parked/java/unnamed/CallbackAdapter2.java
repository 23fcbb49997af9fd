package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * The other role of CallbackAdapter2: material's BaseTransientBottomBar window-insets listener (it
 * writes the bar's private inset fields), a library internal the app never runs.
 */
public final class CallbackAdapter2 implements OnApplyWindowInsetsListener {
    public final Object target;

    public CallbackAdapter2(Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottomInset = insets.getSystemWindowInsetBottom();
        BaseTransientBottomBar bar = (BaseTransientBottomBar) this.target;
        // Stores the bottom, left and right insets on the bar before calling f().
        bar.m = bottomInset;
        bar.n = insets.getSystemWindowInsetLeft();
        bar.o = insets.getSystemWindowInsetRight();
        bar.f();
        return insets;
    }

}
