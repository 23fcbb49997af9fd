/*
 * Refreshes TemplatesViewModel state in steps. It first marks loading while keeping the current
 * templates, then fetches the list through dispatch. On success it stores the list; on failure it
 * reports the error and sets templates to null. Loading is cleared at the end in both cases.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ru.belnovia.dbo.client.protocol.template.GetTemplateListResponse

class TemplatesUpdateTask(private val viewModel: TemplatesViewModel) {

    suspend fun run() {
        // Each update goes through let, so a null state is never replaced and stays null through
        // every step.
        viewModel.state.value = (viewModel.state.value?.let { TemplatesState(it.templates, true) })
        try {
            val templates = suspendCoroutineUninterceptedOrReturn<Any?> { TemplatesViewModel.dispatch(viewModel, it) } as GetTemplateListResponse
            val list = templates.templates.toList()
            viewModel.state.value = (viewModel.state.value?.let { TemplatesState(list, it.loading) })
        } catch (e: Exception) {
            viewModel.store.onError(e)
            // The loading flag is kept here; the final step clears it.
            viewModel.state.value = (viewModel.state.value?.let { TemplatesState(null, it.loading) })
        }
        viewModel.state.value = (viewModel.state.value?.let { TemplatesState(it.templates, false) })
    }
}
