/*
 * Holds three untyped references that act either as providers for building a SQLiteOpenHelper or
 * as views bound from an inflated layout. get() reads each field as a Provider and passes the
 * context, string and int they yield to SchemaManager_Factory.newInstance. The companion functions
 * inflate a layout, look up required child views in a fixed order and store them through the
 * three-argument constructor. The first missing view stops the lookup, and its resource name goes
 * into a NullPointerException.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import androidx.appcompat.widget.ButtonBarLayout
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import javax.inject.Provider
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.CustomListView
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView

class Repository : Provider<SQLiteOpenHelper> {

    /**
     * get() expects a Provider of Context here, while the inflate functions store a View.
     */
    var primary: Any? = null

    var secondary: Any? = null

    var tertiary: Any? = null

    /**
     * Leaves all three fields null, so they must be assigned before get() is called, because get()
     * casts each one.
     */
    constructor() {
    }

    constructor(viewScope : View, authScope : View, editAccount : View) {
        this.primary = viewScope
        this.secondary = authScope
        this.tertiary = editAccount
    }

    /**
     * Each call queries all three providers again and forwards their values; nothing is cached
     * here.
     */
    override fun get(): SQLiteOpenHelper {
        val context = (this.primary as Provider<Context>).get()
        val authBaseUrl1 = (this.secondary as Provider<String>).get()
        val intValue = (this.tertiary as Provider<Int>).get()
        return SchemaManager_Factory.newInstance(context, authBaseUrl1, intValue)
    }

    companion object {

        /**
         * Inflates without a parent, so the root itself must be a ScrollView. id always holds the
         * view being looked up, so the error names exactly the missing one. For example, if the
         * first three views are found but spacer is not, id is still R.id.spacer when the
         * exception is built.
         */
        fun inflate(inflater: LayoutInflater): Repository {
            val view = inflater.inflate(2131558707, null, false)
            var id = R.id.buttonPanel
            val buttonPanel = ViewFinder.findViewByIdRecursive(R.id.buttonPanel, view) as ButtonBarLayout?
            if (buttonPanel != null) {
                id = R.id.hint_message
                val hintMessage = ViewFinder.findViewByIdRecursive(R.id.hint_message, view) as CustomStateTextView?
                if (hintMessage != null) {
                    id = R.id.tinkoff_button
                    val tinkoffButton =
                        ViewFinder.findViewByIdRecursive(R.id.tinkoff_button, view) as CustomStateButton?
                    if (tinkoffButton != null) {
                        id = R.id.spacer
                        // spacer is only checked for presence and is not kept in the result.
                        val spacer = ViewFinder.findViewByIdRecursive(R.id.spacer, view) as Space?
                        if (spacer != null) {
                            return Repository(view as ScrollView, hintMessage, tinkoffButton)
                        }
                    }
                }
            }
            val missingId: String = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        /**
         * Inflates and attaches to parent, so the lookups search parent rather than a returned
         * root. A null parent fails at once with a NullPointerException named parent.
         */
        fun inflateInto(inflater: LayoutInflater, parent: ViewGroup?): Repository {
            if (parent == null) {
                throw NullPointerException("parent")
            }
            inflater.inflate(2131558446, parent)
            var id = R.id.icon_mastercard
            val iconMastercard = ViewFinder.findViewByIdRecursive(R.id.icon_mastercard, parent) as ImageView?
            if (iconMastercard != null) {
                id = R.id.icon_mir
                val iconMir = ViewFinder.findViewByIdRecursive(R.id.icon_mir, parent) as ImageView?
                if (iconMir != null) {
                    id = R.id.icon_visa
                    val iconVisa = ViewFinder.findViewByIdRecursive(R.id.icon_visa, parent) as ImageView?
                    if (iconVisa != null) {
                        return Repository(iconMastercard, iconMir, iconVisa)
                    }
                }
            }
            val missingId: String = parent.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        /**
         * Follows the same pattern as inflateInto: the lookups run title, partners list, then
         * reconnect button, and stop at the first missing view.
         */
        fun inflateWithParent(inflater: LayoutInflater, parent: ViewGroup?): Repository {
            if (parent == null) {
                throw NullPointerException("parent")
            }
            inflater.inflate(2131558757, parent)
            var id = R.id.cashbackTitle
            val cashbackTitle = ViewFinder.findViewByIdRecursive(R.id.cashbackTitle, parent) as CustomStateTextView?
            if (cashbackTitle != null) {
                id = R.id.cashback_partners
                val cashbackPartners = ViewFinder.findViewByIdRecursive(R.id.cashback_partners, parent) as CustomListView?
                if (cashbackPartners != null) {
                    id = R.id.button_reconnect
                    val buttonReconnect = ViewFinder.findViewByIdRecursive(R.id.button_reconnect, parent) as CustomStateButton?
                    if (buttonReconnect != null) {
                        return Repository(cashbackTitle, cashbackPartners, buttonReconnect)
                    }
                }
            }
            // getResourceName turns the integer id into its resource name for the message; for an
            // unknown id it throws Resources.NotFoundException instead.
            val missingId: String = parent.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
    }
}
