/*
 * Shows a screen built from an inflated binding and passes runtime permission results to a
 * PermissionManager that is registered against its contacts view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class BankContactsFragment : Screen() {

    private val binding by viewBinding { BankContactsFragmentBinding.inflate(layoutInflater) }
    private lateinit var permissionManager: PermissionManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Relies on onViewCreated having already set permissionManager, because the lateinit field
        // throws if it is read before that.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        permissionManager = PermissionManager(BindingHolder(this))
        permissionManager.register(binding.contactsView)
    }
}
