/*
 * The availability checks build a fresh DEFAULT-category intent with one flag added, set a
 * component or an action on it, and pass it to canResolveActivity, which asks the package manager
 * for matching activities. The geometry helpers are pure float math with no shared state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Checks whether an activity can be started for a component or an action (intents in the DEFAULT
 * category), distances in the plane, and a listener that does nothing on dismiss.
 */
public final class CommonUtils implements DismissCallback {

    // Singleton-instance fields.
    public static final CommonUtils defaultInstance =
            new CommonUtils();
    /**
     * The three instances are distinct objects, but the class has no fields, so they behave the
     * same.
     */
    public static final CommonUtils secondInstance =
            new CommonUtils();
    public static final CommonUtils thirdInstance =
            new CommonUtils();

    public static Intent newDefaultIntent() {
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(268435456);
        return intent;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Takes the largest of the four corner distances of a width-by-height box whose top-left is
     * the origin. For example, point (0,0) in a 3x4 box gives 0, 3, 5 and 4, so the result is 5.
     */
    public static float distanceToFurthestCorner(float pointX, float pointY, float width, float height) {
        float furthest = distance(pointX, pointY, 0.0F, 0.0F);
        float topRight = distance(pointX, pointY, width, 0.0F);
        float bottomRight = distance(pointX, pointY, width, height);
        float bottomLeft = distance(pointX, pointY, 0.0F, height);
        // The top-left distance is kept only when it is strictly greater than the other three.
        // Otherwise the larger of the others is taken, and on ties the later corner wins, so
        // bottomLeft beats an equal bottomRight.
        if (!(furthest > topRight) || !(furthest > bottomRight) || !(furthest > bottomLeft)) {
            if (topRight > bottomRight && topRight > bottomLeft) {
                furthest = topRight;
            } else if (bottomRight > bottomLeft) {
                furthest = bottomRight;
            } else {
                furthest = bottomLeft;
            }
        }
        return furthest;
    }

    public static boolean isComponentAvailable(Context context, ComponentName name) {
        return canResolveActivity(context, newDefaultIntent().setComponent(name));
    }

    public static boolean canResolveActivity(Context context, Intent intent) {
        boolean resolvable = false;
        // A null context or intent returns false without querying, and so does a null or empty
        // result list.
        if (context != null && intent != null) {
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 65536);
            if (list != null && list.size() > 0) {
                resolvable = true;
            }
        }
        return resolvable;
    }

    public static boolean isActionAvailable(Context context, String action) {
        return canResolveActivity(context, newDefaultIntent().setAction(action));
    }

    public static float lerp(float a, float b,
                             float t) {
        // Gives a when t is 0 and b when t is 1. With a=0, b=8 and t=0.25 the result is 2. A t
        // outside 0..1 extrapolates rather than clamps.
        return (t * b) + ((1.0f - t) * a);
    }

    @Override
    public void onDismiss() {
    }
}
