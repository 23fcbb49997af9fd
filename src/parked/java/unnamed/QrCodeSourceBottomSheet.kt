package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView

/**
 * Bottom sheet that lets the user pick a QR or an NFC scanner and closes itself once either one
 * finishes.
 */
class QrCodeSourceBottomSheet : BottomSheetDialogFragment() {

  val viewContextHolder: PermissionDelegate = PermissionDelegate(this)

  private val binding: SelectQrCodeSourceBottomSheetBinding by viewBinding {
    val view = layoutInflater.inflate(2131558796, null, false)
    // id follows the last lookup, so the exception names the view that was missing.
    var id = 2131361980
    val qrScannerButton = BindingUtils.findChildViewById(2131361980, view) as CustomStateTextView?
    if (qrScannerButton != null) {
      id = 2131362772
      val nfcScannerButton = BindingUtils.findChildViewById(2131362772, view) as CustomStateTextView?
      if (nfcScannerButton != null) {
        // The root is cast to LinearLayout, so the layout root has to stay a LinearLayout.
        return@viewBinding SelectQrCodeSourceBottomSheetBinding(view as LinearLayout, qrScannerButton, nfcScannerButton)
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  lateinit var permissionManager: PermissionManager
  lateinit var scanResultListener: BarcodeResultListener
  lateinit var qrScanner: QrScannerView
  lateinit var nfcScanner: NfcScannerView

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    activityResultRegistry.onActivityResult(requestCode, resultCode, data)
  }

  @InjectRegistry
  private lateinit var activityResultRegistry: ActivityResultDispatcher

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    InjectionHelper.inject<QrCodeSourceBottomSheet>(this, QrCodeSourceBottomSheet::class.java, this)
    binding.qrScannerButton.setOnClickListener { qrScanner.start() }
    binding.nfcScannerButton.setOnClickListener { nfcScanner.start() }
    // permissionManager has to be set before launchScanner, which adds contexts to it.
    permissionManager = PermissionManager(PermissionDelegate(this))
    //Регистрируем источники сканирования, каждый со своим кодом запроса
    qrScanner = QrScannerView(requireContext(), scanResultListener, ::doOnFinish)
    // The two request codes must differ, because activity results are routed back to a scanner by
    // its code.
    launchScanner(qrScanner, 123098)
    nfcScanner = NfcScannerView(requireContext(), scanResultListener, ::doOnFinish)
    launchScanner(nfcScanner, 123099)
  }

  fun launchScanner(scanner: ScannerBase, requestCode: Int) {
    // Each scanner gets its own PermissionContext, all sharing the one PermissionDelegate.
    val contextRegistry = PermissionContext(viewContextHolder)

    //Также подключаем к обработке разрешений
    permissionManager.addContext(contextRegistry)
    scanner.setContext(contextRegistry)

    //Теперь мы можем непосредственно выполнить инициализацию, указав уникальный идентификатор запроса
    scanner.setup(activityResultRegistry.registry, requestCode)
    activityResultRegistry.registerWithCode(requestCode, scanner)
  }

  private fun doOnFinish() {
    dismiss()
  }

  companion object
}
