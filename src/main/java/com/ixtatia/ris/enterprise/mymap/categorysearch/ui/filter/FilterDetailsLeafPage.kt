/*
 * Presents the charging-filter details as a leaf page whose layout is data-bound to the view
 * model, and whose save and cancel texts are shown only while edit mode is on. Edit mode is driven
 * by one-shot events from the view model, and the observer for them is attached only after a short
 * delay. Cancelling restores the saved filter state, then leaves edit mode after the same delay.
 * Events that arrive during that delay are ignored.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageFilterDetailsBinding
import com.ixtatia.ris.enterprise.mymap.recyclerview.ShadowGapItemDecorator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import org.koin.android.viewmodel.ext.android.viewModel

class FilterDetailsLeafPage : LeafPage() {

    private val filterDetailViewModel: FilterDetailViewModel by viewModel()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LeafPageFilterDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = filterDetailViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.itemList).addItemDecoration(ShadowGapItemDecorator(view.context))

        filterDetailViewModel.scrollBlocker.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let { scrollBlocker ->
                requireView().findViewById<RecyclerView>(R.id.itemList).suppressLayout(scrollBlocker)
            }
        })

        // Start observing the edit mode after a short delay
        view.postDelayed(
            {
                // Replaces any pending event with an empty one before observing, so a stale
                // edit-mode event is not replayed; the empty content yields null and is skipped.
                filterDetailViewModel.showEditMode.value = LiveEvent(null)
                filterDetailViewModel.showEditMode.observe(
                    viewLifecycleOwner,
                    Observer {
                        it.contentIfNotHandled?.let { enabled ->
                            if (!isCanceling) {
                                inEditMode = enabled
                                refreshUiConfig()
                            }
                        }
                    }
                )
            },
            RESET_DELAY
        )
    }

    companion object {

        /**
         * Delay in milliseconds, used both before attaching the edit-mode observer and before
         * finishing a cancel.
         */
        private const val RESET_DELAY = 100L
        fun newInstance(): FilterDetailsLeafPage = FilterDetailsLeafPage()
    }

    /**
     * Both flags start false; isCanceling is true only between a cancel press and its delayed
     * reset.
     */
    private var inEditMode = false
    private var isCanceling = false

    override fun updateSaveTextVisibility(): Boolean {
        return inEditMode
    }

    override fun updateCancelTextVisibility(): Boolean {
        return inEditMode
    }

    override fun handleSavePressed() {
        super.handleSavePressed()
        filterDetailViewModel.saveFilterConfig()
    }

    /**
     * The saved state is restored first, and edit mode is turned off only after the delay, via
     * refreshUiConfig.
     */
    override fun handleCancelPressed() {
        filterDetailViewModel.stateByCurrentSavedFilter()
        isCanceling = true
        view?.postDelayed(
            {
                inEditMode = false
                isCanceling = false
                refreshUiConfig()
            },
            RESET_DELAY
        )
    }
}
