package unnamed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import androidx.appcompat.widget.ButtonBarLayout
import me.zhanghai.android.materialprogressbar.R
import ru.belnovia.dbo.client.android.ui.view.CustomListView
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView

/**
 * Holds three untyped slots. Each constructor fills them and each method casts them to the types
 * it needs, so a method called on an instance from the wrong constructor fails with
 * ClassCastException.
 */
class Repository : Provider3<Migrations> {

    var primary: Any? = null

    var secondary: Any? = null

    var tertiary: Any? = null

    constructor() {
    }

    constructor(viewScope : View, authScope : View, editAccount : View) {
        this.primary = viewScope
        this.secondary = authScope
        this.tertiary = editAccount
    }

    constructor(store: ViewModelStore, factory: ViewModelFactory, defaultCreationExtras: CreationExtras) {
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultCreationExtras
    }

    /**
     * Expects every slot to hold a Provider3. Each is queried again on every call.
     */
    override fun get(): Migrations {
        val context = (this.primary as Provider3<Context>).get()
        val authBaseUrl1 = (this.secondary as Provider3<String>).get()
        val intValue = (this.tertiary as Provider3<Int>).get()
        return Migrations(intValue, context, authBaseUrl1)
    }

    /**
     * Expects primary to hold the key String and tertiary the registry.
     */
    fun unregister() {
        val activityRegistry = this.tertiary as ActivityResultRegistry2
        val key = this.primary as String
        // The request code is released only if the key has not been launched, so a result still in
        // flight can be matched back by code.
        if (!activityRegistry.launchedKeys.contains(key)) {
            val requestCode = activityRegistry.requestCodeByKey.remove(key)
            if (requestCode != null) {
                activityRegistry.keyByRequestCode.remove(requestCode)
            }
        }
        // Callbacks are dropped unconditionally. Any result already delivered or saved for this
        // key is logged and discarded below.
        activityRegistry.callbacks.remove(key)
        if (activityRegistry.pendingResults.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                "Dropping pending result for request $key: " +
                        activityRegistry.pendingResults[key]
            )
            activityRegistry.pendingResults.remove(key)
        }
        if (activityRegistry.storedResults.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                "Dropping pending result for request $key: " +
                        activityRegistry.storedResults.getParcelable(key)
            )
            activityRegistry.storedResults.remove(key)
        }
        val lifecycleContainer = activityRegistry.pendingLaunches[key]
        if (lifecycleContainer != null) {
            throw NullPointerException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun launch2(input: Any?) {
        val activityRegistry = this.tertiary as ActivityResultRegistry2
        val callback = this.secondary as ActivityResultContract<Any?, Any?>
        val key = this.primary as String
        // Launching requires an earlier registration that assigned a request code. Otherwise this
        // throws before any registry state changes.
        val requestCode = activityRegistry.requestCodeByKey[key] ?: run {
            throw IllegalStateException("Attempting to launch an unregistered " +
                    "ActivityResultLauncher with contract " + callback + " " +
                    "and input " + input + ". You must ensure the ActivityResultLauncher is " +
                    "registered before calling launch().")
        }
        // The key is marked launched before onLaunch so unregister keeps its request code. If
        // onLaunch fails, the mark is undone and the exception is rethrown.
        activityRegistry.launchedKeys.add(key)
        try {
            activityRegistry.onLaunch(requestCode, callback, input)
        } catch (e: Exception) {
            activityRegistry.launchedKeys.remove(key)
            throw e
        }
    }

    /**
     * Returns the model cached under key if it is an instance of modelClass. Otherwise it creates
     * a new one and replaces the entry.
     */
    fun getViewModel(modelClass: Descriptor, key: String): ViewModel {
        val store = (this.primary as ViewModelStore)
        val viewModels = store.map
        val viewModel = viewModels[key]
        val factory = (this.secondary as ViewModelFactory)
        if (modelClass.isInstance(viewModel)) {
            if (factory is EventCallback) {
                factory.onEvent(viewModel!!)
            }
            return viewModel as ViewModel
        }
        // The key is added to a new extras object built from the defaults.
        val defaultCreationExtras = MutableCreationExtras(this.tertiary as CreationExtras)
        defaultCreationExtras.map[ViewModelKeys.VIEW_MODEL_KEY] = key
        // Falls back through the factory overloads whenever one is not implemented: descriptor
        // with extras, then Java class with extras, then Java class alone.
        return try {
            factory.create(modelClass, defaultCreationExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.getJavaClass(), defaultCreationExtras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.getJavaClass())
            }
        }.also {
            // A model of another type stored under the same key is cleared once it has been
            // replaced.
            val previous = viewModels.put(key, it)
            previous?.onCleared()
        }
    }

    companion object {

        fun inflate(inflater: LayoutInflater): Repository {
            val view = inflater.inflate(2131558707, null, false)
            // Each lookup first records its ID, so the exception names the first missing view.
            var id = R.id.buttonPanel
            val buttonPanel = findViewByIdRecursive<ButtonBarLayout>(R.id.buttonPanel, view)
            if (buttonPanel != null) {
                id = R.id.hint_message
                val hintMessage = findViewByIdRecursive<CustomStateTextView>(R.id.hint_message, view)
                if (hintMessage != null) {
                    id = R.id.tinkoff_button
                    val tinkoffButton =
                        findViewByIdRecursive<CustomStateButton>(R.id.tinkoff_button, view)
                    if (tinkoffButton != null) {
                        id = R.id.spacer
                        val spacer = findViewByIdRecursive<Space>(R.id.spacer, view)
                        if (spacer != null) {
                            // The root is cast to ScrollView. The spacer must exist but is not
                            // kept.
                            return Repository(view as ScrollView, hintMessage, tinkoffButton)
                        }
                    }
                }
            }
            val missingId: String = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        /**
         * Inflates into parent and attaches to it, so lookups search parent rather than a separate
         * root.
         */
        fun inflateInto(inflater: LayoutInflater, parent: ViewGroup?): Repository {
            if (parent == null) {
                throw NullPointerException("parent")
            }
            inflater.inflate(2131558446, parent)
            var id = R.id.icon_mastercard
            val iconMastercard = findViewByIdRecursive<ImageView>(R.id.icon_mastercard, parent)
            if (iconMastercard != null) {
                id = R.id.icon_mir
                val iconMir = findViewByIdRecursive<ImageView>(R.id.icon_mir, parent)
                if (iconMir != null) {
                    id = R.id.icon_visa
                    val iconVisa = findViewByIdRecursive<ImageView>(R.id.icon_visa, parent)
                    if (iconVisa != null) {
                        return Repository(iconMastercard, iconMir, iconVisa)
                    }
                }
            }
            val missingId: String = parent.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        /**
         * Same pattern as inflateInto. A null parent or any missing view throws
         * NullPointerException.
         */
        fun inflateWithParent(inflater: LayoutInflater, parent: ViewGroup?): Repository {
            if (parent == null) {
                throw NullPointerException("parent")
            }
            inflater.inflate(2131558757, parent)
            var id = R.id.cashbackTitle
            val cashbackTitle = findViewByIdRecursive<CustomStateTextView>(R.id.cashbackTitle, parent)
            if (cashbackTitle != null) {
                id = R.id.cashback_partners
                val cashbackPartners = findViewByIdRecursive<CustomListView>(R.id.cashback_partners, parent)
                if (cashbackPartners != null) {
                    id = R.id.button_reconnect
                    val buttonReconnect = findViewByIdRecursive<CustomStateButton>(R.id.button_reconnect, parent)
                    if (buttonReconnect != null) {
                        return Repository(cashbackTitle, cashbackPartners, buttonReconnect)
                    }
                }
            }
            val missingId: String = parent.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
    }
}
