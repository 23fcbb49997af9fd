/*
 * Lets the user edit loyalty-history filter criteria (a date range plus transaction types, cards
 * and categories) and hands the edited criteria back to the calling screen as a serialized result
 * extra. onCreate builds the view binding by hand, injects the dependencies, routes picker results
 * through the result registry and builds a WidgetBinding that validates the two dates. It then
 * fills the widgets from the injected criteria. FilterSubmitter turns the unbound criteria into
 * the activity result and finishes. Picker states and both dates go through byte arrays in the
 * instance-state bundle so they survive recreation.
 */
package ru.belnovia.dbo.client.android.ui.cashback.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import com.welrotec.dbo.client.protocol.operation.CompareOperatorMto

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import ru.belnovia.dbo.client.android.ui.cashback.criteria.LoyaltyCriteriaHolder
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton
import ru.belnovia.dbo.client.android.ui.view.RangeDatePicker
import ru.belnovia.dbo.client.android.ui.view.datepicker.DatePicker
import ru.belnovia.dbo.client.android.ui.view.datepicker.LabeledDatePicker

import unnamed.ActivityResultRegistry
import unnamed.BaseBindingSubmitter
import unnamed.BindingBuilder
import unnamed.CalendarUtils
import unnamed.FieldViewBinding
import unnamed.FlagSource
import unnamed.Inject
import unnamed.ActivityResultInject
import unnamed.InjectionHelper
import unnamed.LoyaltyHistoryFilterActivityBinding
import unnamed.ClickHandler
import unnamed.MessageFormatter2
import unnamed.Preconditions
import unnamed.Provider
import unnamed.Serialization
import unnamed.ValueHolder4
import unnamed.ValueTransformer
import unnamed.CompareRestriction
import unnamed.ValueWrapper
import unnamed.ViewFinder
import unnamed.ViewTag
import unnamed.WidgetBinding

class LoyaltyHistoryFilterActivity : SecuredNavigationActivity() {

    /**
     * True only when the range picker has an end date, so the end-date compare rule is checked
     * only once that date is set.
     */
    inner class EndDateSetCondition : FlagSource {
        override fun test(): Boolean {
            return (binding.datePicker as RangeDatePicker).endDate != null
        }
    }

    /**
     * Gates the start-versus-end rule, which needs both dates; a null startDate here skips the
     * rule.
     */
    inner class BothDatesSetCondition : FlagSource {
        override fun test(): Boolean {
            return (binding.datePicker as RangeDatePicker).startDate != null &&
                (binding.datePicker as RangeDatePicker).endDate != null
        }
    }

    /**
     * Filled by InjectionHelper.injectInstance in onCreate, so it must not be read before that
     * call.
     */
    @Inject
    private lateinit var criteria: LoyaltyCriteriaHolder

    @ActivityResultInject
    private lateinit var activityResultListenerRegistry: ActivityResultRegistry

    lateinit var binding: LoyaltyHistoryFilterActivityBinding
    lateinit var filterBinder: WidgetBinding<LoyaltyCriteriaHolder>

    /**
     * One error target shared by both halves of the range picker and passed to the submitter's
     * base class.
     */
    val errorsPresenter = ViewTag(ViewTag.Kind.VIEW_ID)

    /**
     * Supplies the lower bound for the end-date rule: startDate moved to the middle of its day and
     * then normalized through CalendarUtils.
     */
    inner class StartDayValueProvider : Provider<Date> {
        override fun get(): Date {
            val instance = Calendar.getInstance()
            instance.time = (binding.datePicker as RangeDatePicker).startDate
            CalendarUtils.setToMiddleOfDay(instance)
            return CalendarUtils.normalized(instance).time
        }
    }

    /**
     * Validation and unbinding come from BaseBindingSubmitter; this class only turns the unbound
     * bean into the activity result.
     */
    inner class FilterSubmitter(
        binder: ValueTransformer<LoyaltyCriteriaHolder>,
        errorsPresenter: ViewTag
    ) : BaseBindingSubmitter<LoyaltyCriteriaHolder>(binder, ValueWrapper(LoyaltyCriteriaHolder::class.java), errorsPresenter) {

        /**
         * A picker whose text field is empty gets its date forced to null, so a cleared field is
         * never sent back with an old value.
         */
        override fun onUnbound(unbinded: LoyaltyCriteriaHolder) {
            val endPicker = (binding.datePicker as RangeDatePicker).views.dateTo as LabeledDatePicker
            if (!(endPicker.binding.datePicker as DatePicker).hasText()) {
                unbinded.endDate = null
            }
            val startPicker = (binding.datePicker as RangeDatePicker).views.dateFrom as LabeledDatePicker
            if (!(startPicker.binding.datePicker as DatePicker).hasText()) {
                unbinded.startDate = null
            }
            // The caller reads the serialized criteria back from the extra under FILTER_BUNDLE_KEY
            // with RESULT_OK; finish() closes the screen right after.
            val intent = Intent()
            intent.putExtra(FILTER_BUNDLE_KEY, Serialization.serialize(unbinded))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    inner class StartDateSetCondition : FlagSource {
        override fun test(): Boolean {
            return (binding.datePicker as RangeDatePicker).startDate != null
        }
    }

    /**
     * Builds one date field binding with a LESS_OR_EQUAL CompareRestriction against compareHolder,
     * checked only while condition holds.
     */
    fun createDateFilter(condition: FlagSource): FieldViewBinding {
        val compareHolder = ValueHolder4(7)
        Preconditions.checkNotNull("dd.MM.yyyy", "Can't create DateToString converter with null format!")
        // The error text embeds the compared date as two-digit day, two-digit month and four-digit
        // year separated by dots; with no date held, blank text goes into the message instead.
        val compareDate = compareHolder.value as Date?
        val errorMessage = getString(
            R.string.filter_date_compare_message,
            if (compareDate == null) "" else SimpleDateFormat("dd.MM.yyyy", Locale("Ru")).format(compareDate)
        )
        val field = FieldViewBinding(this, 8)
        (field.first as ArrayList<CompareRestriction>).add(
            CompareRestriction(
                errorMessage,
                CompareOperatorMto.LESS_OR_EQUAL,
                compareHolder,
                condition
            )
        )
        return field
    }

    /**
     * Forwards each result to the registry so the pickers registered in onCreate receive what
     * their own launched screens return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultListenerRegistry.dispatchResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and set as the content view below, after every
        // required child has been found.
        val view = layoutInflater.inflate(R.layout.loyalty_history_filter_activity, null, false)

        // Builds the exception thrown when a required view is absent, naming the missing resource
        // in the message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val submitButton = ViewFinder.findViewByIdRecursive(2131361914, view) as CustomStateButton?
            ?: throw missingView(2131361914)
        val cardPicker = ViewFinder.findViewByIdRecursive(R.id.cardPickerView, view) as LoyaltyTransactionCardPickerView?
            ?: throw missingView(R.id.cardPickerView)
        val categoryPicker =
            ViewFinder.findViewByIdRecursive(R.id.loyaltyCategoryPickerView, view) as LoyaltyTransactionCategoryPickerView?
                ?: throw missingView(R.id.loyaltyCategoryPickerView)
        val actionsView = ViewFinder.findViewByIdRecursive(2131362026, view) as ImageView?
            ?: throw missingView(2131362026)
        val datePicker = ViewFinder.findViewByIdRecursive(2131362090, view) as RangeDatePicker?
            ?: throw missingView(2131362090)
        val header = ViewFinder.findViewByIdRecursive(2131362249, view) as AppScreenHeader?
            ?: throw missingView(2131362249)
        val typePicker = ViewFinder.findViewByIdRecursive(R.id.typePickerView, view) as LoyaltyTransactionTypePickerView?
            ?: throw missingView(R.id.typePickerView)
        // The layout root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout

        // The binding is assembled field by field from the views found above, and every later
        // access goes through it.
        val filterBinding = LoyaltyHistoryFilterActivityBinding()
        filterBinding.submitButton = submitButton
        filterBinding.cardPicker = cardPicker
        filterBinding.categoryPicker = categoryPicker
        filterBinding.actionsView = actionsView
        filterBinding.datePicker = datePicker
        filterBinding.header = header
        filterBinding.typePicker = typePicker
        binding = filterBinding
        setContentView(root)
        // Injection must come before any use of criteria or activityResultListenerRegistry below,
        // since both are lateinit.
        InjectionHelper.injectInstance(this, LoyaltyHistoryFilterActivity::class.java, this)
        (binding.header as AppScreenHeader).setActions(binding.actionsView as ImageView)

        // Each picker is registered under its class name, so the three pickers get three distinct
        // keys in the registry.
        activityResultListenerRegistry.registerView(
            binding.typePicker as LoyaltyTransactionTypePickerView,
            LoyaltyTransactionTypePickerView::class.java.name
        )
        activityResultListenerRegistry.registerView(
            binding.cardPicker as LoyaltyTransactionCardPickerView,
            LoyaltyTransactionCardPickerView::class.java.name
        )
        activityResultListenerRegistry.registerView(
            binding.categoryPicker as LoyaltyTransactionCategoryPickerView,
            LoyaltyTransactionCategoryPickerView::class.java.name
        )
        // Both halves of the range report their validation errors through the same
        // errorsPresenter.
        val rangeDatePicker = binding.datePicker as RangeDatePicker
        rangeDatePicker.showFromErrors(errorsPresenter)
        rangeDatePicker.showToErrors(errorsPresenter)

        val bindingBuilder = BindingBuilder<LoyaltyCriteriaHolder>(this)
        bindingBuilder.setBeanClass(LoyaltyCriteriaHolder::class.java)
        // Each setLastMode call follows the bindViewProperty it belongs to, so keep every bind and
        // its validator together when reordering.
        bindingBuilder.bindViewProperty(R.id.date_from, "startDate")
        bindingBuilder.setLastMode(
            createDateFilter(StartDateSetCondition())
                .buildCompositeValidator()
        )
        bindingBuilder.bindViewProperty(R.id.date_to, "endDate")
        // The end date gets two rules: the shared LESS_OR_EQUAL check, and GREATER_OR_EQUAL
        // against the start day once both dates are set.
        val endDateFilter = createDateFilter(EndDateSetCondition())
        endDateFilter.addRule(
            CompareOperatorMto.GREATER_OR_EQUAL,
            StartDayValueProvider(),
            R.string.filter_date_start_end_check_message,
            BothDatesSetCondition()
        )
        bindingBuilder.setLastMode(endDateFilter.buildCompositeValidator())
        // The three pickers bind to the bean properties types, cards and categories with no
        // validators.
        bindingBuilder.bindViewProperty(R.id.typePickerView, "types")
        bindingBuilder.bindViewProperty(R.id.cardPickerView, "cards")
        bindingBuilder.bindViewProperty(R.id.loyaltyCategoryPickerView, "categories")
        filterBinder = bindingBuilder.createBinding()
        // Fills the widgets from the injected criteria, so the screen opens with the current
        // filter.
        filterBinder.reset(criteria)

        (binding.submitButton as CustomStateButton).setOnClickListener(ClickHandler(11, this))
        (binding.actionsView as ImageView).setOnClickListener { onBackPressed() }
    }

    /**
     * Reads back the keys written in onSaveInstanceState; renaming a key on one side only would
     * lose that value on recreation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Preconditions.checkNotNull(savedInstanceState, "'savedInstanceState must not be null'")
        super.onRestoreInstanceState(savedInstanceState)
        (binding.cardPicker as LoyaltyTransactionCardPickerView)
            .setState(Serialization.deserialize(savedInstanceState.getByteArray("TRANSACTION_PRODUCTS_KEY")))
        (binding.categoryPicker as LoyaltyTransactionCategoryPickerView)
            .setState(Serialization.deserialize(savedInstanceState.getByteArray("TRANSACTION_CATEGORIES_KEY")))
        (binding.typePicker as LoyaltyTransactionTypePickerView)
            .setState(Serialization.deserialize(savedInstanceState.getByteArray("TRANSACTION_TYPES_KEY")))
        // Either date may come back null, since onSaveInstanceState serializes whatever the range
        // picker held, set or not.
        val endDate = Serialization.deserialize(savedInstanceState.getByteArray("TRANSACTION_END_DATE_KEY")) as Date?
        val rangeDatePicker = binding.datePicker as RangeDatePicker
        rangeDatePicker.endDate = endDate
        rangeDatePicker.startDate =
            Serialization.deserialize(savedInstanceState.getByteArray("TRANSACTION_START_DATE_KEY")) as Date?
    }

    /**
     * Picker states and dates are stored as serialized byte arrays under fixed keys, each matched
     * by a read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putByteArray(
            "TRANSACTION_PRODUCTS_KEY",
            Serialization.serialize((binding.cardPicker as LoyaltyTransactionCardPickerView).getState())
        )
        outState.putByteArray(
            "TRANSACTION_CATEGORIES_KEY",
            Serialization.serialize((binding.categoryPicker as LoyaltyTransactionCategoryPickerView).getState())
        )
        outState.putByteArray(
            "TRANSACTION_TYPES_KEY",
            Serialization.serialize((binding.typePicker as LoyaltyTransactionTypePickerView).getState())
        )
        val rangeDatePicker = binding.datePicker as RangeDatePicker
        outState.putByteArray("TRANSACTION_END_DATE_KEY", Serialization.serialize(rangeDatePicker.endDate))
        outState.putByteArray("TRANSACTION_START_DATE_KEY", Serialization.serialize(rangeDatePicker.startDate))
    }

    companion object {
        @JvmField
        val FILTER_BUNDLE_KEY: String = MessageFormatter2.concat(
            LoyaltyHistoryFilterActivity::class.java.toString(),
            ".FILTER_BUNDLE_KEY"
        )
    }
}
