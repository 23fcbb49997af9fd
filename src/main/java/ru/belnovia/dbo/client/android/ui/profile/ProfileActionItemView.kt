/*
 * A FrameLayout row that inflates its own layout, checks for its icon and two text views, and
 * exposes setLabel and setText. The constructor reads three custom XML attributes and routes the
 * label through setLabel, so XML and code give the same result.
 */
package ru.belnovia.dbo.client.android.ui.profile

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import unnamed.ViewFinder
import unnamed.SynchronizedMapStorage

class ProfileActionItemView : FrameLayout {

    /**
     * setLabel writes to lock and setText writes to delegate. The text and text-color attributes
     * also go to delegate.
     */
    val binding: SynchronizedMapStorage

    /**
     * A blank label, including one that is only whitespace, hides the view (8), and any other
     * label shows it (0). The text is set in both cases.
     */
    fun setLabel(labelText: CharSequence) {
        val l = binding.lock as CustomStateTextView
        l.setVisibility(if (labelText.isBlank()) 8 else 0)
        l.setText(labelText)
    }

    fun setText(text: CharSequence) {
        (binding.delegate as CustomStateTextView).setText(text)
    }

    /**
     * missingId advances before each lookup, so the exception names the first absent view. The
     * icon is only checked and never kept.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val inflate: View = LayoutInflater.from(getContext()).inflate(2131558758, this, false)
        addView(inflate)
        var missingId = R.id.icon
        if (ViewFinder.findViewByIdRecursive(R.id.icon, inflate) as ImageView? != null) {
            missingId = R.id.description
            val customStateTextView = ViewFinder.findViewByIdRecursive(R.id.description, inflate) as CustomStateTextView?
            if (customStateTextView != null) {
                missingId = R.id.text
                val customStateTextView2 = ViewFinder.findViewByIdRecursive(R.id.text, inflate) as CustomStateTextView?
                if (customStateTextView2 != null) {
                    inflate as ConstraintLayout
                    binding = SynchronizedMapStorage(customStateTextView, customStateTextView2)
                    // getIndex returns positions in this array, and the when maps iArr[index] back
                    // to the attribute, so the array and the branches must stay in agreement.
                    val iArr = intArrayOf(R.attr.actionText, R.attr.actionLabelText, R.attr.actionTextColor)
                    // When attrs is null, as when the view is built from code, no attributes are
                    // read and the texts stay as inflated.
                    attrs?.let {
                        val obtainStyledAttributes: TypedArray = getContext().obtainStyledAttributes(attrs, iArr)
                        val typedValue = TypedValue()
                        val indexCount: Int = obtainStyledAttributes.getIndexCount()
                        for (i in 0 until indexCount) {
                            val index: Int = obtainStyledAttributes.getIndex(i)
                            // One TypedValue is reused for each attribute. The text attributes
                            // read its string, and the color attribute reads its raw data.
                            obtainStyledAttributes.getValue(index, typedValue)
                            when (iArr[index]) {
                                // Going through setLabel means a blank label in XML also hides the
                                // view.
                                R.attr.actionLabelText -> setLabel(typedValue.string)
                                R.attr.actionText -> (binding.delegate as CustomStateTextView).setText(typedValue.string)
                                R.attr.actionTextColor -> (binding.delegate as CustomStateTextView).setTextColor(typedValue.data)
                            }
                        }
                        // Recycled after the loop so that the TypedArray returns to the pool.
                        obtainStyledAttributes.recycle()
                    }
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources()
            .getResourceName(missingId)))
    }
}
