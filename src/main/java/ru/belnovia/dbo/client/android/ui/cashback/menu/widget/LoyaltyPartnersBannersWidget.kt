/*
 * Shows partner banners in a view pager with an indicator and moves them forward on a repeating
 * timer that runs on the main looper. setPartners shows a text message for null or empty input.
 * Otherwise it rebuilds the pager adapter with only the partners that have a banner reference, and
 * starts the timer when there is more than one page. The timer's ticks and the touch listener
 * share the timer and the adapter field, and releasing a touch restarts the countdown.
 * onReleaseResources stops the timer.
 */
package ru.belnovia.dbo.client.android.ui.cashback.menu.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StringRes
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.support.widget.BaseActivityWidget
import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto
import unnamed.CashbackPartnersBannersViewBinding
import unnamed.PartnerCategoryItem
import unnamed.RepeatingTimer
import unnamed.TickListener

/**
 * Виджет с публикуемыми баннерами программ лояльности
 */
class LoyaltyPartnersBannersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseActivityWidget(context, attrs, defStyleAttr) {

    val binding = CashbackPartnersBannersViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Ticks every autoSlideDelay (10 seconds) on the main looper, so autoSlide changes the pager
     * on the UI thread.
     */
    val autoScrollTimer = RepeatingTimer(AutoSlideTask(), autoSlideDelay, Looper.getMainLooper())
    val touchListener = BannerTouchListener()
    var adapter = PartnerCategoryItem(touchListener)

    init {
        val viewPager = binding.viewPager
        if (viewPager.adapter != null) {
            viewPager.adapter = null
        }
        adapter = PartnerCategoryItem(touchListener)
        viewPager.adapter = adapter
        binding.indicator.setupWithViewPager(viewPager, true)
    }

    override fun onReleaseResources() {
        autoScrollTimer.stop()
    }

    fun setPartners(partners: List<PartnerCategoryMto>?) {
        if (partners == null) {
            showMessage(R.string.cashback_partner_error_action_panel_widget_error_message)
        } else if (partners.isEmpty()) {
            showMessage(R.string.cashback_partner_not_found_message)
        } else {
            // Hides any message that an earlier showMessage call left visible.
            binding.tvBanners.visibility = View.GONE
            val viewPager = binding.viewPager
            if (viewPager.adapter != null) {
                viewPager.adapter = null
            }
            adapter = PartnerCategoryItem(touchListener)
            viewPager.adapter = adapter
            // If every partner lacks a bannerReference, the adapter gets an empty list and no
            // message is shown, because tvBanners stays hidden.
            val partnersToShow = partners.filter { it.bannerReference != null }

            adapter.setData(partnersToShow)
            // The timer is stopped before it may restart, so repeated calls never stack ticks. A
            // single banner stays still.
            autoScrollTimer.stop()
            if (adapter.count > 1) {
                autoScrollTimer.start()
            }
        }
    }

    private fun autoSlide() {
        with(binding.viewPager) {
            // The modulo wraps back to the first page: with 3 pages, item 2 goes to (2+1)%3 = 0.
            val nextPosition = (currentItem + 1) % this@LoyaltyPartnersBannersWidget.adapter.count
            setCurrentItem(nextPosition, true)
        }
    }

    /**
     * Stops the timer and empties the adapter, so no old banners stay behind the message text.
     */
    fun showMessage(@StringRes messageId: Int) = with(binding) {
        tvBanners.text = tvBanners.context.getString(messageId)
        tvBanners.visibility = View.VISIBLE
        autoScrollTimer.stop()
        adapter.setData(emptyList())
    }

    /**
     * При нажатии на слайдер перезапускаем таймер
     */
    inner class BannerTouchListener : View.OnTouchListener {

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val action = motionEvent.action
            // Only the release of a touch restarts the countdown, so a banner the user just
            // touched stays for a full delay.
            if (action == MotionEvent.ACTION_UP) {
                view.performClick()
                autoScrollTimer.stop()
                if (adapter.count > 1) {
                    autoScrollTimer.start()
                }
            }
            // Returning false leaves the event unconsumed, so the view still handles it, for
            // example swipes.
            return false
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
        private const val autoSlideDelay = 10000L
    }

    inner class AutoSlideTask : TickListener {

        override fun onTick() {
            autoSlide()
        }
    }
}
