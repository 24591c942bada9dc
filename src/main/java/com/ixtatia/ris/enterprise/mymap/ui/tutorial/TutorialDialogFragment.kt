/*
 * Shows the tutorial pages in a styled dialog and turns the view model's click events into page
 * moves or dismissal. onCreateView binds the view model to the layout first, and onViewCreated
 * then builds the pager and subscribes to the events. The page change callback sends each selected
 * position back to the view model, which uses it to set button texts and to decide which event a
 * click sends.
 */
package com.ixtatia.ris.enterprise.mymap.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentTutorialDialogBinding
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView
import org.koin.android.viewmodel.ext.android.viewModel

class TutorialDialogFragment : DialogFragment() {

    private val tutorialDialogViewModel: TutorialDialogViewModel by viewModel()

    override fun show(manager: FragmentManager, tag: String?) {
        // The style must be set before the dialog is created, so it is set here, ahead of
        // super.show.
        setStyle(STYLE_NORMAL, R.style.CustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTutorialDialogBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = tutorialDialogViewModel
            // Without a lifecycle owner, the LiveData bound in the layout, such as the button
            // texts, would not be observed and the views would not update.
            lifecycleOwner = this@TutorialDialogFragment
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewPager()
        subscribeToEvents()
    }

    private fun setViewPager() {
        requireView().findViewById<ViewPager2>(R.id.vp_container).run {
            adapter = TutorialPagerAdapter(tutorialDialogViewModel.getTutorialPages())
            // The view model learns the current page only through this callback. Click handling
            // depends on it.
            registerOnPageChangeCallback(tutorialDialogViewModel.onPageChangeListener)
            requireView().findViewById<PageIndicatorView>(R.id.vp_indicator).setViewPager(this)
            // Starts on position 0, matching the view model's starting index PAGE_FIRST.
            setCurrentItem(0)
        }
    }

    private fun subscribeToEvents() {
        subscribeToNextClickedEvent()
        subscribeToDismissClickEvent()
        subscribeToPreviousClickEvent()
    }

    private fun subscribeToDismissClickEvent() {
        // Observing with viewLifecycleOwner ends these subscriptions when the dialog's view is
        // destroyed.
        tutorialDialogViewModel.onDismissClickedEvent.observe(viewLifecycleOwner, LiveEventObserver {
            dismiss()
        })
    }

    private fun subscribeToNextClickedEvent() {
        tutorialDialogViewModel.onNextClickedEvent.observe(viewLifecycleOwner, LiveEventObserver {
            // The view model sends this event only from the first page, so in practice this moves
            // from position 0 to 1.
            requireView().findViewById<ViewPager2>(R.id.vp_container).setCurrentItem(
                requireView().findViewById<ViewPager2>(R.id.vp_container).currentItem + 1
            )
        })
    }

    private fun subscribeToPreviousClickEvent() {
        tutorialDialogViewModel.onPreviousClickedEvent.observe(viewLifecycleOwner, LiveEventObserver {
            // Sent only from the second page, so this moves from position 1 back to 0.
            requireView().findViewById<ViewPager2>(R.id.vp_container).setCurrentItem(
                requireView().findViewById<ViewPager2>(R.id.vp_container).currentItem - 1
            )
        })
    }
}
