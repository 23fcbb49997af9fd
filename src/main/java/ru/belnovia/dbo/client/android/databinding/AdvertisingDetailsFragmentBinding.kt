/*
 * Inflates the advertising details layout and binds its views, failing fast with a
 * NullPointerException that names the first absent id. The root view itself must be a
 * StatelessProgressPanel: bind casts it and passes the same object as both root and progress, so
 * those two properties always refer to one view.
 */
package ru.belnovia.dbo.client.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import com.welrotec.android.support.ui.StatelessProgressPanel

import ru.belnovia.dbo.client.android.R

/**
 * Binding of the advertising details layout: the progress overlay, the content (banner, start date,
 * title, description) and the state text shown in its place.
 */
class AdvertisingDetailsFragmentBinding private constructor(
    val root: StatelessProgressPanel,
    val progress: StatelessProgressPanel,
    val contentContainer: FrameLayout,
    val content: ScrollView,
    val stateText: TextView
) {

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AdvertisingDetailsFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdvertisingDetailsFragmentBinding {
            val root = inflater.inflate(R.layout.advertising_details_fragment, parent, false)
            if (attachToParent) {
                // The safe call makes attaching to a null parent do nothing instead of throwing.
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * The exception names the first view that is missing.
         */
        @JvmStatic
        fun bind(rootView: View): AdvertisingDetailsFragmentBinding {
            // missingId is moved forward before each lookup, so when a lookup returns null it
            // still holds that view's id. For example, if content is absent, contentContainer was
            // found and missingId is R.id.content.
            var missingId = R.id.contentContainer
            val contentContainer = rootView.findViewById<FrameLayout>(missingId)
            if (contentContainer != null) {
                missingId = R.id.content
                val content = rootView.findViewById<ScrollView>(missingId)
                if (content != null) {
                    missingId = R.id.stateText
                    val stateText = rootView.findViewById<TextView>(missingId)
                    if (stateText != null) {
                        // When the root is some other type, this cast throws ClassCastException
                        // rather than the missing view message.
                        val progress = rootView as StatelessProgressPanel
                        return AdvertisingDetailsFragmentBinding(progress, progress, contentContainer, content, stateText)
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
