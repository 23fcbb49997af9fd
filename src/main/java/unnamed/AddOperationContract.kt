/*
 * Builds the add-to-basket invocation from the basket id and the current operationIds, and starts
 * it for a result from the host that setup stored. onResult then clears the ids, but only for its
 * own request code and a success.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity
import ru.belnovia.dbo.client.protocol.payment.basket.AddOperationsToPaymentBasketOperation
import ru.belnovia.dbo.client.protocol.transaction.StringsMto

/**
 * Starts the operation that adds the checked operations ([operationIds]) to the basket, for a
 * result under the request code the registry gave it; once they are added the ids are dropped.
 */
class AddOperationContract(private val context: Context, private val paymentBasketId: String) : IdentifiedView {

    private var host: Entity? = null

    var requestCode = 0
        private set

    var operationIds: List<String> = emptyList()

    override fun setup(host: Entity, requestCode: Int) {
        this.host = host
        this.requestCode = requestCode
    }

    fun launch() {
        val invocation = AddOperationsToPaymentBasketOperation.create(paymentBasketId, StringsMto(operationIds.toTypedArray()))
        // setup must run before launch; without a host, checkNotNull throws IllegalStateException
        // "not registered".
        AspectExecuteOperationActivity.Launcher().launchForResult(checkNotNull(host) { "not registered" }, invocation, requestCode, arrayOf<Aspect>())
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed run, or a result for another code, leaves the ids as they were, so
        // a later launch sends them again.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            operationIds = emptyList()
        }
    }
}
