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
        stepForm.operationProcess = operationProcess
        stepForm.stageErrors = errors
        stepForm.operationEventHolder = eventHolder
        stepForm.setHostProgress(progress)

        // The double-bang throws if no pending action is marked default, so one must exist before
        // the view is built.
        val defaultAction = pendingActions.find { it.second.isDefault }!!
        stepForm.setAction(defaultAction.first, defaultAction.second.label, clickListener)

        return stepForm.also {
            // Bind the encrypted PIN field to the form's string holder
            val pinField = items.first { field -> field.meta.hint == "pinEncrypted" } as ParameterMetaField<String>
            val binder = FieldBinder(it)
            binder.holder(StringHolder::class.java)
            binder.bind("value", pinField)
            it.binding = binder.build()
        }.let {
            val scrollView: ScrollView = ObservableScrollView(context)
            // Stretches the form to the viewport height when its content is shorter.
            scrollView.isFillViewport = true
            // -1 is MATCH_PARENT for both width and height.
            scrollView.addView(it, FrameLayout.LayoutParams(-1, -1))
            scrollView as View
        }
    }
}
