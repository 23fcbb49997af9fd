/*
 * Kotlin helpers for fragments and activities: a view binding made on first read, adding a
 * fragment to or replacing one in the container with id container, and a back-press handler.
 * Neither transaction calls addToBackStack, so a back press never reverses them.
 */
package unnamed

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.belnovia.dbo.client.android.R

/**
 * The binding is made on first read (in onCreateView) and dropped when the fragment's view is
 * destroyed, so a recreated view gets a fresh binding.
 */
fun <F : Fragment, VB> F.viewBinding(initializer: () -> VB): ViewBindingProperty<F, VB> =
    ViewBindingProperty(this, initializer)

/**
 * Adds the fragment to the activity's container without a back-stack entry. The arguments replace
 * whatever the fragment held, null included.
 */
fun FragmentManager.addFragment(fragment: Fragment, args: Bundle? = null) {
    // The arguments are set before the transaction, because setArguments throws on a fragment that
    // is already added and whose state is saved.
    fragment.arguments = args
    // commit is asynchronous: the fragment is attached when the manager runs its pending
    // transactions, and commit throws if the host's state is already saved.
    beginTransaction()
        .add(R.id.container, fragment)
        .commit()
}

/**
 * Puts the fragment in the activity's container in place of the one shown there, without a
 * back-stack entry. Arguments given replace the fragment's own; without them it keeps those it was
 * made with.
 */
fun FragmentManager.showFragment(fragment: Fragment, args: Bundle? = null) {
    if (args != null) {
        fragment.arguments = args
    }
    // replace removes every fragment currently in the container before it adds this one.
    beginTransaction()
        .replace(R.id.container, fragment)
        .commit()
}

/**
 * Back press runs the handler instead of the default (popping fragments or finishing).
 */
fun ComponentActivity.registerBackPressHandler(handler: () -> Unit): OnBackPressedCallback {
    // The callback is created enabled, so it takes back presses as soon as it is added.
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handler()
        }
    }
    // The activity is registered as the lifecycle owner, so the callback acts only while the
    // activity is started and is removed when the activity is destroyed.
    onBackPressedDispatcher.addCallback(this, callback)
    // The callback is returned so the caller can disable or remove it and get the default back
    // behaviour again.
    return callback
}
