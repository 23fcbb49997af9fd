package unnamed

import ru.belnovia.dbo.client.protocol.template.GetTemplateListResponse

class TemplatesUpdateTask(private val viewModel: TemplatesViewModel) {

    suspend fun run() {
        // Current templates stay visible while the progress flag is set; no update happens while
        // the state is still null.
        viewModel.state.set(viewModel.state.get()?.let { TemplatesState(it.templates, true) })
        try {
            val templates = TemplatesViewModel.loadTemplates(viewModel) as GetTemplateListResponse
            val list = templates.templates.M()
            viewModel.state.set(viewModel.state.get()?.let { TemplatesState(list, it.isProgress) })
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
            // On failure the templates are cleared but the progress flag is kept; the last step
            // clears it.
            viewModel.state.set(viewModel.state.get()?.let { TemplatesState(null, it.isProgress) })
        }
        // This runs after both success and failure, so progress always ends.
        viewModel.state.set(viewModel.state.get()?.let { TemplatesState(it.templates, false) })
    }
}
