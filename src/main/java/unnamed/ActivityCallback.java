/*
 * Adapts an Activity to PermissionDelegate: the check, request and rationale methods forward to
 * ContextCompat and ActivityCompat with target cast to Activity. The same class also serves as a
 * tagged holder whose kind says what target holds: the Activity constructor sets kind 0, inflate
 * returns kind 2 wrapping an inflated FrameLayout, and toString renders kind 3 targets as a
 * bracketed string. Callers must pair each kind with methods that fit its target, because every
 * cast is checked only when it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.view.SpannableTextView;

public final class ActivityCallback implements PermissionDelegate {
    /**
     * Selects the toString behaviour; only 3 is handled specially there.
     */
    public final int kind;
    public final Object target;

    public ActivityCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns the status code from checkSelfPermission for str, not an index; a target that is not
     * an Activity throws ClassCastException here.
     */
    @Override
    public final int findPermissionIndex(String str) {
        return ContextCompat.checkSelfPermission((Activity) this.target, str);
    }

    @Override
    public final Context getContext() {
        return ((Activity) this.target);
    }

    /**
     * Despite the name, this starts a permission request for strArr with i as the request code;
     * the answer arrives later through the Activity's onRequestPermissionsResult.
     */
    @Override
    public final void onPermissionResult(int i, String[] strArr) {
        ActivityCompat.requestPermissions((Activity) this.target, strArr, i);
    }

    @Override
    public final boolean shouldShowRationale(String str) {
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) this.target, str);
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 3:
                // Example: kind 3 with target "abc" gives "<abc>"; a target that is not a String
                // throws ClassCastException.
                return "<" + (String) this.target + ">";
            default:
                return super.toString();
        }
    }

    public ActivityCallback(Activity activity) {
        this.kind = 0;
        // A null activity fails here with the given message instead of failing later inside a
        // permission call.
        Preconditions.checkNotNull(activity, "activity must be not null!");
        this.target = activity;
    }

    public static ActivityCallback inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the view is added to viewGroup explicitly on the next line.
        View inflate = layoutInflater.inflate(2131558753, viewGroup, false);
        viewGroup.addView(inflate);
        // i always holds the id of the lookup about to run, so when a lookup returns null the
        // exception below names that view; for example, if the second lookup fails, i is the id
        // assigned just before it.
        int i = 2131362170;
        SpannableTextView spannableTextView = (SpannableTextView) ViewFinder.findViewByIdRecursive(2131362170, inflate);
        if (spannableTextView != null) {
            i = 2131362171;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362171, inflate);
            if (linearLayout != null) {
                i = 2131362278;
                SpannableTextView spannableTextView2 = (SpannableTextView) ViewFinder.findViewByIdRecursive(2131362278, inflate);
                if (spannableTextView2 != null) {
                    i = 2131362279;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362279, inflate);
                    if (linearLayout2 != null) {
                        i = 2131362758;
                        SpannableTextView spannableTextView3 = (SpannableTextView) ViewFinder.findViewByIdRecursive(2131362758, inflate);
                        if (spannableTextView3 != null) {
                            i = 2131362759;
                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362759, inflate);
                            if (linearLayout3 != null) {
                                // Reached only when all six lookups succeed; only the root is
                                // kept, not the found views.
                                return new ActivityCallback(2, (FrameLayout) inflate);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
