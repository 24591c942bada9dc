/*
 * Holds the paging state of the product liability tutorial and exposes the button text and
 * one-shot events for the dialog. The pager's callback updates currentPageIndex and
 * nextButtonText. The public click handlers send the events the dialog observes.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

class ProductLiabilityViewModel(
    private val viewMapper: ProductLiabilityViewMapper
) : ViewModel() {

    /**
     * Written only by onPageSelected, so it holds the last position the pager reported, starting
     * at 0.
     */
    private var currentPageIndex: Int = 0

    var productLiabilityPages: List<ProductLiabilityPage> = ProductLiabilityPage.values().toMutableList()

    val nextButtonText = MutableLiveData(viewMapper.nextButtonTitle)
    val onNextClickedEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    val onContinueClickedEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    val onDismissClickedEvent: MutableLiveEvent<Unit> = MutableLiveEvent()

    val onPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Show the continue title on the last page
            when (position) {
                // Example: moving to index 3 shows the continue title, and moving back to index 2
                // restores the next title.
                PAGE_THREE -> nextButtonText.value = viewMapper.continueButtonTitle
                else -> nextButtonText.value = viewMapper.nextButtonTitle
            }
            currentPageIndex = position
        }
    }

    fun onNextClicked() {
        // At index 3 a tap sends the continue event instead of advancing, because the four-entry
        // page list has no later page.
        when (currentPageIndex) {
            PAGE_THREE -> onContinueClickedEvent.sendEvent(Unit)
            else -> onNextClickedEvent.sendEvent(Unit)
        }
    }

    fun onCancelClicked() {
        onDismissClickedEvent.sendEvent(Unit)
    }

    companion object {
        const val PAGE_THREE = 3
    }
}
