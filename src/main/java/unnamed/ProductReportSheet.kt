/*
 * Shows product totals and an optional loyalty program in a bottom sheet. newInstance packs both
 * objects into the arguments bundle. onViewCreated injects dependencies, unpacks the objects and
 * either fills the report view or hides its content. A show listener sizes the sheet to the
 * display height minus the status bar and opens it expanded, and the report view's close action
 * dismisses the sheet.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.belnovia.dbo.client.android.R

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto
import ru.belnovia.dbo.client.protocol.product.ProductTotalsMto

class ProductReportSheet : BottomSheetDialogFragment() {

    private val binding by viewBinding {
        // The layout is inflated with a null parent, so the root gets no layout params from a
        // container, and onCreateView returns it as it is.
        ReportSheetBinding.bind(layoutInflater.inflate(R.layout.report_sheet, null, false))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InjectionHelper.injectInstance(this, ProductReportSheet::class.java, this)
        dialog?.setOnShowListener(BottomSheetShowListener())
        val product: ProductTotalsMto? = ArgumentsBuilder.unpackObject(this, productTotalsKey)
        val loyaltyProgram: LoyaltyProgramMto? = ArgumentsBuilder.unpackObject(this, loyaltyProgramKey)
        val reportView = binding.reportView
        // A null product comes from a missing argument or a null passed to newInstance, and it
        // hides the content instead of calling setup. loyaltyProgram may be null in either case.
        if (product != null) {
            reportView.setup(product, loyaltyProgram)
        } else {
            reportView.setContentVisibility(false)
        }
        binding.reportView.closeAction = Action { dismiss() }
    }

    companion object {

        val productTotalsKey = "${ProductReportSheet::class.java.name}.PRODUCT_TOTALS_KEY"
        val loyaltyProgramKey = "${ProductReportSheet::class.java.name}.LOYALTY_PROGRAM_KEY"

        fun newInstance(productTotals: ProductTotalsMto?, loyaltyProgram: LoyaltyProgramMto?) = ProductReportSheet().apply {
            arguments = ArgumentsBuilder().put(productTotalsKey, productTotals).put(loyaltyProgramKey, loyaltyProgram).build()
        }
    }

    // Stretches the sheet to the screen height minus the status bar and opens it expanded.
    private inner class BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val activity = this@ProductReportSheet.activity!!
            val coordinator = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(coordinator)
            val params = coordinator.layoutParams
            val window = DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }
            // For example, a 2000 px display with a 60 px status bar gives a 1940 px sheet. If the
            // layout params are null, the height assignment is skipped.
            params?.height = window.heightPixels - activity.statusBarHeight
            coordinator.layoutParams = params
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        private val Context.statusBarHeight: Int get() {
            // Looks up the platform dimension by name. A result of 0 means it was not found, so
            // the height falls back to 0 and the sheet takes the full display height.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if(resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }
    }
}
