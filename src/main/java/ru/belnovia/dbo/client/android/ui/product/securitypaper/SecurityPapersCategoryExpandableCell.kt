/*
 * A card cell that shows a titled group of security papers in a list, with an expand icon that
 * shows or hides the card. The constructor inflates the layout, stores the icon, card and title in
 * a ViewTriple, and connects the inner RecyclerView to a SecurityPaperAdapter. After that,
 * setTitle changes the title and the other setters only pass the account id, status listener and
 * paper list on to that adapter.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.divider.MaterialDividerItemDecoration

import me.zhanghai.android.materialprogressbar.R

import ru.belnovia.dbo.client.android.ui.support.DisableSwipeCustomRecyclerView
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto

import unnamed.TouchListener
import unnamed.ViewFinder
import unnamed.ViewTriple

internal class SecurityPapersCategoryExpandableCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTriple
    private val adapter: SecurityPaperAdapter

    /**
     * Starts as collapsed and is changed only by the icon click, so the first click always sets
     * the card to VISIBLE, whatever visibility the layout gave it.
     */
    private var expanded = false

    init {
        // The layout is inflated without attaching it, so that it can be added once, explicitly,
        // as a child of this FrameLayout.
        val root = LayoutInflater.from(context).inflate(2131558788, this, false).also {
            addView(it)
        }

        // Возвращает обязательное дочернее представление либо бросает исключение
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findViewByIdRecursive(id, root) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val expandIcon = requireChild<ImageView>(2131361922)
        val cardView = requireChild<CardView>(2131362186)
        val securityPaperList = requireChild<DisableSwipeCustomRecyclerView>(2131362624)
        val title = requireChild<CustomStateTextView>(R.id.title)

        // The click handler and setTitle read these slots back by cast, so second must stay the
        // card and third must stay the title, or those casts fail.
        this.binding = ViewTriple().apply {
            first = expandIcon
            second = cardView
            third = title
        }
        expandIcon.setOnClickListener {
            expanded = !expanded
            (binding.second as View).visibility = if (expanded) View.VISIBLE else View.GONE
        }

        // Настраиваем RecyclerView для работы с адаптером ниже
        with(securityPaperList) {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // The divider is not drawn after the last row, so the list ends without a trailing
            // line.
            val divider = MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply { isLastItemDecorated = false }
            addItemDecoration(divider)
        }
        this.adapter = SecurityPaperAdapter(context)
        securityPaperList.adapter = adapter


        // Поддержка смахивания элементов списка
        val swipeCallback = TouchListener()
        ItemTouchHelper(swipeCallback).attachToRecyclerView(securityPaperList)
    }

    fun setAccountId(accountId: String) {
        adapter.accountId = accountId
    }

    fun setTitle(title: String) {
        (binding.third as CustomStateTextView).text = title
    }

    /**
     * Обработчик нажатия на смену статуса бумаги.
     */
    fun setChangeStatusClickListener(listener: PaperActions.StatusChangeListener) {
        // The listener is kept on the adapter, so it covers rows submitted both before and after
        // this call.
        adapter.favoriteListener = listener
    }

    /**
     * Метод для установки списка бумаг на этот элемент
     */
    fun setData(data: List<SecurityPaperMto>) {
        adapter.submitList(data)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
