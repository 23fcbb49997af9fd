/*
 * Hooks an action to a refresh layout's pull gesture, clearing the layout's spinner before the
 * action runs.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull on the layout runs the action; the layout's own spinner is stopped at once, the screen
 * shows the reload itself.
 */
fun setOnRefreshAction(action: () -> Unit, refresh: SwipeRefreshLayout) {
    refresh.setOnRefreshListener {
        refresh.isRefreshing = false
        action()
    }
}
