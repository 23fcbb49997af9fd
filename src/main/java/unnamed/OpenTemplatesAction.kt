/*
 * Starts TemplatesActivity through a new launcher on each execute, with no extras added.
 */
package unnamed

import android.content.Context

import ru.belnovia.dbo.client.android.ui.payments.templates.TemplatesActivity

/**
 * Opens the payment templates screen; always available.
 */
class OpenTemplatesAction(private val context: Context) : Action2 {

    /**
     * Availability never depends on any state.
     */
    override fun isAvailable(): Boolean = true

    override fun execute() {
        ActivityLauncher2(context, TemplatesActivity::class.java).start()
    }
}
