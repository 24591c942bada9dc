/*
 * Shows the violation list in a dialog built on BaseDialogFragment, driven by the view model's
 * violationListLiveData through a list adapter. A tap on a row opens that violation's screen; the
 * delete-all button and swipe gestures send deletions back to the view model. A second observer on
 * isDeleting shows a spinner and locks the delete-all button while deletion runs. Every view is
 * looked up through requireView(), so the observers and the swipe callback rely on the view being
 * alive, which observing with viewLifecycleOwner keeps true for the observers.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect.violations

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.shared.utils.SwipeToDeleteCallback
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class ValetProtectViolationsDialog : BaseDialogFragment<ValetProtectViolationsViewModel>() {

    @StringRes
    override val titleRes = R.string.mystar_leafpage_valet_protect_violationlist_title
    private val addressRepository: AddressRepository by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the btn_delete_all lookups below, which find the button through
        // requireView().
        initAdditionalControl(R.layout.layout_delete_all_button)
        // Each tap hands the tapped violation to the navigator together with the flag true.
        val violationsListAdapter: ValetProtectViolationsListAdapter = ValetProtectViolationsListAdapter(addressRepository) { violation -> leafPageNavigator.navigateToValetProtectViolationScreen(true, violation) }

        requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_all).setOnClickListener {
            viewModel.deleteAllViolations()
        }

        // A null list means still loading: only the loading indicator shows. An empty list hides
        // the indicator and the delete-all button and shows the no-violations text. A non-empty
        // list shows only the button.
        viewModel.violationListLiveData.observe(viewLifecycleOwner, Observer { violations ->
            violationsListAdapter.submitList(violations)
            requireView().findViewById<MBLoadingSpinner>(R.id.loading_indicator).visibility = if (violations == null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            requireView().findViewById<TextView>(R.id.txt_no_violations).visibility = if (violations?.isEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_all).visibility = if (violations.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        })

        // loading_spinner is a different view from loading_indicator above; while isDeleting is
        // true the delete-all button cannot be pressed.
        viewModel.isDeleting().observe(viewLifecycleOwner, Observer { isDeleting ->
            requireView().findViewById<MBLoadingSpinner>(R.id.loading_spinner).visibility = if (isDeleting) {
                View.VISIBLE
            } else {
                View.GONE
            }

            requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_all).isEnabled = !isDeleting
        })

        with(requireView().findViewById<RecyclerView>(R.id.recycler_violations)) {
            layoutManager = LinearLayoutManager(context)
            adapter = violationsListAdapter
        }

        // Swiping an item deletes the corresponding violation
        val itemTouchHelper =
            ItemTouchHelper(object : SwipeToDeleteCallback(requireView().findViewById<RecyclerView>(R.id.recycler_violations).context) {
                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int
                ) {
                    // getOrNull skips the delete when the position is stale or NO_POSITION (-1).
                    violationsListAdapter.currentList.getOrNull(viewHolder.adapterPosition)?.apply {
                        viewModel.deleteViolation(this)
                    }
                    // The row is redrawn from the list; a successful delete then removes it.
                    violationsListAdapter.notifyItemChanged(viewHolder.adapterPosition)
                    // itemCount still counts the swiped row here, since the list only shrinks when
                    // a new one is submitted.
                    requireView().findViewById<TextView>(R.id.txt_no_violations).visibility = if (violationsListAdapter.itemCount == 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            })
        itemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recycler_violations))
    }

    /**
     * Koin's getViewModel scopes the view model to this fragment.
     */
    override fun createViewModel(): ValetProtectViolationsViewModel = getViewModel()

    override val layoutRes = R.layout.dialog_valet_protect_violations
}
