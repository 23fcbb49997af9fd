/*
 * Holds three untyped slots whose meaning depends on the caller. For unregister and launch2 they
 * hold a key String, a contract and an ActivityResultRegistry2. For getViewModel they hold a
 * ViewModelStore, a factory and default creation extras. unregister removes a key's callbacks and
 * any delivered or saved results, and frees its request code only while the key is not launched.
 * launch2 looks that code up, marks the key launched and hands off to onLaunch, so launchedKeys
 * ties the two together. getViewModel reads and replaces entries in the store's map.
 */
package unnamed

import android.util.Log

/**
 * The other roles of Repository: androidx.activity's result launcher (unregister, launch) and
 * androidx.lifecycle's ViewModelProvider lookup; library internals the app never runs.
 */
class RepositoryRoles {

    /**
     * Each method casts these slots to the type its role expects, so a slot holding another type
     * fails with ClassCastException at the first cast.
     */
    var primary: Any? = null

    var secondary: Any? = null

    var tertiary: Any? = null

    /**
     * Fills the slots for the view model role only: store, factory and extras. unregister and
     * launch2 expect primary to be a String and tertiary a registry instead.
     */
    constructor(store: ViewModelStore, factory: ViewModelFactory, defaultCreationExtras: CreationExtras) {
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultCreationExtras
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
            // remove returns the code so its reverse entry in keyByRequestCode can be dropped too.
            // A null means no code was recorded, so both maps stay as they were.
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
        // The contract is not called here; it is only handed to onLaunch and named in the error
        // message.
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
            // onLaunch receives the code found at registration, so a key registered with request
            // code 5 is launched as request 5.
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
        // isInstance is false for null, so a missing key and a key holding another type both fall
        // through to creation.
        if (modelClass.isInstance(viewModel)) {
            // A factory that also implements EventCallback is told about each cache hit and
            // receives the cached model before it is returned. The non-null assertion holds
            // because isInstance has just passed.
            if (factory is EventCallback) {
                factory.onEvent(viewModel!!)
            }
            return viewModel as ViewModel
        }
        // The key is added to a new extras object built from the defaults.
        val defaultCreationExtras = MutableCreationExtras(this.tertiary as CreationExtras)
        // The extras carry the key under VIEW_MODEL_KEY, so the factory can tell which store entry
        // it is creating for.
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
            // put returns the old entry, so previous is null when the key was empty and nothing is
            // cleared. Example: key "a" holds an X and modelClass is Y. A new Y is stored under
            // "a", and then X's onCleared runs.
            previous?.onCleared()
        }
    }
}
