/*
 * Property delegate that creates a fragment's view binding on first read and then reuses it. When
 * the fragment's view lifecycle is destroyed the binding is dropped, so the next read builds a
 * fresh one for the next view.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holds a fragment's view binding for the life of its view.
 */
class ViewBindingProperty<F : Fragment, VB>(
    private val fragment: F,
    private val initializer: () -> VB
) : ReadOnlyProperty<F, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: F, property: KProperty<*>): VB {
        binding?.let { return it }
        val created = initializer()
        binding = created
        // The view's owner exists from onCreateView on; its destroy comes before the next view.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return created
    }
}
