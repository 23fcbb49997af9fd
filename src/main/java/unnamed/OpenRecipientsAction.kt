/*
 * Each execute builds a fresh ViewAction with the held context and 0 and runs it at once.
 */
package unnamed

import android.content.Context

/**
 * Opens the recipient search, where the payment details are filled in; always available.
 */
class OpenRecipientsAction(private val context: Context) : Action2 {

    override fun isAvailable(): Boolean = true

    override fun execute() {
        ViewAction(context, 0).execute()
    }
}
