/*
 * Builds a menu screen from two lists. onViewCreated makes two MoreMenuAdapter instances, attaches
 * one to each list of the binding, and fills them with fixed MoreMenuItem arrays. Each item pairs
 * an image resource, a title resource and an action built from the current context. onCreateView
 * only hands back the binding's root, and onDestroyView clears both adapters so that the next
 * onViewCreated starts with fresh ones.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.belnovia.dbo.client.android.databinding.MoreFragmentBinding
import ru.belnovia.dbo.client.android.ui.more.MoreMenuItem

class MoreScreen : Screen() {
    /**
     * Feeds binding.firstList with its single item; it is null whenever no view exists.
     */
    private var secondaryAdapter: MoreMenuAdapter? = null
    private val binding by viewBinding { MoreFragmentBinding.inflate(layoutInflater) }
    /**
     * Feeds binding.secondList with the eight-item menu, even though its name says primary.
     */
    private var primaryAdapter: MoreMenuAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root comes from the binding, which inflates with the screen's own layoutInflater
        // rather than the inflater passed in here.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both fields ties the adapters to the view's lifetime, and onViewCreated builds
        // new ones every time the view is created again.
        primaryAdapter = null
        secondaryAdapter = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // also attaches each adapter to its list before the field is assigned, so the ?. calls
        // below always find a non-null adapter.
        primaryAdapter = MoreMenuAdapter(requireContext()).also {
            binding.secondList.adapter = it
        }

        secondaryAdapter = MoreMenuAdapter(requireContext()).also {
            binding.firstList.adapter = it
        }
        // Every action object is constructed here with a single context, including the result of
        // GosuslugiFactory().create, and not when an item is tapped.
        primaryAdapter?.let { adapter ->
            val context = requireContext()
            // The list shows items in array order. ScreenLauncher appears twice, with case 1 and
            // case 0, so each entry keeps its own case value.
            adapter.setData(
                arrayOf(
                    MoreMenuItem(
                        imageResource = 2131231089,
                        titleResource = 2131886651,
                        action = OpenScreenAction2(
                            context,
                            1
                        ),
                    ),
                    MoreMenuItem(
                        imageResource = 2131231082,
                        titleResource = 2131886648,
                        action = ScreenLauncher(context, 1),
                    ),
                    MoreMenuItem(
                        imageResource = 2131231081,
                        titleResource = 2131886647,
                        action = AuthProvider(context),
                    ),
                    MoreMenuItem(
                        imageResource = 2131231080,
                        titleResource = 2131886645,
                        action = ContextAction(context),
                    ),
                    MoreMenuItem(
                        imageResource = 2131231088,
                        titleResource = 2131886650,
                        action = NotificationsOpenAction(context),
                    ),
                    MoreMenuItem(
                        imageResource = 2131231238,
                        titleResource = 2131886652,
                        action = GosuslugiFactory().create(context),
                    ),
                    MoreMenuItem(
                        imageResource = 2131231079,
                        titleResource = 2131886644,
                        action = ScreenLauncher(context, 0),
                    ),
                    MoreMenuItem(
                        imageResource = 2131231078,
                        titleResource = 2131886643,
                        action = ViewAction(context, 1),
                    )
                ).asList()
            )
        }

        // The one-item list is built the same way, but with toMutableList instead of the asList
        // view that the first list uses.
        secondaryAdapter?.setData(arrayOf(
            MoreMenuItem(
                imageResource = 2131231087,
                titleResource = 2131886649,
                action = OpenCategoriesAction(
                    requireContext()
                )
            )).toMutableList())
    }
}
