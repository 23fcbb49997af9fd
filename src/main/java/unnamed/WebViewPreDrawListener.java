package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

/**
 * A pre draw listener for WebViews that checks, once the view is measured, whether the content is
 * taller than the view.
 */
public final class WebViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final MDRootLayout rootLayout;
  public final View view;
  public final boolean resetPFlag;
  public final boolean resetQFlag;

  public WebViewPreDrawListener(MDRootLayout rootLayout, View view, boolean resetPFlag) {
    this.rootLayout = rootLayout;
    this.view = view;
    this.resetPFlag = resetPFlag;
    this.resetQFlag = true;
  }

  @Override
  public final boolean onPreDraw() {
    View view = this.view;
    if (view.getMeasuredHeight() != 0) {
      WebView webView = (WebView) view;
      int rootConstant = MDRootLayout.D;
      float availableHeight = webView.getMeasuredHeight();
      float contentHeight = webView.getContentHeight();
      float webHeight = webView.getScale() * contentHeight;
      boolean resetPFlag = this.resetPFlag;
      MDRootLayout rootLayout = this.rootLayout;

      if (availableHeight < webHeight) {
        // the content is taller than the view, so it can scroll
        rootLayout.b((ViewGroup) view, resetPFlag);
      } else {
        if (resetPFlag) {
          rootLayout.p = false;
        }
        if (resetQFlag) {
          rootLayout.q = false;
        }
      }
      // we remove the observer so that the detection happens only once
      view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    return true;
  }
}
