/*
 * Builds a full-width, wrap-height FrameLayout holding one ImageView that draws a thin rule, with
 * its height from R.dimen.separator_small and its fill from R.color.separator; isEnabled always
 * reports true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;

public final class ImageSeparatorFactory implements StaticViewFactory {
    @Override
    public final View create(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, context.getResources().getDimensionPixelSize(R.dimen.separator_small)));
        imageView.setBackgroundResource(R.color.separator);
        frameLayout.addView(imageView);
        return frameLayout;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
