/*
 * Menu action that launches AspectExecuteOperationActivity with an EditAutoPaymentOperation built
 * from the auto payment id, passing the inherited pendingResult and requestCode and an empty
 * aspect array.
 */
package unnamed

import android.content.Context
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity
import ru.belnovia.dbo.client.protocol.user.EditAutoPaymentOperation

/**
 * The details screen's menu action that starts the operation changing the auto payment, for a
 * result under the request code the registry gave it; the screen reloads the details on RESULT_OK.
 */
class AutoPaymentDeleter(context: Context, private val autoPaymentId: String) : ActivityResultHandler3() {

    override fun execute() {
        AspectExecuteOperationActivity.Launcher().launchForResult(pendingResult, EditAutoPaymentOperation.create(autoPaymentId), requestCode, arrayOf<Aspect>())
    }

    /**
     * Always offered; the id is fixed at construction.
     */
    override fun isAvailable(): Boolean = true
}
