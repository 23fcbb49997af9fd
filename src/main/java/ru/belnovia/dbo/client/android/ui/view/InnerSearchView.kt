/*
 * A search bar made of an icon and an edit text, inflated from a layout and kept in a
 * SearchViewViews holder. Releasing Enter hides the keyboard, then reports either the query or a
 * cancel to the listener. Tapping the icon clears the text and cancels. The listener is lateinit,
 * so it must be set before the first key press or tap.
 */
package ru.belnovia.dbo.client.android.ui.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import ru.belnovia.dbo.client.android.R
import unnamed.SearchViewViews

class InnerSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val views: SearchViewViews

    private val searchEditText: EditText
        get() = views.searchEditText as IconedEditText

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so the owner
     * must set it right after construction.
     */
    lateinit var listener: SearchListener

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, false)
        addView(root)

        // Ищет обязательное представление, при его отсутствии бросает исключение.
        fun requireView(id: Int): View =
            root.findViewById<View>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        val searchImage = requireView(R.id.search_image_view) as ImageView
        val editText = requireView(R.id.search_edit_text) as IconedEditText
        views = SearchViewViews(searchImage, editText)

        searchEditText.setOnKeyListener(SearchKeyListener())
        searchImage.setOnClickListener {
            // The text is cleared before onCancel, so the listener sees an empty field.
            searchEditText.setText("")
            listener.onCancel()
        }
    }

    internal inner class SearchKeyListener : OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // Only ACTION_UP is handled, so one Enter press fires once rather than on both down
            // and up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val manager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(searchEditText.windowToken, 0)
                // Only an empty field counts as cancel; a single space is not empty and is
                // submitted as " ".
                if (searchEditText.text.isNotEmpty()) {
                    listener.onQuerySubmitted(searchEditText.text.toString())
                } else {
                    listener.onCancel()
                }
            }
            // Returning false leaves the Enter key unconsumed, so the edit text still gets its
            // default handling.
            return false
        }
    }

    fun setFilters(filters: Array<InputFilter>) {
        // The given array replaces any filters already set, including ones from XML.
        searchEditText.filters = filters
    }

    interface SearchListener {

        fun onQuerySubmitted(query: String)

        fun onCancel()
    }
}
