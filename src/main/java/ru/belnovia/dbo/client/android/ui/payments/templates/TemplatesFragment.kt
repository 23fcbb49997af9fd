/*
 * Renders TemplatesViewModel's state as a list of payment templates, with a progress panel and an
 * empty-state text. Each TemplatesState that is emitted is compared with the last one applied, so
 * only the changed parts of the UI are touched. Pull to refresh calls viewModel.reload.
 */
package ru.belnovia.dbo.client.android.ui.payments.templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import ru.belnovia.dbo.client.android.R

import androidx.fragment.app.Fragment
import com.google.android.material.divider.MaterialDividerItemDecoration
import unnamed.ErrorBinder
import unnamed.ErrorPresenter
import unnamed.FileStorage
import unnamed.viewBinding
import unnamed.setOnRefreshAction
import unnamed.TemplateAdapter
import unnamed.TemplatesFragmentBinding
import unnamed.TemplatesState
import unnamed.TemplatesViewModel

class TemplatesFragment : Fragment() {

    companion object

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives configuration
     * changes.
     */
    private val viewModel: TemplatesViewModel by lazy { ViewModelProvider(this)[TemplatesViewModel::class.java] }

    private val binding by viewBinding { TemplatesFragmentBinding.inflate(layoutInflater) }

    private val templatesAdapter = TemplateAdapter()

    lateinit var loadMoreHelper: FileStorage
    /**
     * The last state applied to the views. It is null until the first emission, so the first state
     * counts as a change in every comparison below.
     */
    private var state: TemplatesState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadMoreHelper = FileStorage(ErrorPresenter(requireContext()))
        with(binding) {
            templatesList.adapter = templatesAdapter
            templatesList.addItemDecoration(MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).also { it.isLastItemDecorated = false })

            setOnRefreshAction({ viewModel.reload() }, refreshLayout)
        }
        (viewModel.store as? ErrorBinder)?.bind(this)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (this.state == state) {
                return@observe
            }

            // On the first emission this.state?.loading is null, which differs from both true and
            // false, so the panel and content are set at once.
            if (this.state?.loading != state.loading) {
                if (state.loading) binding.progressPanel.show() else binding.progressPanel.hide()
                binding.content.isVisible = !state.loading
            }

            val oldTemplates = this.state?.templates
            val newTemplates = state.templates
            if (newTemplates != oldTemplates) {
                val hasTemplates = !(newTemplates.isNullOrEmpty())
                binding.templatesList.isVisible = hasTemplates
                // A null template list hides the list and shows the empty text, but the adapter
                // keeps its previous items.
                if (newTemplates != null) {
                    templatesAdapter.submitList(newTemplates)
                }
                binding.emptyText.isVisible = !hasTemplates
                binding.emptyText.text = getString(if (hasTemplates) R.string.template_list_empty else R.string.templates_not_found)
            }

            this.state = state
        }
    }
}
