package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.welrotec.android.recycler.CustomRecyclerView

import ru.belnovia.dbo.client.android.R

/**
 * Binding of one product group of the dashboard settings: its title over its product list.
 */
class LayoutProductsSettingsGroupBinding private constructor(
    val root: LinearLayout,
    val title: TextView,
    val recycler: CustomRecyclerView
) {

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutProductsSettingsGroupBinding {
            val root = inflater.inflate(R.layout.layout_products_settings_group, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * The exception names the first view that is missing.
         */
        @JvmStatic
        fun bind(rootView: View): LayoutProductsSettingsGroupBinding {
            var missingId = R.id.title
            val title = rootView.findViewById<TextView>(missingId)
            if (title != null) {
                missingId = R.id.recycler
                val recycler = rootView.findViewById<CustomRecyclerView>(missingId)
                if (recycler != null) {
                    return LayoutProductsSettingsGroupBinding(rootView as LinearLayout, title, recycler)
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
