/*
 * A screen whose whole view is the root of a discounts layout binding.
 */
package ru.belnovia.dbo.client.android.ui.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import unnamed.DiscountsAuthFragmentBinding
import unnamed.Screen
import unnamed.viewBinding

class DiscountsFragment : Screen() {
    private val binding by viewBinding {
        DiscountsAuthFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the inflater and container arguments and returns the root of the binding built by
     * the delegate above.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {
        fun getInstance() = DiscountsFragment()
    }
}
