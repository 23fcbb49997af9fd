/*
 * Shows the profile's extra identities in a RecyclerView and renders each ExtraInfoState from
 * ProfileExtraInfoViewModel. onViewCreated builds the list, the swipe support and the buttons
 * before it observes state, because the observer uses profileAdapter. A pull to refresh and
 * invoke() both reload through viewModel.update().
 */
package ru.belnovia.dbo.client.android.ui.profile.extrainfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.broadcast.NotificationEvent
import ru.belnovia.dbo.client.android.databinding.ProfileExtraInfoFragmentBinding
import com.google.android.material.divider.MaterialDividerItemDecoration
import unnamed.ClickHandler5
import unnamed.ErrorBinder
import unnamed.ErrorPresenter
import unnamed.ExtraInfoAdapter
import unnamed.FileStorage
import unnamed.ScreenEvent
import unnamed.ScreenFragment
import unnamed.ItemTouchCallback
import unnamed.setOnRefreshAction
import unnamed.viewBinding

@ScreenEvent(NotificationEvent.UPDATE_PROFILE)
class ProfileExtraInfoFragment: ScreenFragment() {

    companion object {}

    private val binding by viewBinding {
        ProfileExtraInfoFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }
    /**
     * Scoped to this fragment, so the same ViewModel instance is returned when the view is
     * recreated.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ProfileExtraInfoViewModel::class.java] }

    /**
     * Assigned in onViewCreated; any use before that throws.
     */
    private lateinit var profileAdapter: ExtraInfoAdapter
    private lateinit var touchCallback: ItemTouchCallback

    @JvmField
    var exceptionDisplayer: FileStorage? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A new instance is created each time the view is created.
        exceptionDisplayer = FileStorage(ErrorPresenter(requireContext()))

        with(binding) {
            header.setActions(btnBack)

            list.setHasFixedSize(false)
            list.layoutManager = LinearLayoutManager(requireContext())
            profileAdapter = ExtraInfoAdapter(requireContext())
            list.adapter = profileAdapter
            // The last row gets no divider.
            list.addItemDecoration(MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                isLastItemDecorated = false
            })

            touchCallback = ItemTouchCallback()

            // Swipe and drag handling depends entirely on touchCallback.
            ItemTouchHelper(touchCallback).attachToRecyclerView(binding.list)
            // Refreshing asks the ViewModel to reload instead of changing the list here.
            setOnRefreshAction({
                viewModel.update()
            }, refresh)
            btnBack.setOnClickListener { requireActivity().finish() }
            add.setOnClickListener(ClickHandler5(11, this@ProfileExtraInfoFragment))
        }

        // Errors are bound to this fragment only when the handler implements ErrorBinder;
        // otherwise nothing is bound.
        val errors = viewModel.exceptionHandler
        if (errors is ErrorBinder) {
            errors.bind(this)
        }
        viewModel.state
            .observe(viewLifecycleOwner) {
                when(it) {
                    // No view is touched, so the previous list, progress and empty text stay as
                    // they were.
                    ExtraInfoState.Error -> {
                        // Nothing to show
                    } 
                    // Clears the list and shows the idle text with the progress hidden.
                    ExtraInfoState.Idle -> {
                        binding.run {
                            empty.setText(R.string.extra_info_fragment_idle_title)
                            progress.setProgressVisibility(false)
                            empty.isVisible = true
                        }
                        profileAdapter.submitList(emptyList<Any>())
                    }
                    // Only the empty text is hidden; rows already in the list stay visible under
                    // the progress.
                    ExtraInfoState.Loading -> {
                        binding.progress.setProgressVisibility(true)
                        binding.empty.isVisible = false
                    }
                    is ExtraInfoState.Loaded -> {
                        binding.progress.setProgressVisibility(false)
                        with(binding.empty) {
                            // The no-identities text is set only for an empty result. A non-empty
                            // result keeps whatever text was there before, but hides it.
                            if (it.identities.isEmpty()) {
                                setText(R.string.no_identities_title)
                                profileAdapter.submitList(emptyList<Any>())
                            } else
                                profileAdapter.submitList(it.identities)
                            // Visibility follows the adapter's count. For example, three
                            // identities give itemCount 3 and hide the text, while none give 0 and
                            // show it.
                            isVisible = profileAdapter.itemCount == 0
                        }
                    }
                }
            }
    }

    /**
     * Reloads exactly as a pull to refresh does.
     */
    override fun invoke() {
        viewModel.update()
    }
}
