/*
 * Maps the dialog's two buttons to actions that depend on which of the two pages is showing. The
 * pager callback keeps currentPageIndex in sync and swaps the button texts. The click handlers
 * read that index and send one of three one-shot events for the fragment to handle. Creating the
 * view model records the tutorial as shown.
 */
package com.ixtatia.ris.enterprise.mymap.ui.tutorial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper

class TutorialDialogViewModel(
    private val geofencingMapper: GeofencingMapper,
    geofencingHelper: GeofencingHelper
) : ViewModel() {

    val nextButtonText = MutableLiveData(geofencingMapper.tutorialNextButton)
    val skipButtonText = MutableLiveData(geofencingMapper.tutorialSkipButton)
    val onNextClickedEvent = MutableLiveEvent<Unit>()
    val onDismissClickedEvent = MutableLiveEvent<Unit>()
    val onPreviousClickedEvent = MutableLiveEvent<Unit>()
    /**
     * Changed only by onPageSelected. Any index other than 0 or 1 makes both click handlers do
     * nothing.
     */
    private var currentPageIndex = PAGE_FIRST

    init {
        // Runs at construction, so the tutorial counts as shown even if it is dismissed at once.
        geofencingHelper.setTutorialShown()
    }

    fun onNextClicked() {
        when (currentPageIndex) {
            // On page 1 the next button reads as "got it" and dismisses the dialog.
            PAGE_FIRST -> onNextClickedEvent.sendEvent(Unit)
            PAGE_SECOND -> onDismissClickedEvent.sendEvent(Unit)
        }
    }

    fun onSkipClicked() {
        when (currentPageIndex) {
            // On page 0 skip dismisses. On page 1 the same button reads as "previous" and goes
            // back one page.
            PAGE_FIRST -> onDismissClickedEvent.sendEvent(Unit)
            PAGE_SECOND -> onPreviousClickedEvent.sendEvent(Unit)
        }
    }

    val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                PAGE_FIRST -> {
                    nextButtonText.value = geofencingMapper.tutorialNextButton
                    skipButtonText.value = geofencingMapper.tutorialSkipButton
                }
                PAGE_SECOND -> {
                    nextButtonText.value = geofencingMapper.tutorialGotItButton
                    skipButtonText.value = geofencingMapper.tutorialPreviousButton
                }
            }
            currentPageIndex = position
        }
    }

    fun getTutorialPages(): List<TutorialPage> {
        // The list order sets the pager positions, so ONE must be at PAGE_FIRST and TWO at
        // PAGE_SECOND.
        return listOf(TutorialPage.ONE, TutorialPage.TWO)
    }

    companion object {
        const val PAGE_FIRST = 0
        const val PAGE_SECOND = 1
    }
}
