/*
 * Displays the client's personal manager as a dashboard card that loads its data on demand. The
 * init block inflates the layout into this frame, checks every required view, wraps the content
 * container in a binding and then has InjectionHelper fill the messenger. refresh sends a
 * GetPersonalManagerRequest. On success, PersonalManagerCallback binds the name, photo, formatted
 * phone and click actions onto the views and shows the content. On error, and on dispose, the
 * content is hidden. fragmentManager is set from outside and is read only when a successful
 * response is bound.
 */
package ru.belnovia.dbo.client.android.ui.dashboard.widget.manager

import com.elvonix.messenger.weak.AbstractWeakSendListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.google.android.material.imageview.ShapeableImageView
import com.welrotec.android.support.ui.ProgressPanel

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import ru.belnovia.dbo.client.protocol.manager.GetPersonalManagerRequest
import ru.belnovia.dbo.client.protocol.manager.GetPersonalManagerResponse
import ru.belnovia.dbo.client.protocol.manager.PersonalManagerMto

import unnamed.BeanResolver
import unnamed.BindingBuilder
import unnamed.Converter
import unnamed.CallbackFactory
import unnamed.ClickAction
import unnamed.ClickDispatcher2
import unnamed.IconBinder
import unnamed.InjectionHelper
import unnamed.Messenger
import unnamed.PersonalManagerWidgetBinding
import unnamed.PhoneFormatting
import unnamed.PhoneMaskText
import unnamed.Refreshable
import unnamed.RemoteErrorException
import unnamed.TypedExtraAnnotation
import unnamed.ViewFinder
import unnamed.ViewProperties
import unnamed.ViewUtils

/**
 * Виджет менеджера
 */
class PersonalManagerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), Refreshable {
    /**
     * Менеджер фрагментов
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Обработчик задач
     */
    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    /**
     * Связывание с разметкой
     */
    val binding: PersonalManagerWidgetBinding
    /**
     * Inflating with this as the root attaches the layout directly under the frame, so the lookups
     * below search this view's own subtree.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_personal_manager, this)
        // Все обязательные представления разметки должны присутствовать
        val content = ViewFinder.findViewByIdRecursive(2131362052, this) as LinearLayout?
        val missingId = when {
            // Checks run in layout order and stop at the first missing view. Only content is kept
            // as a reference, because the binding wraps just that container.
            ViewFinder.findViewByIdRecursive(2131361846, this) as AppCompatImageView? == null -> 2131361846
            ViewFinder.findViewByIdRecursive(R.id.p_manager_photo, this) as ShapeableImageView? == null -> R.id.p_manager_photo
            ViewFinder.findViewByIdRecursive(2131362050, this) as LinearLayout? == null -> 2131362050
            content == null -> 2131362052
            ViewFinder.findViewByIdRecursive(R.id.p_manager_name, this) as CustomStateTextView? == null -> R.id.p_manager_name
            ViewFinder.findViewByIdRecursive(2131362550, this) as ConstraintLayout? == null -> 2131362550
            ViewFinder.findViewByIdRecursive(R.id.p_manager_phone, this) as CustomStateTextView? == null -> R.id.p_manager_phone
            ViewFinder.findViewByIdRecursive(2131362601, this) as ProgressPanel? == null -> 2131362601
            ViewFinder.findViewByIdRecursive(R.id.title, this) as CustomStateTextView? == null -> R.id.title
            ViewFinder.findViewByIdRecursive(2131362833, this) as LinearLayout? == null -> 2131362833
            else -> 0
        }
        // missingId is non-zero whenever any view is absent, so this also catches missing views
        // that are not kept in the binding.
        if (content == null || missingId != 0) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        // The binding exists only once every check has passed, so later code can use
        // binding.content without a null check.
        binding = PersonalManagerWidgetBinding(content)
        // messenger is a lateinit filled here; refresh depends on this injection having run during
        // construction.
        InjectionHelper.injectInstance(this, PersonalManagerWidget::class.java, this)
    }
    /**
     * @inheritDoc
     */
    override fun refresh() {
        // CallbackFactory ties the callback to this widget. The callback base class is a weak
        // listener, so onSuccess and onError get the widget as target rather than holding it in a
        // field.
        messenger.sendWithDefaults(GetPersonalManagerRequest(),
            CallbackFactory.create(PersonalManagerCallback(), this))
    }
    /**
     * @inheritDoc
     */
    override fun dispose() {
        // Hiding the content keeps the card out of the layout (gone) until a successful response
        // shows it again.
        ViewUtils.setVisibleOrGone(false, binding.content)
    }

    /**
     * Call this before a response arrives. ActionMapper captures the value at bind time, and null
     * is passed through unchanged.
     */
    fun setSupportFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }
    /**
     * Обработчик ответа.
     */
    class PersonalManagerCallback: AbstractWeakSendListener<PersonalManagerWidget, GetPersonalManagerRequest, GetPersonalManagerResponse>() {
        /**
         * @inheritDoc
         */
        override fun onSuccess(target: PersonalManagerWidget, response: GetPersonalManagerResponse) {
            val mto = response.personalManager
            // A response without a manager changes nothing, so the content keeps whatever
            // visibility it already had.
            if (mto != null) {
                // Each setLastConverter call comes right after the binding whose value matches its
                // input type. PhoneFormatter (String to String) follows the phone text,
                // PhotoRequestMapper (String? to ClickAction) follows the phone click binding, and
                // ActionMapper (whole PersonalManagerMto to ClickDispatcher2) follows the
                // BeanResolver click binding. Reordering these calls would pair converters with
                // the wrong values.
                BindingBuilder<PersonalManagerMto>(target).apply {
                    setBeanClass(PersonalManagerMto::class.java)
                    bindViewProperty(R.id.p_manager_name, "fullName")
                    // IconBinder gets the photo view ID and a placeholder drawable alongside the
                    // photoReference property.
                    bindPropertyResolver("photoReference", IconBinder(R.id.p_manager_photo, R.drawable.cl_user_profile))
                    bindViewProperty(R.id.p_manager_phone, "phone")
                    setLastConverter(PhoneFormatter())
                    bindPropertyResolver("phone", ViewProperties.createClickEventWithCount(R.id.p_manager_phone))
                    setLastConverter(PhotoRequestMapper(target.context))
                    bindResolvers(BeanResolver(), ViewProperties.createClickEventWithCount(2131361846))
                    setLastConverter(ActionMapper(target.fragmentManager))
                }.createBinding()
                    .reset(mto)
                ViewUtils.setVisibleOrGone(true, target.binding.content)
            }
        }

        /**
         * @inheritDoc
         */
        override fun onError(target: PersonalManagerWidget, request: GetPersonalManagerRequest, throwable: Throwable) {
            val isServerError = throwable is RemoteErrorException
            // Any failure, whether remote or local, is handled the same way: the card is hidden
            // through dispose.
            target.dispose()
        }
    }

    class PhotoRequestMapper(@JvmField val context: Context) : Converter<String?, ClickAction> {
        /**
         * Wraps the phone string with a fixed code and this mapper, so the resulting action can
         * reach the stored context.
         */
        override fun convert(input: String?) = ClickAction(1, input, this)
    }

    class PhoneFormatter : Converter<String, String> {
        override fun convert(input: String): String {
            // The mask is parsed again on every conversion, and the input digits are placed into
            // it by PhoneMaskText.
            return PhoneMaskText(PhoneFormatting.parseMask("+7 (999) 999-99-99"), input).text
        }
    }

    class ActionMapper(@JvmField val fragmentManager: FragmentManager?) : Converter<PersonalManagerMto, ClickDispatcher2> {
        /**
         * Passes this mapper along so the dispatcher can reach the captured fragmentManager,
         * together with the whole manager object.
         */
        override fun convert(input: PersonalManagerMto) = ClickDispatcher2(1, this, input)
    }
}
