/*
 * Shows one advertising message in a bottom sheet dialog and reports its presence to
 * AdvertisementService. The message and its placement travel as fragment arguments built by
 * newInstance. onViewCreated injects the service, unpacks both values, registers the message as
 * displayed and fills in the title and HTML body. Dismissal, whether from the close action or
 * otherwise, calls removeAdvertising with the same id, place and message type, so the add and
 * remove calls stay paired. An inner show listener resizes the sheet once the dialog appears.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.html.HtmlTextView
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingTypeMto
import ru.belnovia.dbo.client.protocol.advertising.UserAdvertisingMessageMto

class AdvertisingSheet : BottomSheetDialogFragment() {

    /**
     * Inflated lazily from the fragment's layoutInflater; onCreateView returns its root, so the
     * same binding backs the views filled in onViewCreated.
     */
    private val binding: AdvertisingSheetBinding by viewBinding { AdvertisingSheetBinding.inflate(layoutInflater) }

    @TypedExtraAnnotation
    private lateinit var advertisementService: AdvertisementService

    lateinit var advertisingMessage: UserAdvertisingMessageMto
    lateinit var advertisingPlace: AdvertisingPlaceMto

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first: advertisementService is lateinit and is read by addAdvertising below.
        InjectionHelper.injectInstance(this, AdvertisingSheet::class.java, this)
        // Registered before the dialog appears so onShow can resize it; with no dialog the ?. call
        // sets nothing.
        dialog?.setOnShowListener(AdvertisingSheetOnShowListener())
        advertisingMessage = ArgumentsBuilder.unpackObject(this, ADVERTISING_MESSAGE_ARG) as UserAdvertisingMessageMto
        advertisingPlace = ArgumentsBuilder.unpackObject(this, ADVERTISING_PLACE_ARG) as AdvertisingPlaceMto

        advertisementService.addAdvertising(advertisingMessage.id, advertisingPlace, AdvertisingTypeMto.message)

        with(binding) {
            advertisingView.binding.let {
                it.advertisingTitle.text = advertisingMessage.title
                (it.advertisingMessage as HtmlTextView).setHtml(advertisingMessage.description)
            }
            advertisingView.setCloseAction { dismiss() }
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_Sngb_DialogFragment
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        advertisementService.removeAdvertising(advertisingMessage.id, advertisingPlace, AdvertisingTypeMto.message)
    }

    // Stretches the sheet to full height and opens it expanded.
    inner class AdvertisingSheetOnShowListener : DialogInterface.OnShowListener {

        override fun onShow(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(parentLayout)
            val layoutParams = parentLayout.layoutParams
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Assigning the params back makes the view lay out again with the new height.
            parentLayout.layoutParams = layoutParams
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        /**
         * Keys carry the class's full name as prefix, e.g.
         * unnamed.AdvertisingSheet.ADVERTISING_MESSAGE, and must match between newInstance and the
         * unpack calls.
         */
        val ADVERTISING_MESSAGE_ARG = AdvertisingSheet::class.java.name + ".ADVERTISING_MESSAGE"
        val ADVERTISING_PLACE_ARG = AdvertisingSheet::class.java.name + ".ADVERTISING_PLACE"

        fun newInstance(advertisingMessage: UserAdvertisingMessageMto, advertisingPlace: AdvertisingPlaceMto) = AdvertisingSheet().apply {
            arguments = ArgumentsBuilder().put(ADVERTISING_MESSAGE_ARG, advertisingMessage).put(ADVERTISING_PLACE_ARG, advertisingPlace).build()
        }
    }
}
