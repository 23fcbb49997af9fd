/*
 * Static view helpers: checking that an activity is still alive, running AsyncTasks on the thread
 * pool and finding views by resource name. Others toggle visibility, hide the soft keyboard,
 * inflate layouts with different parent modes and dismiss dialogs without throwing. The helpers
 * are independent of one another, except that showIfNotEmpty uses setVisibleOrGone, applyLayout
 * uses inflateAndAttach and executeTask uses isApiAtLeast. LOG records failed dialog dismissals.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils extends PackageSignatureHelper {

  public static final Logger2 LOG = LoggerFactory.getLogger(ViewUtils.class);

  public static final AtomicInteger nextId = new AtomicInteger(1);

  @SuppressLint("NewApi")
  public static boolean isActivityAlive(final Activity activity) {
    boolean isAlive = activity != null && !activity.isFinishing();
    // isDestroyed is only checked for a non-null activity that is not finishing; a null activity
    // gives false.
    return isAlive ? !activity.isDestroyed() : isAlive;
  }

  public static void executeTask(final AsyncTask asyncTask, final Object... params) {
    // From API 11, tasks run in parallel on THREAD_POOL_EXECUTOR; older releases fall back to
    // execute.
    if (isApiAtLeast(11)) {
      asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    } else {
      asyncTask.execute(params);
    }
  }

  public static <T extends View> T findViewByName(final ViewGroup parent, final String viewName) {
    final Context context = parent.getContext();
    // getIdentifier returns 0 when the app's package has no id of this name, and that case maps to
    // null below.
    final int viewId = context.getResources()
      .getIdentifier(
        viewName,
        "id",
        context.getApplicationInfo().packageName);
    if (viewId != 0) {
      return parent.findViewById(viewId);
    } else {
      return null;
    }
  }

  /**
   * @param textView TextView to check emptiness
   */
  public static void showIfNotEmpty(final TextView textView) {
    // Despite its name, the variable is true when the text is non-empty, so the view becomes
    // VISIBLE when it has text and GONE when it has none.
    final boolean isEmpty = !TextUtils.isEmpty(textView.getText());
    setVisibleOrGone(isEmpty, textView);
  }

  public static void hideKeyboard(final Context context, final View view) {
    final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides the keyboard using the window token of the given view; flags 0 applies no extra
    // conditions.
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static void hideKeyboardFromView(final View view) {
    // Same as hideKeyboard, but the InputMethodManager comes from the view's own context.
    final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Inflates a layout without a parent.
   *
   * @param context Context
   * @param layout  Layout resource id
   */
  public static <T extends View> T inflateDetached(final Context context, final int layout) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    // With a null root, the layout's own layout_ attributes get no parent LayoutParams.
    return (T) inflater.inflate(layout, null);
  }

  public static <T extends View> T inflateChild(final ViewGroup parent, final int layout) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The parent only supplies LayoutParams; the view is not attached, and the caller must add it.
    return (T) inflater.inflate(layout, parent, false);
  }

  public static <T extends View> T inflateAndAttach(final ViewGroup parent, final int layout) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // With attachToRoot true, inflate returns the root, so the value cast and returned is the
    // parent itself and not the new child.
    return (T) inflater.inflate(layout, parent, true);
  }

  public static <T extends View> T inflateIfNull(final Context context, final View view,
                                                 final int layout) {
    // A view that already exists is returned as is, which lets callers reuse views; only a null
    // view triggers a detached inflation.
    if (view == null) {
      final LayoutInflater inflater = LayoutInflater.from(context);
      return (T) inflater.inflate(layout, null);
    } else {
      return (T) view;
    }
  }

  /**
   * Inflates the layout into the host unless the host already holds its content.
   */
  public static void applyLayout(final ViewGroup host, final int layout) {
    // A host that already has children is left alone, so repeated calls never inflate the layout
    // twice.
    if (host.getChildCount() == 0) {
      inflateAndAttach(host, layout);
    }
  }

  /**
   * Returns whether current version of OS release is at least API level.
   */
  public static boolean isApiAtLeast(final int apiLevel) {
    // Example: on API 30, isApiAtLeast(26) is true and isApiAtLeast(31) is false.
    return Build.VERSION.SDK_INT >= apiLevel;
  }

  /**
   * Dismisses the dialog, logging an IllegalArgumentException instead of throwing it.
   *
   * @param dialog Dialog to dismiss
   */
  public static void dismissSafely(final DialogInterface dialog) {
    try {
      dialog.dismiss();
    } catch (final IllegalArgumentException e) {
      LOG.warn("Error during dismissing dialog", e);
    }
  }

  public static void setVisibleOrGone(final boolean visible, final View... views) {
    for (final View view : views) {
      // GONE also removes the view from layout, unlike INVISIBLE below.
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public static void setVisibleOrInvisible(final boolean visible, final View... views) {
    for (final View view : views) {
      // INVISIBLE hides the view but keeps its space in the layout.
      view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
  }

}
