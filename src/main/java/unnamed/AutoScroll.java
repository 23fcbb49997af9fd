/*
 * Scrolls a ListView by itself while a finger moves near an edge of the watched view, paced by the
 * animation clock. onTouch turns the pointer position into a signed speed per axis through
 * computeDelta and computeEdgeOffset and stores it in the shared ScrollState. When
 * canScrollFurther agrees, it starts ScrollRunnable, at once or after a tap-timeout delay. The
 * runnable reposts itself each frame and scales deltaY by a ramp from ScrollState.computeRamp. Up
 * or cancel calls updateScrollState to start the stop ramp. The concrete subclass must be a
 * ListViewHost, since canScrollFurther and the runnable cast this to reach its listView.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

public abstract class AutoScroll implements View.OnTouchListener {
    /**
     * Used as activationDelay, so a fresh gesture waits one tap timeout before scrolling starts.
     */
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * Upper bound on the speed size per axis, index 0 for x and 1 for y, in pixels per
     * millisecond.
     */
    public final float[] maximumVelocity;
    /**
     * Multiplied by the target's size on that axis to give the base speed before the edge factor
     * is applied.
     */
    public final float[] velocityScale;
    /**
     * Caps the edge zone width in pixels, not a speed; computeDelta clamps relativeMaxVelocity
     * times the view size to it.
     */
    public final float[] maxVelocity;
    /**
     * Edge zone width as a share of the view size on each axis.
     */
    public final float[] relativeMaxVelocity;
    /**
     * Lower bound on the speed size, so any nonzero edge factor scrolls at least this fast.
     */
    public final float[] minimumVelocity;
    public final View target;
    public final ScrollState scrollState;
    public final int activationDelay;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final int edgeMode;
    /**
     * While false, onTouch returns false at once and does nothing else.
     */
    public boolean enabled;
    /**
     * Set by onTouch when a session starts; the runnable's first run clears it and resets the
     * clocks in scrollState.
     */
    public boolean startRequested;
    /**
     * True while a scrolling session runs; onTouch starts no new session while it is set.
     */
    public boolean active;
    /**
     * Set on each down event so the runnable sends the target one synthetic cancel event before
     * its first scroll.
     */
    public boolean cancelPending;
    /**
     * Cleared on down; after the first start in a gesture, later starts run the runnable at once
     * instead of waiting activationDelay.
     */
    public boolean scheduled;
    public ScrollRunnable scrollRunnable;

    public AutoScroll(View target) {
        relativeMaxVelocity = new float[]{0f, 0f};
        maxVelocity = new float[]{3.4028235E38f, 3.4028235E38f};
        velocityScale = new float[]{0f, 0f};
        minimumVelocity = new float[]{0f, 0f};
        maximumVelocity = new float[]{3.4028235E38f, 3.4028235E38f};
        scrollState = new ScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.lastEventTime = -1L;
        scrollState.lastComputeTime = 0L;
        this.target = target;
        // Speeds are given in dp per second and converted to pixels per millisecond. With density
        // 2, (int)(1575*2+0.5)=3150 gives 3.15 px/ms max, and 630 gives 0.63 px/ms min.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float relativeVelocity = (float) (int) (1575.0F * density + 0.5F);
        maximumVelocity[0] = relativeVelocity / 1000.0F;
        maximumVelocity[1] = relativeVelocity / 1000.0F;
        relativeVelocity = (float) (int) (315.0F * density + 0.5F);
        minimumVelocity[0] = relativeVelocity / 1000.0F;
        minimumVelocity[1] = relativeVelocity / 1000.0F;
        edgeMode = 1;
        maxVelocity[0] = Float.MAX_VALUE;
        maxVelocity[1] = Float.MAX_VALUE;
        relativeMaxVelocity[0] = .2F;
        relativeMaxVelocity[1] = .2F;
        velocityScale[0] = 1e-3f;
        velocityScale[1] = 1e-3f;
        activationDelay = TAP_TIMEOUT;
        scrollState.rampUpDuration = 500;
        scrollState.maxDuration = 500;
    }

    /**
     * Returns f limited to the range f2 to f3. The upper bound is tested first, so clamp(5, 0, 1)
     * is 1 and clamp(-2, 0, 1) is 0.
     */
    public static float clamp(float f, float f2, float f3) {
        if (f > f3) {
            return f3;
        }
        if (f < f2) {
            return f2;
        }
        return f;
    }

    public final boolean canScrollFurther() {
        ScrollState state = this.scrollState;
        float deltaY = state.deltaY;
        // Sign of deltaY as -1, 0 or 1. When deltaY is 0, 0/0 is NaN and (int)NaN is 0, so no
        // scroll is reported.
        int direction = (int) (deltaY / Math.abs(deltaY));
        Math.abs(state.deltaX);
        boolean canScroll = false;
        // only the vertical direction of the list is checked
        if (direction != 0) {
            ListView view = ((ListViewHost) this).listView;
            int count = view.getCount();
            // An empty list can never scroll.
            if (count != 0) {
                int childCount = view.getChildCount();
                int firstVisiblePosition = view.getFirstVisiblePosition();
                // Downward needs items past the last visible one, or a last child whose bottom
                // extends below the list. Upward needs a first visible position above 0, or a
                // first child whose top lies above the list.
                if (direction > 0
                        ? firstVisiblePosition + childCount < count
                        || view.getChildAt(childCount - 1).getBottom() > view.getHeight()
                        : direction < 0 && (firstVisiblePosition > 0 || view.getChildAt(0).getTop() < 0)) {
                    canScroll = true;
                }
            }
        }
        return canScroll;
    }

    /**
     * f is the pointer coordinate, f2 the view size, f3 the target size and i the axis. The edge
     * factor is the closeness to the far edge minus the closeness to the near edge. Worked case:
     * height 1000 gives a 200 px zone, and y 950 gives 1-50/200=0.75. Accelerated, that is 0.5625,
     * times 0.001*1000, then raised to the 0.63 minimum.
     */
    public final float computeDelta(float f, float f2, float f3, int i) {
        float clamp = clamp(relativeMaxVelocity[i] * f2, 0.0F, maxVelocity[i]);
        float computeEdgeOffset = computeEdgeOffset(f, clamp);
        float computeEdgeOffset2 = computeEdgeOffset(f2 - f, clamp) - computeEdgeOffset;
        float clamp2;
        if (computeEdgeOffset2 < 0.0F) {
            // The accelerate curve gets the magnitude only, so the sign is put back afterwards to
            // keep the direction.
            clamp2 = interpolator.getInterpolation(-computeEdgeOffset2);
            clamp2 = clamp(-clamp2, -1.0F, 1.0F);
        } else if (computeEdgeOffset2 > 0.0F) {
            clamp2 = interpolator.getInterpolation(computeEdgeOffset2);
            clamp2 = clamp(clamp2, -1.0F, 1.0F);
        } else {
            clamp2 = 0.0F;
        }

        if (clamp2 == 0.0F) {
            return 0.0F;
        }

        computeEdgeOffset2 = velocityScale[i];
        computeEdgeOffset = minimumVelocity[i];
        float f4 = maximumVelocity[i];
        f = computeEdgeOffset2 * f3;
        if (clamp2 > 0.0F) {
            return clamp(clamp2 * f, computeEdgeOffset, f4);
        }

        // Negative factors are clamped by magnitude against the same min and max, then negated.
        return -clamp(-clamp2 * f, computeEdgeOffset, f4);
    }

    /**
     * Returns how deep f lies inside an edge zone of width f2, from 1 at the edge toward 0 at the
     * inner border. A zero-width zone always gives 0.
     */
    public final float computeEdgeOffset(float f, float f2) {
        if (f2 == 0.0F) {
            return 0.0F;
        }

        switch (edgeMode) {
            case 0:
            case 1:
                if (!(f < f2)) {
                    return 0.0F;
                }
                // Example: zone 200 and f 50 give 1-50/200=0.75.
                if (f >= 0.0F) {
                    return 1.0F - f / f2;
                }
                // A pointer outside the view (negative f) keeps full speed only during an active
                // session in mode 1; otherwise it gives 0.
                if (active && edgeMode == 1) {
                    return 1.0F;
                }
                break;
            case 2:
                if (f < 0.0F) {
                    // Mode 2 reacts only beyond the edge, in proportion to the distance: f -100
                    // with zone 200 gives 0.5.
                    return f / -f2;
                }
                break;
        }
        return 0.0F;
    }

    public final void updateScrollState() {
        // If the runnable has not yet consumed the start request, clearing active makes its
        // pending run exit without scrolling.
        if (startRequested) {
            active = false;
        } else {
            ScrollState state = this.scrollState;
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            // The stop window is the time scrolled so far, clamped to 0 through maxDuration.
            // Stopping 200 ms after the start gives elapsed 200.
            int elapsed = (int) (currentAnimationTimeMillis - state.startTime);
            int maxDuration = state.maxDuration;
            elapsed = elapsed > maxDuration ? maxDuration : (elapsed < 0 ? 0 : elapsed);
            state.elapsed = elapsed;
            // Computed before lastEventTime is overwritten, so the ramp-up formula applies: 200 ms
            // of a 500 ms ramp gives 0.4*0.5=0.2.
            state.ramp = state.computeRamp(currentAnimationTimeMillis);
            state.lastEventTime = currentAnimationTimeMillis;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        // The masked actions 0, 1, 2 and 3 are down, up, move and cancel. Down resets the
        // per-gesture flags and then falls into the move handling.
        switch (event.getActionMasked()) {
            case 0:
                cancelPending = true;
                scheduled = false;
                // fall through
            case 2:
                break;
            case 1:
            case 3:
                updateScrollState();
                return false;
            default:
                return false;
        }
        // Axis 0 uses the pointer x against this view's width and the target's width; axis 1 does
        // the same with y and heights.
        float computeDelta = computeDelta(event.getX(), view.getWidth(), target.getWidth(), 0);
        float computeDelta2 = computeDelta(event.getY(), view.getHeight(), target.getHeight(), 1);
        ScrollState state = this.scrollState;
        state.deltaX = computeDelta;
        state.deltaY = computeDelta2;
        if (!active && canScrollFurther()) {
            if (scrollRunnable == null) {
                scrollRunnable = new ScrollRunnable();
            }

            active = true;
            startRequested = true;
            // The first start in a gesture waits activationDelay; a restart after that runs
            // immediately.
            if (scheduled || activationDelay <= 0) {
                scrollRunnable.run();
            } else {
                target.postOnAnimationDelayed(scrollRunnable, activationDelay);
            }

            scheduled = true;
        }
        // Always false, so the view still receives and handles every event.
        return false;
    }

    /**
     * Timing and speed shared between onTouch, updateScrollState and the runnable; times come from
     * the animation clock in milliseconds.
     */
    public static final class ScrollState {
        public float deltaX;
        public float deltaY;
        public long startTime;
        public float ramp;
        public long lastEventTime;
        public long lastComputeTime;
        public int rampUpDuration;
        public int elapsed;
        public int maxDuration;

        /**
         * Gives 0 before startTime, then rises linearly to 0.5 over rampUpDuration while no stop
         * is recorded. After a stop it goes from 1-ramp toward 1 over elapsed ms. Example: ramp
         * 0.2 and elapsed 200 give 0.8+0.5*0.2=0.9 at 100 ms after the stop.
         */
        public final float computeRamp(long tHal) {
            long startTime = this.startTime;
            if (tHal < startTime) {
                return 0.0F;
            }
            long lastEventTime = this.lastEventTime;
            if (lastEventTime < 0L || tHal < lastEventTime) {
                return AutoScroll.clamp((float) (tHal - startTime) / (float) this.rampUpDuration, 0.0F, 1.0F) * 0.5F;
            }
            float f3 = this.ramp;
            return (1.0F - f3) + AutoScroll.clamp((float) (tHal - lastEventTime) / (float) this.elapsed, 0.0F, 1.0F) * f3;
        }
    }

    public final class ScrollRunnable implements Runnable {
        @Override
        public final void run() {
            if (active) {
                ScrollState state = scrollState;
                // The first run of a session restarts the clocks and leaves no stop recorded
                // (lastEventTime -1).
                if (startRequested) {
                    startRequested = false;
                    state.startTime = AnimationUtils.currentAnimationTimeMillis();
                    state.lastEventTime = -1L;
                    state.lastComputeTime = state.startTime;
                    state.ramp = 0.5F;
                }
                // Scrolling continues while no stop is recorded or the stop window is still open,
                // and only while the list can move.
                if ((state.lastEventTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= state.lastEventTime + state.elapsed) && canScrollFurther()) {
                    if (cancelPending) {
                        cancelPending = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Sent once per gesture, so the target drops its own handling of the
                        // current touch stream once scrolling takes over.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                        target.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    if (state.lastComputeTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float computeRamp = state.computeRamp(currentAnimationTimeMillis);
                    long elapsedMillis = currentAnimationTimeMillis - state.lastComputeTime;
                    state.lastComputeTime = currentAnimationTimeMillis;
                    // The step is the frame time times 4r(1-r) times deltaY, which peaks at r 0.5
                    // and falls to 0 at r 1. Example: 16 ms, r 0.25 and deltaY 0.63 give 7.56,
                    // truncated to 7 px.
                    int i = (int) (elapsedMillis * (computeRamp * 4.0F + -4.0F * computeRamp * computeRamp) * state.deltaY);
                    ((ListViewHost) AutoScroll.this).listView.scrollListBy(i); // i -- прокрутка по y
                    // Reposting on the animation frame keeps the loop running until the condition
                    // above fails.
                    target.postOnAnimation(this);
                    return;
                }
                // Ends the session so the next move event can start a new one.
                active = false;
            }
        }
    }

}
