/*
 * Lets the user choose the light, dark or system theme through three rows, each with a radio
 * button. The binding inflates the layout and checks it on first use. The view model supplies the
 * current theme and stores a new one. onViewCreated wires each row to onThemeSelected and checks
 * the radio for the stored theme. onThemeSelected clears all radios, checks the chosen one and
 * saves the choice.
 */
package ru.belnovia.dbo.client.android.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.radiobutton.MaterialRadioButton
import ru.belnovia.dbo.client.android.theme.Theme
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import unnamed.Screen
import unnamed.ThemeBinding
import unnamed.ThemeViewModel
import unnamed.ViewFinder
import unnamed.viewBinding

class ThemeFragment : Screen() {

    /**
     * Eleven lookups run in order, with missingId set before each so the exception names the first
     * missing view. Five found views are only checked, and the three radios and three rows are
     * kept in the binding. The root must be a LinearLayout for the final cast.
     */
    private val binding: ThemeBinding by viewBinding {
        val inflated = layoutInflater.inflate(2131558477, null, false)
        var missingId = 2131362053
        if (ViewFinder.findViewByIdRecursive(2131362053, inflated) as LinearLayout? != null) {
            missingId = 2131362078
            val darkRadio = ViewFinder.findViewByIdRecursive(2131362078, inflated) as MaterialRadioButton?
            if (darkRadio != null) {
                missingId = 2131362079
                val darkRow = ViewFinder.findViewByIdRecursive(2131362079, inflated) as LinearLayout?
                if (darkRow != null) {
                    missingId = 2131362080
                    if (ViewFinder.findViewByIdRecursive(2131362080, inflated) as CustomStateTextView? != null) {
                        missingId = 2131362106
                        val systemRadio = ViewFinder.findViewByIdRecursive(2131362106, inflated) as MaterialRadioButton?
                        if (systemRadio != null) {
                            missingId = 2131362107
                            val systemRow = ViewFinder.findViewByIdRecursive(2131362107, inflated) as LinearLayout?
                            if (systemRow != null) {
                                missingId = 2131362108
                                if (ViewFinder.findViewByIdRecursive(2131362108, inflated) as CustomStateTextView? != null) {
                                    missingId = 2131362249
                                    if (ViewFinder.findViewByIdRecursive(2131362249, inflated) as AppScreenHeader? != null) {
                                        missingId = 2131362319
                                        val lightRadio =
                                            ViewFinder.findViewByIdRecursive(2131362319, inflated) as MaterialRadioButton?
                                        if (lightRadio != null) {
                                            missingId = 2131362320
                                            val lightRow =
                                                ViewFinder.findViewByIdRecursive(2131362320, inflated) as LinearLayout?
                                            if (lightRow != null) {
                                                missingId = 2131362321
                                                if (ViewFinder.findViewByIdRecursive(2131362321, inflated) as CustomStateTextView? != null) {
                                                    return@viewBinding ThemeBinding(
                                                        inflated as LinearLayout,
                                                        darkRadio,
                                                        darkRow,
                                                        systemRadio,
                                                        systemRow,
                                                        lightRadio,
                                                        lightRow
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflated.resources.getResourceName(missingId)))
    }

    /**
     * Created on first use through a ViewModelProvider scoped to this fragment.
     */
    private val viewModel: ThemeViewModel by lazy { ViewModelProvider(this)[ThemeViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the view built by the binding delegate. The given inflater and container are not
        // used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.systemRow.setOnClickListener { onThemeSelected(Theme.SYSTEM) }
        binding.lightRow.setOnClickListener { onThemeSelected(Theme.LIGHT) }
        binding.darkRow.setOnClickListener { onThemeSelected(Theme.DARK) }

        // Checks only the stored theme's radio. The other radios keep whatever state the layout
        // gives them.
        updateTheme(viewModel.theme)
    }

    /**
     * Only ever checks one radio and never unchecks the others, so any caller that changes the
     * selection must clear the radios first. Any other Theme value falls to else and leaves the
     * radios unchanged.
     */
    private fun updateTheme(theme: Theme) {
        val b = binding
        when (theme) {
            Theme.LIGHT -> {
                b.lightRadio.setChecked(true)
            }
            Theme.DARK -> {
                b.darkRadio.setChecked(true)
            }
            Theme.SYSTEM -> {
                b.systemRadio.setChecked(true)
            }
            else -> {}
        }
    }

    private fun onThemeSelected(theme: Theme) {
        // Tapping the row that is already selected does nothing. For example, tapping light while
        // viewModel.theme is LIGHT returns here without saving.
        if (theme == viewModel.theme) return

        // updateTheme only checks radios, so without this step the previously chosen radio would
        // stay checked next to the new one.
        binding.run {
            systemRadio.setChecked(false)
            lightRadio.setChecked(false)
            darkRadio.setChecked(false)
        }

        updateTheme(theme)
        // Saved after the radios update, so the screen shows the new choice regardless of how
        // saveTheme proceeds.
        viewModel.saveTheme(theme)
    }

    companion object
}
