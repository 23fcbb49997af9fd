/*
 * Test screen with a single switch that reads and writes PreferencesHolder.isActive. The switch
 * shows the stored value when the view is created, and each toggle writes the new value straight
 * back.
 */
package ru.belnovia.dbo.client.android.ui.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import unnamed.ChangeIconModeTestFragmentBinding
import unnamed.PreferencesHolder
import unnamed.viewBinding

class ChangeIconModeTestFragment : Fragment() {

    private val binding by viewBinding { ChangeIconModeTestFragmentBinding.inflate(layoutInflater) }

    lateinit var preferenceManager: PreferencesHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The holder is created here rather than at construction, because requireContext only
        // works once the fragment is attached.
        preferenceManager = PreferencesHolder(requireContext())
        val packageManager = requireContext().packageManager

        // Устанавливаем текущее состояние
        binding.iconSwitch.isChecked = preferenceManager.isActive

        // Each change of the switch is saved at once, with no confirm step.
        binding.iconSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferenceManager.isActive = isChecked
        }
    }

    companion object {

        fun instance(): ChangeIconModeTestFragment {
            return ChangeIconModeTestFragment()
        }
    }
}
