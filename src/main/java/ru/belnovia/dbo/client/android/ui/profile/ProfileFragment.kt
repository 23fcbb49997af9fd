package ru.belnovia.dbo.client.android.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.databinding.ProfileFragmentBinding
import ru.belnovia.dbo.client.android.theme.Theme
import ru.belnovia.dbo.client.protocol.user.NotificationTypeMto
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoMto
import ru.belnovia.dbo.client.protocol.user.UserSettingsMto
import unnamed.ActivityResultRegistry
import androidx.fragment.app.Fragment
import unnamed.Action2
import unnamed.BeanResolver
import unnamed.BindingBuilder
import unnamed.BiometricHelper2
import unnamed.ChangeNotificationAction
import unnamed.ClickAction2
import unnamed.ClickAction3
import unnamed.ClickAction6
import unnamed.ClickAction9
import unnamed.ClickDispatcher
import unnamed.ClickHandler
import unnamed.ClickHandler4
import unnamed.ClickHandler5
import unnamed.DetailsBinder
import unnamed.ErrorBinder
import unnamed.FieldListBuilder
import unnamed.ErrorPresenter
import unnamed.FileStorage
import unnamed.ActivityResultInject
import unnamed.InjectionHelper
import unnamed.PhoneMaskMapper
import unnamed.SwitchListener
import unnamed.ThemeStyleMap
import unnamed.ValueFormatter
import unnamed.ViewBinderRegistry
import unnamed.ViewClickDispatcher
import unnamed.ViewClickHandler
import unnamed.ViewUtils
import unnamed.setOnRefreshAction
import unnamed.viewBinding

internal class ProfileFragment : Fragment() {

    companion object

    private val binding by viewBinding { ProfileFragmentBinding.inflate(layoutInflater) }
    val viewModel by lazy { ViewModelProvider(this)[ProfileViewModel::class.java] }

    @ActivityResultInject
    private lateinit var activityResultRegistry: ActivityResultRegistry
    @JvmField
    var changeNotificationChannelAction: ChangeNotificationAction? = null

    @JvmField
    var loadingIndicator: FileStorage? = null

    // Last rendered state, used to skip updates of unchanged parts.
    private var lastState: ProfileScreenState? = null
    @JvmField
    var userSettings = UserSettingsMto()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the registry so the callback registered in onViewCreated can
        // react; without this forwarding the profile would not refresh after returning.
        activityResultRegistry.dispatchResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must run before activityResultRegistry is used below; touching the lateinit
        // field earlier throws.
        InjectionHelper.injectInstance(this, ProfileFragment::class.java, this)

        val errorsBinder = viewModel.errors

        if (errorsBinder is ErrorBinder) {
            errorsBinder.bind(this)
        }

        // Fails early when the fragment is not attached
        requireContext()

        changeNotificationChannelAction = ChangeNotificationAction().also {
            // When the registered action reports a result, the profile data is reloaded through
            // the view model.
            it.pendingAction = object : Action2 {
                override fun isAvailable() = true
                override fun execute() = viewModel.update()
            }
            activityResultRegistry.registerView(it, "changeNotificationChannelAction")
        }

        loadingIndicator = FileStorage(ErrorPresenter(requireContext()))

        binding.button.setOnClickListener(ClickAction9(6, this))
        binding.item5.apply {
            setLabel(getString(R.string.theme_setting_title))

            val stringValueConverter = ThemeStyleMap(requireContext(), ThemeStyleMap.THEME_STYLES)
            setText(stringValueConverter.convert(viewModel.themeService.current()) as CharSequence)
        }

        val userSessionMto = viewModel.userSession.sessionInfo
        val context = requireContext()
        // The three dimensions are read up front and passed into the row factory and decorator
        // that lay out the login and phone rows.
        context.resources.getDimensionPixelSize(R.dimen.profile_details_value_space_between).let { space ->
            context.resources.getDimensionPixelSize(R.dimen.profile_details_value_capacity_fix).let { capacityFix ->
                context.resources.getDimensionPixelSize(R.dimen.profile_details_row_margin).let { rowMargin ->
                    val fields = FieldListBuilder<UserSessionInfoMto>(context, UserSessionInfoMto::class.java, false).apply {
                        addField(R.string.profile_details_user_name, "login")
                        addField(R.string.profile_details_phone, "phone")
                        // The phone field value goes through PhoneMaskMapper before it is
                        // displayed.
                        setFormatter(PhoneMaskMapper(1))
                    }

                    DetailsBinder.bind(binding.frame, fields, userSessionMto)
                }
            }
        }
        // The network check result controls whether item10 and content are visible.
        ViewUtils.setVisibleOrGone(BiometricHelper2.isEnrolled(requireContext()), binding.item10, binding.content)

        val notificationsLabel = getString(R.string.profile_actions_notifications)
        binding.label.setLabel(notificationsLabel)
        binding.item5.setOnClickListener(ClickHandler5(12, this))
        setOnRefreshAction({ viewModel.update() }, binding.refresh)
        binding.item3.setOnClickListener(ClickHandler4(3, this))
        binding.item10.setOnClickListener(ClickDispatcher(8, this))
        binding.item11.setOnClickListener(ClickAction2(10, this))
        binding.label.setOnClickListener(ClickHandler4(10, this))
        binding.item1.setOnClickListener(ViewClickHandler(4, this))
        binding.item8.setOnClickListener(ClickAction3(3))
        binding.item9.setOnClickListener(ViewClickDispatcher(10, this))
        binding.item4.setOnClickListener(ClickHandler(18, this))
        binding.item6.setOnClickListener(ClickAction6(12, this))

        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.loading != lastState?.loading) {
                binding.progress.setProgressVisibility(state.loading)
            }

            val old = lastState?.contentState
            when (val content = state.contentState) {
                // A content state equal to the previously rendered one matches this branch first
                // and is skipped, so Empty or Loaded views are only touched when the content
                // actually changes.
                old -> {
                    /* no update */
                }
                ProfileContentState.Empty.INSTANCE -> {
                    binding.progress.setProgressVisibility(false)
                    binding.empty.visibility = View.VISIBLE
                    binding.settings.visibility = View.GONE
                }
                is ProfileContentState.Loaded -> {
                    binding.progress.setProgressVisibility(false)
                    binding.settings.visibility = View.VISIBLE
                    // Kept as a field so the error branch of the intents observer can roll back
                    // the same object.
                    userSettings = content.userSettings
                    val notification = userSettings.isDebtNotification
                    binding.toggle.apply {
                        // The listener is detached before setting isChecked so that restoring the
                        // saved value does not fire SwitchListener and send a settings update; it
                        // is reattached right after.
                        setOnCheckedChangeListener(null)
                        isChecked = notification
                        setOnCheckedChangeListener(SwitchListener(1, this@ProfileFragment))
                    }
                    requireContext()
                    val notificationBinder = BindingBuilder<NotificationTypeMto>(binding.label)
                    notificationBinder.setBeanClass(NotificationTypeMto::class.java)
                    val delegate = BeanResolver()
                    val valueView = binding.label.findViewById<View>(R.id.text)
                    notificationBinder.addBinding(notificationBinder.resolveMarker(delegate), ViewBinderRegistry.binderFor(valueView))
                    notificationBinder.setLastConverter(ValueFormatter(requireContext(), 1))
                    // The notification label shows the type saved in the user settings.
                    notificationBinder.createBinding().reset(userSettings.notificationType)
                }
                else -> Unit
            }

            // Stored after both checks so the next emission compares against what was actually
            // rendered.
            lastState = state
        }

        viewModel.intents.observe(viewLifecycleOwner) {
            when(it) {
                ProfileUpdateState.Loading.INSTANCE -> {
                    binding.progress.setProgressVisibility(true)
                    // Hides the empty placeholder while an update is running so it does not
                    // overlap the progress indicator.
                    binding.empty.visibility = View.GONE
                }
                is ProfileUpdateState.Error -> {
                    binding.progress.setProgressVisibility(false)
                    // A failed save rolls both the cached settings and the switch back to the
                    // opposite of the requested value. The listener is still attached here, so
                    // this assignment can trigger SwitchListener again.
                    userSettings.isDebtNotification = !it.newState
                    binding.toggle.isChecked = !it.newState
                }
                ProfileUpdateState.Saved.INSTANCE -> {
                    binding.progress.setProgressVisibility(false)
                }
                else -> Unit
            }
        }
    }

    /**
     * Saves the picked theme and shows its name in the theme row.
     */
    fun applyTheme(theme: Theme) {
        viewModel.themeService.save(theme)
        binding.item5.setText(ThemeStyleMap(requireContext(), ThemeStyleMap.THEME_STYLES).convert(theme) as CharSequence)
    }
}
