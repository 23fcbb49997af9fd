/*
 * Subclass of ActivityResultHandler3 whose execute launches the create-basket operation with no
 * aspects, using the superclass's pendingResult and requestCode. isAvailable always returns true.
 */
package unnamed

import android.content.Context
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity
import ru.belnovia.dbo.client.protocol.payment.basket.CreatePaymentBasketOperation

/**
 * The baskets screen's add action: starts the create-basket operation for a result under the
 * request code the registry gave it; the screen reloads its list on RESULT_OK.
 */
class BasketsResultCallback(context: Context) : ActivityResultHandler3() {

    override fun execute() {
        AspectExecuteOperationActivity.Launcher().launchForResult(pendingResult, CreatePaymentBasketOperation.create(), requestCode, arrayOf<Aspect>())
    }

    override fun isAvailable(): Boolean = true
}
