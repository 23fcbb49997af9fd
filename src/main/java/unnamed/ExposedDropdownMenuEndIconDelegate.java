/*
 * Drives the dropdown-arrow end icon of a text input layout whose field must be an
 * AutoCompleteTextView. It attaches touch and dismiss listeners to the field, opens or closes the
 * popup when the icon or accessibility events fire, and fades the icon with two animators.
 * endIconChecked records whether the popup is meant to be open. dropdownPopupDirty and
 * lastDropdownTouchTime make a second toggle that arrives within 300 ms of an accessibility-driven
 * one only clear the flag. initAnimators has to run before setEndIconChecked, onEditTextAttached
 * or the accessibility callbacks, since it creates the animators and fetches the
 * accessibilityManager they dereference.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.WeakHashMap;

/**
 * Класс, отвечающий за отображение и работу иконки для режима
 * {@link com.google.android.material.textfield.TextInputLayout#END_ICON_DROPDOWN_MENU}.
 */
public final class ExposedDropdownMenuEndIconDelegate extends EndIconDelegate {

    public final ClickAction4 dropdownClickListener = new ClickAction4(3, this);

    public final DropdownFocusListener focusChangeListener = new DropdownFocusListener(this);
    public final DropdownAccessibilityDelegate accessibilityDelegate = new DropdownAccessibilityDelegate(2, this);
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator animationInterpolator;

    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupActive;

    /**
     * Set after an accessibility-driven toggle so that the next toggle request within 300 ms is
     * absorbed instead of flipping the popup back.
     */
    public boolean dropdownPopupDirty;

    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public AccessibilityManager accessibilityManager;

    public boolean endIconChecked;
    /**
     * Starting at Long.MAX_VALUE makes now minus this value negative, so the first
     * toggleDropdownPopup treats the last toggle as stale and clears the dirty flag.
     */
    public long lastDropdownTouchTime = Long.MAX_VALUE;

    public ExposedDropdownMenuEndIconDelegate(com.google.android.material.textfield.a textInputLayout) {
        super(textInputLayout);

        // Both durations come from the same theme attribute motionDurationShort3 and differ only
        // in the integer passed: 67 for showing, 50 for hiding.
        showDuration =
                MotionResolver.resolveThemeDuration(
                        com.google.android.material.R.attr.motionDurationShort3, 67, textInputLayout.getContext());
        hideDuration =
                MotionResolver.resolveThemeDuration(
                        com.google.android.material.R.attr.motionDurationShort3, 50, textInputLayout.getContext());
        animationInterpolator =
                MotionResolver.resolveThemeInterpolator(
                        textInputLayout.getContext(),
                        com.google.android.material.R.attr.motionEasingLinearInterpolator,
                        com.google.android.material.animation.AnimationUtils.LINEAR_INTERPOLATOR);
    }

    @Override
    public final void onDropdownTouch() {
        // With touch exploration on, an editable field that lacks focus has its popup dismissed
        // first. The follow-up runnable is posted so it runs after the current touch handling
        // finishes.
        if (accessibilityManager.isTouchExplorationEnabled() && EditTextUtils.isEditable(autoCompleteTextView)
                && !editText.hasFocus()) {
            autoCompleteTextView.dismissDropDown();
        }

        autoCompleteTextView.post(
                new DropdownRunnable(0, this));
    }

    @Override
    public final int getContentDescriptionResId() {
        return com.google.android.material.R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconResId() {
        return com.google.android.material.R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return dropdownClickListener;
    }

    @Override
    // Return a loaded AccessibilityDelegate for the IconView in an ExposedDropdownMenu.
    public final DropdownAccessibilityDelegate getAccessibilityDelegate() {
        return accessibilityDelegate;
    }

    // Return true if the end icon mode is a valid state for the exposed dropdown menu menu delegate.
    @Override
    public final boolean isValidEndIconMode(int mode) {
        // Accepts every mode except 0.
        return mode != 0;
    }

    @Override
    public final boolean isDropdownPopupActive() {
        return dropdownPopupActive;
    }

    @Override
    public final boolean isEndIconChecked() {
        return endIconChecked;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        // Any other EditText is rejected, because the delegate relies on showDropDown,
        // dismissDropDown and the dismiss listener.
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException(
                    "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }

        autoCompleteTextView = (AutoCompleteTextView) editText;
        autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
        autoCompleteTextView.setOnDismissListener(new AutoCompleteDismissListener(this));
        autoCompleteTextView.setThreshold(0);

        textInputLayout.setErrorIconDrawable(null);
        // For a non-editable field under touch exploration, the field itself is hidden from
        // accessibility, which leaves the icon as the element users interact with.
        if (!EditTextUtils.isEditable(editText) && accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap<View, ViewPropertyAnimation> viewAnimators = ViewCompatHelper.viewAnimators;
            this.editText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // A non-editable field is reported as a Spinner. When the node says it is showing hint
        // text (read from the platform info on API 26+, otherwise from a compat boolean property),
        // the hint text is cleared.
        if (!EditTextUtils.isEditable(autoCompleteTextView)) {
            accessibilityNodeInfoCompat.setClassName(Spinner.class.getName());
        }
        if ((Build.VERSION.SDK_INT >= 26 ? accessibilityNodeInfoCompat.info.isShowingHintText()
                : accessibilityNodeInfoCompat.getBooleanProperty(4)) ) {
            accessibilityNodeInfoCompat.setHintText(null);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        if (accessibilityManager.isEnabled() && !EditTextUtils.isEditable(autoCompleteTextView)) {

            // A click toggles the popup. A focus event toggles it only when the icon is checked
            // and the popup is not already showing. Either way the dirty flag and timestamp are
            // set so that a touch arriving right after does not toggle a second time.
            boolean shouldDisplayDropdown =
                    (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                            || event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            && endIconChecked
                            && !autoCompleteTextView.isPopupShowing();
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || shouldDisplayDropdown) {
                toggleDropdownPopup();
                dropdownPopupDirty = true;
                lastDropdownTouchTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void initAnimators() {
        // Fade-in animates 0 to 1 and fade-out 1 to 0, both through DropdownAlphaListener; only
        // fade-out also gets an end listener.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(animationInterpolator);
        animator.setDuration(showDuration);
        animator.addUpdateListener(new DropdownAlphaListener(this));
        fadeInAnimator = animator;

        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setInterpolator(animationInterpolator);
        animator.setDuration(hideDuration);
        animator.addUpdateListener(new DropdownAlphaListener(this));
        fadeOutAnimator = animator;
        animator.addListener(new AnimatorEndListener(1, this));

        // Fetched here rather than in the constructor, so the touch, attach and accessibility
        // paths depend on initAnimators having run.
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void tearDown() {
        // The null check lets tearDown run safely even if no field was ever attached.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setEndIconChecked(boolean endIconChecked) {
        // Does nothing when the value is unchanged. On a real change it cancels fade-in and starts
        // fade-out, whichever way the value flipped.
        if (this.endIconChecked != endIconChecked) {
            this.endIconChecked = endIconChecked;
            fadeInAnimator.cancel();
            fadeOutAnimator.start();
        }
    }

    public final void toggleDropdownPopup() {
        if (autoCompleteTextView == null) {
            return;
        }
        // Example: toggled 120 ms ago gives 120, which is not above 300, so the dirty flag
        // survives and this call only clears it. At 500 ms, or with a negative gap, the flag is
        // cleared and the popup toggles.
        long dropdownPopupActivatedAt = System.currentTimeMillis() - lastDropdownTouchTime;
        boolean dropdownToggledMuch = dropdownPopupActivatedAt < 0 || dropdownPopupActivatedAt > 300;

        if (dropdownToggledMuch) {
            dropdownPopupDirty = false;
        }
        if (!dropdownPopupDirty) {
            // The icon state is flipped first and then read back. Checked requests focus before
            // showing the list; unchecked dismisses it.
            setEndIconChecked(!endIconChecked);
            if (endIconChecked) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            dropdownPopupDirty = false;
        }
    }
}
