/*
 * Hosts the product liability tutorial in a ViewPager2 inside a styled dialog and turns view-model
 * events into paging and closing. onCreateView binds the Koin-provided view model. onViewCreated
 * then builds the pager before subscribing to the three events. The pager reports page changes to
 * the view model, which decides whether a next tap advances the pager or sends the continue event.
 * The dialog only reacts to those events and holds no page state of its own.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAvpProductLiabilityBinding
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * onContinueClick is optional and runs only on the continue path from the last page, not when the
 * dialog is closed through cancel.
 */
class ProductLiabilityDialog(
    private val onContinueClick: (() -> Unit)? = null
) : DialogFragment() {

    private val productLiabilityViewModel: ProductLiabilityViewModel by viewModel()

    override fun show(manager: FragmentManager, tag: String?) {
        setStyle(STYLE_NORMAL, R.style.AvpCustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogAvpProductLiabilityBinding
            .inflate(inflater, container, false)

        binding.viewModel = productLiabilityViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewPager()
        subscribeToEvents()
    }

    private fun setViewPager() {
        val viewPager = view!!.findViewById<ViewPager2>(R.id.vp_avp_container)
        viewPager.apply {
            adapter = ProductLiabilityPagerAdapter(
                productLiabilityViewModel.productLiabilityPages
            )
            // Registering the view model's callback keeps its page index in step with swipes as
            // well as taps, and the next-or-continue decision depends on that index.
            registerOnPageChangeCallback(productLiabilityViewModel.onPageChangeListener)
        }

        view!!.findViewById<PageIndicatorView>(R.id.vp_indicator)
            .setViewPager(viewPager)
        viewPager.setCurrentItem(0)
    }

    private fun subscribeToEvents() {
        subscribeToNextClickedEvent()
        subscribeToContinueClickedEvent()
        subscribeToDismissClickEvent()
    }

    private fun subscribeToNextClickedEvent() {
        productLiabilityViewModel.onNextClickedEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver {
                // Advances by exactly one page. The view model sends this event only when the
                // current index is not the last page, so the pager is never pushed past the end.
                updateViewPagerPosition()
            }
        )
    }

    private fun subscribeToContinueClickedEvent() {
        productLiabilityViewModel.onContinueClickedEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver {
                // The caller's callback runs before the dialog closes. The pager is then put back
                // on page 0 so a later show of the same instance starts from the beginning.
                onContinueClick?.invoke()
                dismiss()
                view!!.findViewById<ViewPager2>(R.id.vp_avp_container)
                    .setCurrentItem(0)
            }
        )
    }

    private fun subscribeToDismissClickEvent() {
        productLiabilityViewModel.onDismissClickedEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver {
                // Same reset as the continue path, but done before dismissing and without calling
                // onContinueClick.
                view!!.findViewById<ViewPager2>(R.id.vp_avp_container)
                    .setCurrentItem(0)
                dismiss()
            }
        )
    }

    private fun updateViewPagerPosition() {
        val viewPager = view!!.findViewById<ViewPager2>(R.id.vp_avp_container)
        // Example: on page 1 a next tap moves to page 2, and the pager then reports
        // onPageSelected(2) back to the view model.
        viewPager.setCurrentItem(viewPager.currentItem + 1)
    }
}
