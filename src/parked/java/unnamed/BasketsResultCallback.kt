package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity
import com.welrotec.dbo.client.protocol.operation.OperationInvocation

/**
 * Starts the baskets screen's operations (create, edit) for a result under the request code the
 * registry gave it. A completed operation marks the baskets screen's own result as OK, so the
 * screen that opened it knows the baskets have changed.
 */
class BasketsResultCallback(private val context: Context) : IdentifiedView {

    private var host: Entity? = null

    var requestCode = 0
        private set

    override fun setup(host: Entity, requestCode: Int) {
        this.host = host
        this.requestCode = requestCode
    }

    fun launch(invocation: OperationInvocation) {
        AspectExecuteOperationActivity.Launcher().launchForResult(checkNotNull(host) { "not registered" }, invocation, requestCode, arrayOf<Aspect>())
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            (context as? Activity)?.setResult(Activity.RESULT_OK)
        }
    }
}
