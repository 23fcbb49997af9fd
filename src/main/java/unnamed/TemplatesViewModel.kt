package unnamed

import androidx.lifecycle.MutableLiveData

import com.welrotec.dbo.client.protocol.PageMto

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext

import ru.belnovia.dbo.client.protocol.template.GetTemplateListRequest
import ru.belnovia.dbo.client.protocol.template.GetTemplateListResponse

/**
 * The payment templates list: loads the templates as soon as it is constructed and again on
 * [reload]; failures are shown on the screen through [errorHandler].
 */
class TemplatesViewModel : BaseViewModel(0) {

    @TypedExtraAnnotation
    lateinit var messenger: Messenger

    val state = MutableLiveData(TemplatesState(null, false))

    val errorHandler = TemplatesExceptionHandler()

    init {
        InjectionHelper.injectInstance(this, TemplatesViewModel::class.java, this)
        reload()
    }

    fun reload() {
        launchInScope(CoroutineExceptionHandler { _, error -> errorHandler.onError(error) }) {
            TemplatesUpdateTask(this@TemplatesViewModel).run()
        }
    }

    companion object {

        /**
         * The first page of templates, fetched off the main thread.
         */
        suspend fun loadTemplates(viewModel: TemplatesViewModel): Any =
            withContext(viewModel.ioDispatcher) {
                viewModel.messenger.sendAndWait<GetTemplateListResponse>(GetTemplateListRequest(null, PageMto(0, PAGE_SIZE)), CachedEntry())
            }

        const val PAGE_SIZE = 100
    }
}
