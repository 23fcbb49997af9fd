/*
 * Wraps the inflated MORE tab layout, a LinearLayout root holding two RecyclerViews, so callers
 * reach both lists without looking them up again. Both inflate overloads end in bind, the one
 * place where the views are found and checked. The constructor is private, so every instance is
 * built by bind.
 */
package ru.belnovia.dbo.client.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import ru.belnovia.dbo.client.android.R

/**
 * Binding of the MORE tab layout: the two menu lists, one above the other.
 */
class MoreFragmentBinding private constructor(
    val root: LinearLayout,
    val firstList: RecyclerView,
    val secondList: RecyclerView
) {

    companion object {

        /**
         * JvmStatic lets Java callers use these companion methods as plain static calls, the same
         * way they call the Java bindings.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MoreFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MoreFragmentBinding {
            // Passing the parent while keeping attach false lets the inflater give the root the
            // parent's layout params and still return the root itself. Attaching is then done by
            // hand, and a null parent simply skips it.
            val root = inflater.inflate(R.layout.more_fragment, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * The exception names the first view that is missing.
         */
        @JvmStatic
        fun bind(rootView: View): MoreFragmentBinding {
            // missingId always holds the ID looked up last, so when bind falls through, the error
            // names the first list that is absent. If firstList is absent, secondList is never
            // searched.
            var missingId = R.id.firstList
            val firstList = rootView.findViewById<RecyclerView>(missingId)
            if (firstList != null) {
                missingId = R.id.secondList
                val secondList = rootView.findViewById<RecyclerView>(missingId)
                if (secondList != null) {
                    return MoreFragmentBinding(rootView as LinearLayout, firstList, secondList)
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
