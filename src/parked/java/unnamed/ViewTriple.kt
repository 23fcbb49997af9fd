package unnamed

import android.view.View

/**
 * Three views of a cell kept together (e.g. the expand icon, the card it opens and the title).
 */
class ViewTriple {
    var first: View? = null
    var second: View? = null
    var third: View? = null
}
