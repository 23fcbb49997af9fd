/*
 * Shows a bottom sheet of actions for one personal manager, whose data must arrive in the fragment
 * arguments under EXTRA_PERSONAL_MANAGER_DATA. The view binding is built lazily by the viewBinding
 * block: it inflates the layout, checks that every required view exists, and fails fast if one is
 * missing. onCreateView returns the binding root, which triggers that build. onViewCreated then
 * attaches a click handler to each of the four action rows, creates the permission manager,
 * unpacks the manager and hides the signal row when there is no signal account. Permission results
 * are passed to that manager, so they rely on onViewCreated having run first.
 */
package ru.belnovia.dbo.client.android.ui.dashboard.widget.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import ru.belnovia.dbo.client.protocol.manager.PersonalManagerMto

import unnamed.ArgumentsBuilder
import unnamed.BindingHolder
import unnamed.ClickAction6
import unnamed.ClickHandler4
import unnamed.ClickHandler5
import unnamed.PermissionManager
import unnamed.PersonalManagerActionsDialogBinding
import unnamed.ViewClickHandler
import unnamed.ViewFinder
import unnamed.ViewUtils
import unnamed.viewBinding

class PersonalManagerActionsDialog : BottomSheetDialogFragment() {
    /**
     * The key is built from the fully qualified class name, so it cannot clash with extras keyed
     * by another class's name; callers must pack the manager object under exactly this key.
     */
    companion object {
        @JvmField
        val EXTRA_PERSONAL_MANAGER_DATA =
            "${PersonalManagerActionsDialog::class.java.name}.PERSONAL_MANAGER_DATA"
    }

    /**
     * The layout is inflated with a null parent, so the root gets no layout params from a
     * container; the bottom sheet hosts whatever onCreateView returns.
     */
    private val binding: PersonalManagerActionsDialogBinding by viewBinding {
        val view = layoutInflater.inflate(R.layout.personal_manager_actions_dialog, null, false)
        // Все обязательные представления разметки должны присутствовать
        val firstAction = ViewFinder.findViewByIdRecursive(2131361882, view) as LinearLayout?
        val secondAction = ViewFinder.findViewByIdRecursive(2131361975, view) as LinearLayout?
        val thirdAction = ViewFinder.findViewByIdRecursive(2131362159, view) as LinearLayout?
        val signalAction = ViewFinder.findViewByIdRecursive(2131362726, view) as LinearLayout?
        val missingId = when {
            // The branches run in layout order and stop at the first hit, so only one missing ID
            // is reported. For example, if the first action row exists but the next ID is absent,
            // that second ID is reported even when later ones are missing too.
            firstAction == null -> 2131361882
            ViewFinder.findViewByIdRecursive(2131361883, view) == null -> 2131361883
            ViewFinder.findViewByIdRecursive(2131361884, view) == null -> 2131361884
            secondAction == null -> 2131361975
            ViewFinder.findViewByIdRecursive(2131361976, view) == null -> 2131361976
            ViewFinder.findViewByIdRecursive(2131361977, view) == null -> 2131361977
            thirdAction == null -> 2131362159
            ViewFinder.findViewByIdRecursive(2131362160, view) == null -> 2131362160
            ViewFinder.findViewByIdRecursive(2131362161, view) == null -> 2131362161
            signalAction == null -> 2131362726
            ViewFinder.findViewByIdRecursive(2131362727, view) == null -> 2131362727
            ViewFinder.findViewByIdRecursive(2131362728, view) == null -> 2131362728
            else -> 0
        }
        // Checking the four rows for null here also smart-casts them to non-null for the binding
        // constructor below.
        if (firstAction == null || secondAction == null || thirdAction == null || signalAction == null
            || missingId != 0) {
            // getResourceName turns the numeric ID into its resource name, so the message names
            // the missing view.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The root is cast to LinearLayout, so a layout whose root is any other type fails here
        // with a ClassCastException.
        PersonalManagerActionsDialogBinding(view as LinearLayout, firstAction, secondAction, thirdAction, signalAction)
    }
    /**
     * Обработчик разрешений
     */
    lateinit var permissionManager: PermissionManager
    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // First access to binding runs the builder above, so a missing view surfaces at this
        // point.
        return binding.root
    }
    /**
     * {@inheritDoc}
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // permissionManager is a lateinit set in onViewCreated; a result delivered before that
        // would throw UninitializedPropertyAccessException.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each handler receives this fragment, so it can reach personalManager and
        // permissionManager when a row is clicked.
        binding.secondAction.setOnClickListener(ClickHandler5(0, this))
        binding.thirdAction.setOnClickListener(ClickAction6(2, this))
        binding.signalAction.setOnClickListener(ClickHandler4(0, this))
        binding.firstAction.setOnClickListener(ViewClickHandler(0, this))

        permissionManager = PermissionManager(BindingHolder(this))
        // Reading personalManager before this assignment throws, because it is a lateinit without
        // a default.
        personalManager = ArgumentsBuilder.unpackObject(this, EXTRA_PERSONAL_MANAGER_DATA)
        // The signal row is shown only when the manager has a signal account and is otherwise
        // removed from layout (gone), not just hidden.
        val hasSignalAccount = personalManager.signalAccount != null
        ViewUtils.setVisibleOrGone(hasSignalAccount, binding.signalAction)
    }
    /**
     * Данные менеджера
     */
    lateinit var personalManager: PersonalManagerMto
}
