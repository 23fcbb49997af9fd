/*
 * A form view for entering one recipient identifier, either a phone number or a long digit string,
 * with a contact list to pick from and an optional NFC card read. Typed text passes through
 * MaskTextWatcher. It filters the shown recipients, switches input masks as the digits take shape,
 * and enables the next buttons only when the value matches one of the accepted patterns. Picking a
 * recipient and a successful NFC read both end by writing into unifiedInput. Before the next
 * buttons, contact loading or the NFC icon are used, the host must call setNextAction,
 * setHostProgress and setNfcReader, because the fields they set are lateinit.
 */
package ru.belnovia.dbo.client.android.ui.operation.unified.input

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.color.MaterialColors
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.common.base.Preconditions

import java.util.regex.Pattern

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.model.StringHolder
import ru.belnovia.dbo.client.android.ui.operation.unified.input.model.UnifiedNumber
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton
import ru.belnovia.dbo.client.android.ui.view.mask.DigitMaskFormatterEditText

import unnamed.Action
import unnamed.AlertDialogHelper
import unnamed.AmountFormatter
import unnamed.BindingBuilder
import unnamed.ValidatorGroup
import unnamed.ContextAware
import unnamed.EnabledListener
import unnamed.FormBinding
import unnamed.FormSubmitHandler
import unnamed.InjectionHelper
import unnamed.KeyboardChecker
import unnamed.Encoder
import unnamed.NfcReadHandler
import unnamed.UnifiedNumberAdapter
import unnamed.ObservableText
import unnamed.Observer
import unnamed.PermissionCheck
import unnamed.PermissionManager
import unnamed.ParameterUtils
import unnamed.PermissionRequirement
import unnamed.PhoneFormatter
import unnamed.PhoneNumberHelper
import unnamed.PhonePatterns
import unnamed.PhoneValidator
import unnamed.RecipientKind
import unnamed.Setting
import unnamed.StateText
import unnamed.SubmitErrorHandler
import unnamed.TaskBase
import unnamed.SimpleTextWatcher
import unnamed.UiUtils
import unnamed.Validator
import unnamed.ValueWrapper
import unnamed.ViewTag
import unnamed.ViewUtils
import unnamed.WidgetBinding

/**
 * The layout is inflated as a child, so the bound views sit one level below this LinearLayout. The
 * declared contacts permission matches the status that loadContacts receives.
 */
@PermissionRequirement(Manifest.permission.READ_CONTACTS)
class UnifiedInputStepForm @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(
	context, attrs, defStyleAttr
), ContextAware {
	val binding: FormBinding

	/**
	 * Full recipient list. Contact loads prepend to it, and updateList filters a view of it
	 * without changing it.
	 */
	private val numbers = ArrayList<UnifiedNumber>()

	/**
	 * Holds validation errors for the input and shows them in unifiedInputError. The submit error
	 * handler fills it and resetUnifiedInput clears it.
	 */
	private val focusChain: ViewTag
	/**
	 * Binds unifiedInput's text to the value property of a StringHolder and validates it with
	 * PhoneValidator on submit.
	 */
	private val binder: WidgetBinding<StringHolder>
	/**
	 * Receives the submitted StringHolder in UnbindCallback before the next action runs, so it
	 * must be assigned before any submit.
	 */
	lateinit var unifiedInputParameterBinder: WidgetBinding<StringHolder>

	/**
	 * Its observer is the ReaderCallback handed to each NfcReadHandler, so NFC results reach
	 * onCardRead or onReadError.
	 */
	private val observable = ObservableText().apply {
		observer = ReaderCallback()
	}

	/**
	 * Set by setNextAction. A successful submit before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var nextHandler: Action
	/**
	 * Set by setHostProgress and used by ContactsLoadTask, so it must be set before contacts are
	 * loaded.
	 */
	private lateinit var progress: Setting
	/**
	 * Last dialog created by showDialog. It is dismissed on detach and when a card read arrives.
	 */
	private var dialog: AlertDialog? = null

	private val adapter: UnifiedNumberAdapter

	/**
	 * Set by setNfcReader. A tap on the NFC icon before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var reader: Encoder

	/**
	 * A fresh instance is made per click. On validation failure the errors go to focusChain and
	 * are redrawn; otherwise handle receives the unbound holder.
	 */
	inner class UnbindCallback : FormSubmitHandler(binder, ValueWrapper(StringHolder::class.java), SubmitErrorHandler { result ->
		focusChain.setErrors(result.errors)
		focusChain.refresh()
	}) {
		// Copies the holder into the parameter binder first and then runs the host's next action,
		// so that action sees the new value.
		override fun handle(param: Any) {
			param as StringHolder
			unifiedInputParameterBinder.reset(param)
			nextHandler.execute()
		}
	}

	private val clearView: ImageView
		get() = binding.clear

	private val nfcView: ImageView
		get() = binding.nfc

	private val keyboardNextButton: CustomStateButton
		get() = binding.keyboardNextAction

	private val nextButton: CustomStateButton
		get() = binding.nextAction

	private val recipientsList: RecyclerView
		get() = binding.recipientsList

	private val unifiedInput: DigitMaskFormatterEditText
		get() = binding.unifiedInput

	/**
	 * Digits without mask punctuation when a mask is set, raw text otherwise. updateButtons
	 * validates this value.
	 */
	private val inputText: String
		get() = if (hasMask) unifiedInput.unmaskedText else unifiedInput.text.toString()

	init {
		// attachToRoot is false, so the view is added explicitly and binding then wraps that
		// child.
		val view = LayoutInflater.from(context).inflate(R.layout.unified_input_step_form, this, false)
		addView(view)
		binding = FormBinding.bind(view)
		focusChain = ViewTag(ViewTag.Kind.VIEW_ID)
		ViewUtils.applyLayout(this, R.layout.unified_input_step_form)
		InjectionHelper.injectInstance(this, UnifiedInputStepForm::class.java, this)
		focusChain.bindErrorView(unifiedInput, binding.unifiedInputError, unifiedInput)

		binder = BindingBuilder<StringHolder>(this).run {
			setBeanClass(StringHolder::class.java)
			bindViewProperty(R.id.unifiedInput, "value")

			Preconditions.checkNotNull(this@UnifiedInputStepForm.context, "context must be not null!")
			val validators = ArrayList<Validator>()
			validators.add(PhoneValidator(context))
			val compositeValidator = ValidatorGroup()
			// The group is flagged uninitialized while its list is assigned and flagged
			// initialized afterwards.
			compositeValidator.initialized = false
			Preconditions.checkNotNull(validators, "Can't create composite validator from null list of validators!")
			compositeValidator.validators = validators
			compositeValidator.initialized = true

			setLastMode(compositeValidator)
			createBinding()
		}

		with(unifiedInput) {
			setAllowIncompleteValueUnbind(true)
			addTextChangedListener(MaskTextWatcher())

			// Default filters allow at most 20 characters and no forbidden characters. The same
			// pair is restored whenever the mask is dropped.
			filters = arrayOf<InputFilter>(
				InputFilter.LengthFilter(20),
				ForbiddenCharFilter()
			)
		}

		with(recipientsList) {
			layoutManager = LinearLayoutManager(context)
			addItemDecoration(MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
				isLastItemDecorated = false
			})
		}

		// On a recipient tap, a value made only of digits and '+' is matched against three shapes
		// in order to choose a mask. Any other value, such as "12+3" or an empty one, is entered
		// without a mask. The soft keyboard is hidden either way.
		adapter = UnifiedNumberAdapter { number ->
			val value = number.value
			// Digits and '+' only; the value's shape picks the mask
			val maskFormat = if (value.isNotEmpty() && value.all { it in "0123456789+" }) {
				when {
					// Example: "+79001234567" matches here and gets the phone mask.
					Pattern.matches("^[+]?[789][0-9]{0,11}\$", value) -> "+9 (999) 999-99-99"
					// This is tested before the 2/4/5 branch, so a value starting "4261" gets this
					// mask rather than the grouped-by-four one.
					Pattern.matches(
						"(^[136][0-9]{0,20}\$)|(^(423|426)[0-9]{0,18}\$)|(^(40817|40820)[0-9]{0,16}\$)",
						value
					) -> "99999 999 9 9999 9999999"
					Pattern.matches("^[245][0-9]{0,19}\$", value) -> "9999 9999 9999 9999 999"
					else -> null
				}
			} else {
				null
			}

			// With a mask, the length filter is dropped because the mask layout bounds the length.
			if (maskFormat != null) {
				with(unifiedInput) {
					filters = arrayOf<InputFilter>(
						ForbiddenCharFilter()
					)

					setMask(maskFormat, number.value)
					setEnteredValue(number.value)
				}
			} else {
				// Without a mask, the input returns to its default state before the raw value is
				// set.
				resetUnifiedInput()
				unifiedInput.setText(number.value)
			}

			(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
				.hideSoftInputFromWindow(unifiedInput.windowToken, 0)
		}
		recipientsList.adapter = adapter

		// Clearing the text fires MaskTextWatcher, which drops any mask once no digits remain.
		clearView.setOnClickListener { unifiedInput.setText("") }

		// An activated icon means dispatch is running, so a tap stops it. Otherwise dispatch
		// starts with the shared observer if NFC is enabled, or a message says it is off.
		nfcView.setOnClickListener {
			if (nfcView.isActivated) {
				reader.stop()
			} else {
				if (reader.isEnabled()) {
					reader.enableDispatch(NfcReadHandler().apply { callback = observable.observer }, NfcStateListener())
				} else {
					AlertDialogHelper.showMessage(this@UnifiedInputStepForm.context, R.string.nfc_disable)
				}
			}
		}

		// Both buttons submit the same way. onLayout decides which of their containers is visible.
		nextButton.setOnClickListener { UnbindCallback().execute() }
		keyboardNextButton.setOnClickListener { UnbindCallback().execute() }
	}

	@PermissionCheck(Manifest.permission.READ_CONTACTS)
	private fun loadContacts(permissionStatus: Int) {
		// When granted, contacts load in the background and are prepended when done. When denied,
		// a message is shown. The current list is shown right away in both cases.
		if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
			val contentResolver = context.contentResolver
			val phoneHelper = PhoneNumberHelper(contentResolver)

			ViewUtils.executeTask(ContactsLoadTask(phoneHelper, this))
		} else {
			AlertDialogHelper.showMessage(context, context.getString(R.string.contacts_permission_denied))
		}

		showNumbers(numbers)
	}

	/**
	 * Returns the field to its unmasked default: empty value, watcher state reset, length and
	 * character filters restored, and errors cleared.
	 */
	fun resetUnifiedInput() {
		unifiedInput.apply {
			setMask(null)
			setEnteredValue("")
			watcher.ignoreChanges = false
			watcher.cursorPosition = 0

			filters = arrayOf(
				InputFilter.LengthFilter(20),
				ForbiddenCharFilter()
			)
		}

		focusChain.clear()
	}

	/**
	 * Shows the next button and stores the action that UnbindCallback runs after a successful
	 * submit.
	 */
	fun setNextAction(action: Action, label: String?) {
		nextButton.visibility = View.VISIBLE
		nextHandler = action
	}

	/**
	 * Does nothing unless the context is an Activity that ViewUtils reports alive. The new dialog
	 * replaces the stored reference.
	 */
	fun showDialog(messageId: Int) {
		val activity = context
		if (activity is Activity && ViewUtils.isActivityAlive(activity)) {
			dialog = AlertDialog.Builder(context, R.style.dialogTheme)
				.setMessage(messageId)
				.setPositiveButton(context.getText(R.string.ok), null)
				.create()
				.also { dialog ->

					dialog.setOnShowListener {
						// The button exists only once the dialog is shown, so tinting waits for
						// the show listener. 0 is the fallback color.
						dialog.getButton(AlertDialog.BUTTON_POSITIVE)
							.setTextColor(MaterialColors.getColor(activity, R.attr.BrandPrimaryColorPrimary, 0))
					}

					dialog.show()
				}
		}
	}

	fun setHostProgress(progress: Setting) {
		this.progress = progress
	}

	fun setNfcReader(reader: Encoder) {
		this.reader = reader
		// Hides the NFC icon when the reader reports it unavailable.
		ViewUtils.setVisibleOrGone(reader.isAvailable(), nfcView)
	}

	/**
	 * An empty list shows emptyView and hides content, and a non-empty list does the reverse. The
	 * hint text is left to updateList.
	 */
	fun showNumbers(numbers: List<UnifiedNumber>) {
		adapter.submitList(numbers)
		binding.emptyView.visibility = if (numbers.isEmpty()) View.VISIBLE else View.GONE
		binding.content.visibility = if (!numbers.isEmpty()) View.VISIBLE else View.GONE
	}

	/**
	 * Dismisses any open dialog so it does not outlive the view.
	 */
	override fun onDetachedFromWindow() {
		if (dialog != null) {
			dialog!!.dismiss()
		}

		dialog = null
		super.onDetachedFromWindow()
	}

	/**
	 * Runs on every layout pass, so the visible actions follow the keyboard. The context must be
	 * an Activity, or the cast throws.
	 */
	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		super.onLayout(changed, l, t, r, b)

		val activity = context as Activity
		val hasKeyboard = KeyboardChecker.isKeyboardVisible(activity)

		binding.actionsContainer.visibility = if (!hasKeyboard) View.VISIBLE else View.GONE
		binding.keyboardActionContainer.visibility = if (hasKeyboard) View.VISIBLE else View.GONE
	}

	val hasMask: Boolean
		get() = unifiedInput.mask != null

	override fun setContext(ctx: PermissionManager) {
		// Passes the permission manager, this form and its context to ParameterUtils and issues
		// the request at once.
		ParameterUtils.buildWithContext(this, ctx, context, UnifiedInputStepForm::class.java).request()
	}

	/**
	 * Dispatch stops on every result. Only non-blank text of 16 to 19 characters is entered: 16
	 * characters go in, while 20 characters or null show the can't-read dialog.
	 */
	private fun onNfcRead(nfcStateText: StateText?) {
		reader.stop()

		if (nfcStateText != null) {
			val card = nfcStateText.text

			if (!card.isBlank()) {
				val length = card.length
				if (length >= 16 && length < 20) {
					unifiedInput.setEnteredValue(card)
					return
				}
			}
		}

		showDialog(R.string.nfc_can_not_read)
	}

	/**
	 * Empty input shows all numbers with the help hint. Otherwise it keeps the numbers whose value
	 * or description contains the text and shows the found-by-mask hint.
	 */
	private fun updateList(enteredValue: String) {
		val filteredNumbers: MutableList<UnifiedNumber>
		val hint: Int

		if (enteredValue.isEmpty()) {
			filteredNumbers = numbers
			hint = R.string.help_with_recipients
		} else {
			filteredNumbers = ArrayList()
			for (number in numbers) {
				if (UiUtils.containsQuery(number.value, enteredValue) || UiUtils.containsQuery(number.description, enteredValue)) {
					filteredNumbers.add(number)
				}
			}

			hint = R.string.found_by_mask
		}

		showNumbers(filteredNumbers)
		binding.hint.setText(hint)
	}

	/**
	 * The action row shows only while the input is blank and the clear icon only while it is not,
	 * and both need the form enabled. The next buttons enable when the value matches any one
	 * pattern.
	 */
	private fun updateButtons() {
		val value = inputText
		val empty = value.isBlank()

		ViewUtils.setVisibleOrGone(empty && isEnabled, binding.actions)
		ViewUtils.setVisibleOrGone(!empty && isEnabled, clearView)

		// Example: "+79001234567" passes the first branch, and a 16-digit value starting with 5
		// passes the second. A 20-digit value starting 426 fails the second branch through the
		// lookahead but passes the fourth.
		val pattern = Pattern.compile("(^[+]?7[0-9]{10}\$)|" +
				"(^(?!423|426|40817|40820)[245][0-9]{15,18}\$)|" +
				"(^[136][0-9]{19}\$)|" +
				"(^(423|426)[0-9]{17}\$)|" +
				"(^(40817|40820)[0-9]{15}\$)"
		)
		val isValid = pattern.matcher(value).matches()

		keyboardNextButton.isEnabled = isValid
		nextButton.isEnabled = isValid
	}

	/**
	 * Requests focus on the next frame only when the two lengths are equal.
	 */
	private fun focusIfEqual(start: Int, position: Int) {
		if (start == position) {
			unifiedInput.post(unifiedInput::requestFocus)
		}
	}

	/**
	 * Keeps the NFC icon's activated state in step with the reader, and that state decides what
	 * the next icon tap does.
	 */
	inner class NfcStateListener : EnabledListener {
		override fun onNfcDisconnected() {
			nfcView.isActivated = false
		}

		override fun onNfcAvailabilityChanged(enabled: Boolean) {
			nfcView.isActivated = enabled
			if (enabled) {
				showDialog(R.string.nfc_enabled)
			}
		}
	}

	inner class ReaderCallback : Observer<StateText?> {
		override fun onCardRead(nfcStateText: StateText?) {
			// The "NFC enabled" prompt is dismissed before the read is handled, whether or not the read
			// succeeded.
			if (dialog != null) {
				dialog!!.dismiss()
			}
			onNfcRead(nfcStateText)
		}

		/**
		 * Only shows the can't-read dialog.
		 */
		override fun onReadError(error: String?) {
			showDialog(R.string.nfc_can_not_read)
		}
	}

	/**
	 * Rejects a whole insertion if any inserted character is forbidden, so typing or pasting
	 * "12$3" adds nothing. Returning null keeps the input as typed.
	 */
	class ForbiddenCharFilter : InputFilter {
		private val forbiddenChars = listOf('\'', '\"', '?', '$')

		override fun filter(
			source: CharSequence?,
			start: Int,
			end: Int,
			dest: Spanned?,
			dstart: Int,
			dend: Int
		): CharSequence? {
			for (i in start until end) {
				if (forbiddenChars.contains(source?.get(i))) {
					return ""
				}
			}

			return null
		}
	}

	inner class MaskTextWatcher : SimpleTextWatcher() {
		private val phoneFormatter = PhoneFormatter()
		private val amountFormatter = PhoneFormatter()

		/**
		 * Filters the list first, then either treats the text as free text or derives a mask from
		 * its digits. It ends by updating the buttons.
		 */
		override fun afterTextChanged(s: Editable) {
			if (hasMask) {
				val unmasked = unifiedInput.unmaskedText
				updateList(unmasked)
			} else {
				updateList(s.toString())
			}

			// Unmasked text with letters or other symbols is free text, so only the buttons are
			// updated.
			if (unifiedInput.mask == null) {
				for (i in s.indices) {
					if (s[i] !in "0123456789+- ()") {
						updateButtons()
						return
					}
				}
			}

			val numberBuilder = StringBuilder()
			for (i in s.indices) {
				if (s[i].isDigit()) {
					numberBuilder.append(s[i])
				}
			}

			val number = numberBuilder.toString()

			// Once every digit is erased, the mask is removed and the default filters return.
			if (number.isEmpty() && unifiedInput.mask != null) {
				unifiedInput.setMask(null)

				unifiedInput.setEnteredValue("")
				unifiedInput.filters = arrayOf<InputFilter>(
					InputFilter.LengthFilter(20),
					ForbiddenCharFilter()
				)
			}

			if (number.isNotEmpty()) {
				val phoneMask = phoneFormatter.maskFor(number)
				val amountMask = amountFormatter.valueFor(number)

				// Keeps only digits and phone punctuation. If the result equals s in length, no
				// characters were dropped.
				val originalBuilder = StringBuilder()
				for (i in s.indices) {
					if (s[i] in "0123456789+- ()") {
						originalBuilder.append(s[i])
					}
				}

				val numberWithoutPhoneMask = originalBuilder.toString()

				if (phoneMask != null) {
					// When the new mask has the same size as the current one, only the value is
					// refreshed, and only if the formatter changed it.
					if (unifiedInput.mask != null && phoneMask.length == unifiedInput.mask.size()) {
						if (amountMask != number) {
							unifiedInput.setEnteredValue(amountMask)
							unifiedInput.post(unifiedInput::requestFocus)
						}
					} else {
						// For a new or resized mask, the length filter is dropped and the mask
						// applied. Focus is kept if no characters were stripped.
						unifiedInput.filters = arrayOf<InputFilter>(
							ForbiddenCharFilter()
						)

						unifiedInput.setMask(phoneMask, amountMask)
						focusIfEqual(numberWithoutPhoneMask.length, s.length)
					}
				}
			}

			updateButtons()
		}

		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		}
	}

	/**
	 * Loads phone contacts off the main thread, with the progress from setHostProgress shown while
	 * it runs.
	 */
	class ContactsLoadTask(
		private val phoneHelper: PhoneNumberHelper,
		form: UnifiedInputStepForm
	) : TaskBase<UnifiedInputStepForm, Unit, List<UnifiedNumber>>(form) {
		override fun onStarted(form: UnifiedInputStepForm) {
			form.progress.show()
		}

		override fun onFinished(form: UnifiedInputStepForm) {
			form.progress.hide()
		}

		override fun runInBackground(vararg params: Unit): List<UnifiedNumber> {
			val result = ArrayList<UnifiedNumber>()
			val projection = arrayOf(
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
				ContactsContract.CommonDataKinds.Phone.NUMBER
			)
			// Selects only phone rows that have a number, sorted by name ignoring case.
			val selection = ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = ? AND " + ContactsContract.CommonDataKinds.Phone.NUMBER + " IS NOT NULL"
			val selectionArgs =
				arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
			val sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE NOCASE ASC"

			phoneHelper.resolver.query(
				ContactsContract.Data.CONTENT_URI,
				projection,
				selection,
				selectionArgs, sortOrder
			)?.use { cur ->
				while (cur.moveToNext()) {
					// A missing column yields an empty string instead of a value.
					val photoUriIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
					val nameIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
					val numberIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

					val photoUri = if (photoUriIndex != -1) cur.getString(photoUriIndex) else ""
					val name = if (nameIndex != -1) cur.getString(nameIndex) else ""
					val number = if (numberIndex != -1) {
						val rawNumber = cur.getString(numberIndex)
						// Strips characters matching NUMBER_CLEANUP before normalizing.
						rawNumber.replace(PhonePatterns.NUMBER_CLEANUP, "")
					} else {
						""
					}

					// A photo that fails to load is logged and leaves the contact without a
					// bitmap.
					var bitmap: Bitmap? = null
					if (photoUri != null) {
						try {
							bitmap = phoneHelper.resolver.openInputStream(
								Uri.parse(
									photoUri
								)
							)?.use { stream ->
								BitmapFactory.decodeStream(stream)
							}
						} catch (e: Exception) {
							Log.e("ContactListProvider", "Error loading contact photo: " + e.message)
						}
					}

					val normalizedNumber = PhoneNumberHelper.normalizePhone(number)
					// Numbers that fail normalization are skipped.
					if (normalizedNumber != null) {
						result.add(UnifiedNumber(normalizedNumber, name, bitmap, RecipientKind.PHONE))
					}
				}
			}

			return result
		}

		override fun onResult(unifiedInputStepForm: UnifiedInputStepForm, result: List<UnifiedNumber>) {
			// Prepended, so contacts come before entries already in the list.
			unifiedInputStepForm.numbers.addAll(0, result)
			unifiedInputStepForm.showNumbers(unifiedInputStepForm.numbers)
		}
	}
}
