package ru.belnovia.dbo.client.android.ui.payments.templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import ru.belnovia.dbo.client.android.R

import androidx.fragment.app.Fragment
import unnamed.LifecycleAware
import unnamed.ListDividerDecoration
import unnamed.LoadMoreHelper
import unnamed.Preconditions
import unnamed.RefreshHelper
import unnamed.ReloadAction
import unnamed.StorageBackend
import unnamed.TemplateAdapter
import unnamed.TemplatesFragmentBinding
import unnamed.TemplatesState
import unnamed.TemplatesViewModel

class TemplatesFragment : Fragment() {

    companion object

    private val viewModel: TemplatesViewModel by viewModels()

    private val binding by Preconditions.viewBinding { TemplatesFragmentBinding.inflate(layoutInflater) }

    private val templatesAdapter = TemplateAdapter()

    private lateinit var loadMoreHelper: LoadMoreHelper
    private var state: TemplatesState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadMoreHelper = LoadMoreHelper(StorageBackend(requireContext()))
        with(binding) {
            templatesList.adapter = templatesAdapter
            templatesList.addItemDecoration(ListDividerDecoration(requireContext()).also { it.showDivider = false })

            RefreshHelper.bind(ReloadAction { viewModel.reload() }, refreshLayout)
        }
        (viewModel.store as? LifecycleAware)?.bind(this)
        // The previous state is kept so each part of the UI is touched only when its field
        // changed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (this.state == state) {
                return@observe
            }

            // With no previous state this compares null to the new flag, so the first emission
            // always sets the progress panel and content.
            if (this.state?.loading != state.loading) {
                binding.progressPanel.setProgressVisibility(state.loading)
                binding.content.isVisible = !state.loading
            }

            val oldTemplates = this.state?.templates
            val newTemplates = state.templates
            if (newTemplates != oldTemplates) {
                // Null and empty both count as no templates; the adapter keeps its last list when
                // the new one is null.
                val hasTemplates = !(newTemplates.isNullOrEmpty())
                binding.templatesList.isVisible = hasTemplates
                if (newTemplates != null) {
                    templatesAdapter.setTemplates(newTemplates)
                }
                binding.emptyText.isVisible = !hasTemplates
                binding.emptyText.text = getString(if (hasTemplates) R.string.template_list_empty else R.string.templates_not_found)
            }

            // Stored last so every comparison above sees the state from before this emission.
            this.state = state
        }
    }
}
