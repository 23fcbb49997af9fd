/*
 * Shows a security information page. The inflated binding's root becomes the fragment view, and
 * once that view exists its web view loads a fixed page.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class SecurityFragment : Screen() {

    private val binding by viewBinding { SecurityFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: LinearLayout = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webView.loadUrl2("https://www.bank.example/kiberbezopasnost")
    }
}
