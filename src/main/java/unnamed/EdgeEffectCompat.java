/*
 * Wraps EdgeEffect stretch-distance calls so callers work on every API level: from 31 they use the
 * platform distance methods, below it a pull falls back to plain onPull and the distance reads as
 * zero.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

	public static float getDistance(EdgeEffect edgeEffect) {
		if (Build.VERSION.SDK_INT >= 31) {
			return Api31Impl.getDistance(edgeEffect);
		}
		return 0.0f;
	}

	public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
		if (Build.VERSION.SDK_INT >= 31) {
			return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
		}
		Api21Impl.onPull(edgeEffect, deltaDistance, displacement);
		// Below 31 the whole delta counts as consumed, e.g. onPullDistance(effect, 0.2f, 0.5f)
		// returns 0.2f.
		return deltaDistance;
	}

	public static final class Api31Impl {

		public static EdgeEffect create(Context context, AttributeSet attrs) {
			try {
				// If the attribute constructor throws, a context-only EdgeEffect is built instead.
				return new EdgeEffect(context, attrs);
			} catch (Throwable throwable) {
				return new EdgeEffect(context);
			}
		}

		public static float getDistance(EdgeEffect edgeEffect) {
			try {
				return edgeEffect.getDistance();
			} catch (Throwable t) {
				// Any throwable reads as zero distance rather than propagating.
				return 0.0F;
			}
		}

		public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
			try {
				return edgeEffect.onPullDistance(deltaDistance, displacement);
			} catch (Throwable t) {
				// On failure the pull is still applied, but 0 is reported as consumed, unlike the
				// pre-31 path.
				edgeEffect.onPull(deltaDistance, displacement);
				return 0.0F;
			}
		}
	}

	public static final class Api21Impl {
		public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
			edgeEffect.onPull(deltaDistance, displacement);
		}
	}
}
