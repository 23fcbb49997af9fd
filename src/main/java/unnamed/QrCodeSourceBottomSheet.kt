/*
 * Shows a bottom sheet with two buttons that start a barcode scan, one through CameraBarcodeAction
 * and one through StorageBarcodeAction. onViewCreated creates the PermissionManager and both
 * actions. launchScanner then registers each action with that manager and with the activity result
 * registry under its own request code. onActivityResult and onRequestPermissionsResult forward
 * results to them, and each action is given scanResultListener and doOnFinish, which dismisses the
 * sheet.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView

class QrCodeSourceBottomSheet : BottomSheetDialogFragment() {

  val viewContextHolder: PermissionDelegate = BindingHolder(this)

  private val binding: SelectQrCodeSourceBottomSheetBinding by viewBinding {
    val view = layoutInflater.inflate(2131558796, null, false)
    // id holds the ID being looked up, so the exception below names the first button that is
    // missing.
    var id = 2131361980
    val qrScannerButton = ViewFinder.findViewByIdRecursive(2131361980, view) as CustomStateTextView?
    if (qrScannerButton != null) {
      id = 2131362772
      val nfcScannerButton = ViewFinder.findViewByIdRecursive(2131362772, view) as CustomStateTextView?
      if (nfcScannerButton != null) {
        return@viewBinding SelectQrCodeSourceBottomSheetBinding(view as LinearLayout, qrScannerButton, nfcScannerButton)
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  lateinit var permissionManager: PermissionManager
  lateinit var scanResultListener: BarcodeResultListener
  lateinit var cameraBarcodeAction: CameraBarcodeAction
  lateinit var storageBarcodeAction: StorageBarcodeAction

  /**
   * The registry routes each result by the request code that launchScanner registered for it.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    activityResultRegistry.dispatchResult(requestCode, resultCode, data)
  }

  @ActivityResultInject
  private lateinit var activityResultRegistry: ActivityResultRegistry

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    InjectionHelper.injectInstance(this, QrCodeSourceBottomSheet::class.java, this)
    // These click lambdas read the action fields only when clicked, which is after the assignments
    // below.
    binding.qrScannerButton.setOnClickListener { cameraBarcodeAction.execute() }
    binding.nfcScannerButton.setOnClickListener { storageBarcodeAction.execute() }
    // Must exist before launchScanner, which registers each scanner with it.
    permissionManager = PermissionManager(BindingHolder(this))
    //Регистрируем источники сканирования, каждый со своим кодом запроса
    cameraBarcodeAction = CameraBarcodeAction(requireContext(), scanResultListener, ::doOnFinish)
    // The two request codes differ, so the registry can route each result to its own scanner.
    launchScanner(cameraBarcodeAction, 123098)
    storageBarcodeAction = StorageBarcodeAction(requireContext(), scanResultListener, ::doOnFinish)
    launchScanner(storageBarcodeAction, 123099)
  }

  fun launchScanner(scanner: ScannerBase, requestCode: Int) {
    //Также подключаем к обработке разрешений
    permissionManager.register(scanner)

    //Теперь мы можем непосредственно выполнить инициализацию, указав уникальный идентификатор запроса
    scanner.setup(activityResultRegistry.startForResultContext, requestCode)
    // Registered under the same code passed to setup, so onActivityResult reaches this scanner
    // only for its own requests.
    activityResultRegistry.register(requestCode, scanner)
  }

  /**
   * Passed to both actions as their finish callback.
   */
  private fun doOnFinish() {
    dismiss()
  }

  /**
   * The sheet's theme, applied when the dialog is created.
   */
  fun setStyleRes(styleRes: Int) {
    // DialogFragment applies this style only if it is set before the dialog is created;
    // STYLE_NORMAL keeps the standard dialog frame.
    setStyle(STYLE_NORMAL, styleRes)
  }

  companion object
}
