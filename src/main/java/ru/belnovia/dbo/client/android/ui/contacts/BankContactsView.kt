/*
 * Custom view listing the bank's contact actions: phone, web sites, social links, email and a
 * support chat. init inflates the layout, injects fields, wires click handlers and shows or hides
 * the chat and the hidden log entry based on the session and properties. Link and phone clicks
 * resolve a string resource and hand it to ActivityStateChecker. The log entry goes through
 * sendEmailWithLogs, which shares a report to the configured support address via
 * ReportShareController. The host supplies permissionHelper through setContext.
 */
package ru.belnovia.dbo.client.android.ui.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import ru.belnovia.dbo.client.android.AndroidApplication
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.UserSession
import ru.belnovia.dbo.client.android.databinding.LayoutBankContactsViewBinding
import unnamed.ActivityStateChecker
import unnamed.AppProperties
import unnamed.ChatOpener
import unnamed.ClickHandler
import unnamed.ContextAware
import unnamed.AlertDialogHelper
import unnamed.AppInject
import unnamed.InjectionHelper
import unnamed.PermissionCheck
import unnamed.ParameterUtils
import unnamed.PermissionManager
import unnamed.PermissionRequirement
import unnamed.ReportShareController
import unnamed.TypedExtraAnnotation
import unnamed.ViewUtils

@PermissionRequirement(Manifest.permission.WRITE_EXTERNAL_STORAGE)
class BankContactsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ContextAware {
    @AppInject
    private lateinit var application: AndroidApplication

    @TypedExtraAnnotation
    private lateinit var userSession: UserSession

    @TypedExtraAnnotation
    private lateinit var properties: AppProperties

    lateinit var permissionHelper: PermissionManager

    private lateinit var sendBankEmailService: ReportShareController

    init {
        val binding = LayoutBankContactsViewBinding.inflate(LayoutInflater.from(context), this, false)

        addView(binding.root)

        // Must run before the userSession and properties reads below, otherwise those lateinit
        // fields throw on access.
        InjectionHelper.injectInstance(this, BankContactsView::class.java, this)

        binding.bankContactsBtnCall.setOnClickListener(::onPhoneClick)
        binding.bankContactsBtnSiteTb.setOnClickListener(::onSiteClick)
        binding.bankContactsBtnSiteSngb.setOnClickListener(::onSngbClick)
        binding.supportChat.setOnClickListener { ChatOpener().execute() }
        binding.bankContactsBtnVk.setOnClickListener(::onVkClick)
        // The call button and the phone button share one handler, so both dial the same number.
        binding.bankContactsBtnPhone.setOnClickListener(::onPhoneClick)
        binding.bankContactsBtnContacts.setOnClickListener(::onEmailClick)
        binding.bankContactsBtnTelegram.setOnClickListener(::onTelegramClick)

        // Created before the hidden log listener is set, so sendEmailWithLogs always finds it
        // initialised.
        sendBankEmailService = ReportShareController(context)

        // The chat entry is shown only for an authorized session and is gone otherwise.
        ViewUtils.setVisibleOrGone(userSession.isAuthorized, binding.supportChat)

        // A missing debug property defaults to "true", so the hidden container shows. Any value
        // other than "true" (case ignored) keeps it hidden.
        if (properties.properties.getProperty("debug", true.toString()).toBoolean()) {
            ViewUtils.setVisibleOrGone(true, binding.supportChatHiddenContainer)
            // This click passes PERMISSION_GRANTED directly, so no permission prompt is made on
            // this path.
            binding.supportChatHidden.setOnClickListener { sendEmailWithLogs(PERMISSION_GRANTED) }
        }
    }

    /**
     * Reads from this view's resources, so the current configuration's locale applies.
     */
    fun getLocalizedString(@StringRes res: Int): String {
        return resources.getString(res)
    }

    override fun setContext(permissionManager: PermissionManager) {
        // The public permissionHelper is replaced by whatever ParameterUtils builds from this
        // view, the given manager and the context.
        permissionHelper = ParameterUtils.buildWithContext(
            this,
            permissionManager,
            context,
            BankContactsView::class.java
        )
    }

    private fun onPhoneClick(view: View) {
        ActivityStateChecker.callPhone(context, getLocalizedString(R.string.bank_contacts_phone_number))
    }

    private fun onSiteClick(view: View) {
        ActivityStateChecker.openUrl(context, getLocalizedString(R.string.bank_contacts_site_tb))
    }

    private fun onSngbClick(view: View) {
        ActivityStateChecker.openUrl(context, getLocalizedString(R.string.bank_contacts_site_sngb))
    }

    private fun onTelegramClick(view: View) {
        ActivityStateChecker.openUrl(context, getLocalizedString(R.string.bank_contacts_soc_tg))
    }

    private fun onVkClick(view: View) {
        ActivityStateChecker.openUrl(context, getLocalizedString(R.string.bank_contacts_soc_vk))
    }

    private fun onEmailClick(view: View) {
        // A new ClickHandler is built on every email click, with this view passed to it.
        ClickHandler(2, this).onClick(view)
    }

    // Вызывается с результатом запроса разрешения на запись
    @PermissionCheck(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private fun sendEmailWithLogs(access: Int) {
        // The failure message appears only when access is denied and the API level is below 33.
        // From 33 on, the report is sent whatever access says.
        if (access != PERMISSION_GRANTED && !ViewUtils.isApiAtLeast(33)) {
            AlertDialogHelper.showMessage(context, context.getString(R.string.bank_contacts_permission_failed))
        } else {
            // The support address comes from the application configuration, with a fallback when
            // the property is absent.
            val support = application.getConfiguration().properties.getProperty("supportEmail", "")
            ReportShareController.ShareReportTask(sendBankEmailService, support).execute()
        }
    }
}
