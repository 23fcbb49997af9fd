/*
 * Frame layout that shows a progress view on demand. The progress layout comes from the
 * progressLayout attribute, or the default layout if the attribute is absent. It is inflated
 * detached in init and added as a child only the first time it is shown. Later calls just switch
 * visibility through the ViewWrapper that holds it.
 */
package com.welrotec.android.support.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.belnovia.dbo.client.android.R
import com.google.common.base.Preconditions
import unnamed.StringUtils
import unnamed.ViewUtils
import unnamed.ViewWrapper

open class StatelessProgressPanel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
): FrameLayout(context, attrs, defStyleAttr) {

    private var styleResId: Int = R.layout.default_progress_layout

    private val progressView: View?
    private var progressHolder: ViewWrapper? = null

    init {
        attrs?.let {
            // recycle runs in finally, so the TypedArray is released even if reading the attribute
            // throws.
            with(context.obtainStyledAttributes(it, R.styleable.ProgressPanel)) {
                try {
                    styleResId = getResourceId(R.styleable.ProgressPanel_progressLayout, R.layout.default_progress_layout);
                } finally {
                    recycle()
                }
            }
        }

        progressView = ViewUtils.inflateDetached<View>(context, styleResId)
                ?.also { it.setOnClickListener(StringUtils.createStub(OnClickListener::class.java)) }
                ?.also { progressHolder = ViewWrapper(1, it) }
    }

    fun setOnProgressClickListener(listener: OnClickListener) {
        Preconditions.checkNotNull(listener, "ProgressPanel listener must be not null!")
        progressView?.setOnClickListener(listener)
    }

    open fun setProgressVisibility(isVisible: Boolean): Unit = run {
        // Hiding never removes the child, so repeated show and hide calls reuse one instance.
        if (isVisible && indexOfChild(progressView) < 0) addView(progressView)
        progressHolder?.let { ViewUtils.setVisibleOrGone(isVisible, it.view) }
    }
}
