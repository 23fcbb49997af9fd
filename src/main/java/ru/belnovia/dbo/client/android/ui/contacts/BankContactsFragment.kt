/*
 * Fragment that shows the bank contacts layout and handles the write-storage permission.
 * onViewCreated injects dependencies and builds a PermissionManager with contactsView registered
 * on it. onRequestPermissionsResult forwards the system's answers to that manager.
 */
package ru.belnovia.dbo.client.android.ui.contacts

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import unnamed.BankContactsHolder
import unnamed.BindingHolder
import unnamed.InjectionHelper
import unnamed.PermissionManager
import unnamed.PermissionRequirement
import unnamed.viewBinding

@PermissionRequirement(Manifest.permission.WRITE_EXTERNAL_STORAGE)
class BankContactsFragment : Fragment() {

    /**
     * Хендлер разрешения на запись на носитель для отправки логов
     */
    private var permissionHelper: PermissionManager? = null

    /**
     * The binding is inflated lazily without a parent, and onCreateView returns its root.
     */
    private val binding by viewBinding {
        BankContactsHolder.inflate(layoutInflater, null, false)
    }

    /**
     * Created with the fragment itself, so it already exists when onViewCreated builds the
     * PermissionManager from it.
     */
    private val lifecycleHelper = BindingHolder(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // permissionHelper is null until onViewCreated, so results that arrive earlier are
        // ignored.
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        InjectionHelper.injectInstance(this, BankContactsFragment::class.java, this)

        // A new manager is built on each onViewCreated and replaces any earlier one.
        permissionHelper = PermissionManager(lifecycleHelper)
            .apply {
                register(binding.contactsView)
            }
    }

}
