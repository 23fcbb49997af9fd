/*
 * Shows the public-services action list and switches its views as the view model's ServicesState
 * changes. The layout comes from a view binding, the list uses ActionsAdapter, and the view
 * model's error handler is bound to this fragment when it supports binding. Loading hides the
 * content behind the progress panel, Success fills and shows the list, and Error hides the list.
 */
package ru.belnovia.dbo.client.android.ui.publicservices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.databinding.PublicServicesFragmentBinding
import unnamed.ErrorBinder
import unnamed.ErrorPresenter
import unnamed.FileStorage
import unnamed.viewBinding

class PublicServicesFragment : Fragment() {

    private val binding by viewBinding {
        PublicServicesFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment lives.
     */
    private val viewModel: PublicServicesViewModel by lazy { ViewModelProvider(this)[PublicServicesViewModel::class.java] }
    private val actionsAdapter = ActionsAdapter()
    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    lateinit var stateAdapter: FileStorage


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val errorHandler = viewModel.errorHandler
        // Binding happens only when the handler implements ErrorBinder, and any other handler is
        // left as is.
        if (errorHandler is ErrorBinder) {
            errorHandler.bind(this)
        }
        stateAdapter = FileStorage(
            ErrorPresenter(requireContext())
        )
        binding.imageView.setImageResource(R.drawable.app_icon)
        with(binding.actionsRecycler) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = actionsAdapter
        }

        // Observing through viewLifecycleOwner drops the observer when the view is destroyed, so
        // updates never reach an old binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ServicesState.Loading -> {
                    showLoading(true)
                }

                is ServicesState.Success -> {
                    showLoading(false)
                    binding.actionsRecycler.isVisible = true
                    actionsAdapter.setItems(state.actionsList)
                }
                is ServicesState.Error -> {
                    showLoading(false)
                    // The list is hidden on Error, and its old items stay in the adapter.
                    binding.actionsRecycler.isGone = true
                }
            }
        }
    }

    /**
     * The container is hidden while loading and shown again for both Success and Error.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.progressPanel.setProgressVisibility(isLoading)
        binding.container.isGone = isLoading
    }
}
