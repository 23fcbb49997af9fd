/*
 * Builds the view for changing a card PIN. A step form is given the operation's process, stage
 * errors, event holder and host progress, plus a button for the default pending action. The
 * encrypted PIN field is bound to the form's string holder, and the form is wrapped in a scroll
 * view that fills the viewport.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView

import ru.belnovia.dbo.client.android.model.StringHolder
import ru.belnovia.dbo.client.android.ui.operation.pin.card.ChangeCardPinStepForm
import ru.belnovia.dbo.client.android.ui.view.ObservableScrollView

class ChangeCardPinScreen : OperationScreen() {

    override fun createView(): View {
        val context: Context = context

        val stepForm = ChangeCardPinStepForm(context)
        stepForm.operationProcess = contentTemplate
        stepForm.stageErrors = secondHandler
        stepForm.operationEventHolder = buttonSet
        stepForm.setHostProgress(firstHandler)

        // The `!!` throws if no pending action is marked default; when several are marked, the
        // first one wins.
        val defaultAction = pendingActions.find { it.second.isDefault }!!
        stepForm.setAction(defaultAction.first, defaultAction.second.label, clickListener)

        return stepForm.also {
            // Bind the encrypted PIN field to the form's string holder
            val pinField = pendingMessages.first { field -> field.parameterMeta.hint == "pinEncrypted" }
            val binder = BindingBuilder<StringHolder>(it)
            binder.setBeanClass(StringHolder::class.java)
            binder.bindPropertyAdapter("value", pinField)
            it.binding = binder.createBinding()
        }.let {
            val scrollView: ScrollView = ObservableScrollView(context)
            scrollView.isFillViewport = true
            // -1 is MATCH_PARENT, so the form fills the scroll view in both directions.
            scrollView.addView(it, FrameLayout.LayoutParams(-1, -1))
            scrollView as View
        }
    }
}
