/*
 * Shows the cashback screen: a pull-to-refresh container, a two-column grid menu and a partners
 * banner widget, all taken from one view binding. onViewCreated does all the setup. It injects
 * dependencies, wires the listeners, builds the adapter and observes the view model's partners and
 * state LiveData. Then it starts the first load. The change-program action is registered with the
 * activity result registry, so results forwarded from onActivityResult reach it, and its reload
 * command calls back into loadPartners.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.cashback.menu.widget.LoyaltyPartnersBannersWidget

internal class CashbackFragment : Screen() {
    @ActivityResultInject private lateinit var activityResultRegistry: ActivityResultRegistry

    lateinit var changeLoyaltyProgramAction: ChangeLoyaltyProgramAction

    lateinit var toastNotifier: FileStorage

    private val viewModel by lazy { ViewModelProvider(this)[CashbackViewModel::class.java] }
    private lateinit var programChangeDialog: ProgramChangeDialog
    var adapter: CashbackMenuAdapter? = null
    lateinit var cashbackMenuDataProvider: CashbackMenuDataProvider

    val binding by viewBinding {
        CashbackFragmentBinding.bind(
            layoutInflater.inflate(
                R.layout.cashback_fragment, null, false
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result is forwarded to the registry after the superclass sees it, so views
        // registered there, such as the change-program action, receive it.
        activityResultRegistry.dispatchResult(requestCode, resultCode, intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        val partners: LoyaltyPartnersBannersWidget = binding.partners
    }

    override fun onPause() {
        super.onPause()
        val partners: LoyaltyPartnersBannersWidget = binding.partners
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first in the view setup, so injected members are ready before the code below uses
        // them.
        InjectionHelper.injectInstance(this, CashbackFragment::class.java, this)
        (viewModel.store as? ErrorBinder)?.bind(this)

        val swiper = binding.refresh
        swiper.setOnRefreshListener {
            // The spinner is cleared at once instead of after the load; fresh data arrives later
            // through the view model observers.
            binding.refresh.isRefreshing = false
            loadPartners()
        }

        binding.imageView.setOnClickListener {
            // toastNotifier is assigned further down in this method; the lambda reads it only when
            // tapped, after setup has finished.
            toastNotifier.showMessage("Вы ещё не авторизованы")
        }

        binding.header.setActions(binding.actions)

        toastNotifier = FileStorage(ErrorPresenter(requireContext()))
        // The callback reads programChangeDialog only when it is invoked, so it must not run
        // before the dialog is assigned at the end of this method.
        cashbackMenuDataProvider = CashbackMenuDataProvider(requireContext()) { programChangeDialog.show() }

        adapter = CashbackMenuAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter

        // Each non-null partners value replaces the whole list with one menu item built from it;
        // null emissions are ignored.
        viewModel.partners.observe(viewLifecycleOwner) { dataOf ->
            dataOf?.let { adapter!!.submitList(listOf(CashbackMenuItemSource(requireContext(), it).createMenuItem())) }
        }
        val stateRenderer = LoyaltyStateRenderer(this)
        viewModel.state.observe(viewLifecycleOwner) { stateRenderer.invoke(it) }

        requireContext()

        changeLoyaltyProgramAction = ChangeLoyaltyProgramAction().apply {
            onReload = ReloadCommand()
            // Registered under the action's class name, which is the key the registry uses to
            // route dispatched results back to this action.
            activityResultRegistry.registerView(this, ChangeLoyaltyProgramAction::class.java.name)
        }
        programChangeDialog = ProgramChangeDialog(requireContext(), changeLoyaltyProgramAction)
        loadPartners()
    }

    /**
     * [Действие][ChangeLoyaltyProgramAction.onReload] - «Перезагрузить список партнёров».
     */
    private inner class ReloadCommand : Action {
        override fun execute() = loadPartners()
    }

    private fun loadPartners() {
        // Only asks the view model to refresh; the new data reaches the screen through the
        // partners and state observers set up in onViewCreated.
        viewModel.update()
        val partners: LoyaltyPartnersBannersWidget = binding.partners
    }
}
