/*
 * Shows the stored speed-fence violations in a list where a user can open one, swipe one away or
 * delete them all. The adapter resolves addresses through the injected repository and sends taps
 * to the navigator. The view model's violation list drives the adapter rows, the empty-state text
 * and the delete-all button, while its deleting flag drives the spinner. Deletions only go through
 * the view model, and the screen changes when the view model publishes the new list.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import android.os.Bundle
import android.view.View
import android.widget.TextView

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

class SpeedAlertAllViolationsDialog
    : BaseDialogFragment<SpeedAlertAllViolationsViewModel>() {

    override val titleRes: Int = R.string.mystar_leafpage_speed_alert_violationlist_title

    private val addressRepository: AddressRepository by inject()

    override val layoutRes: Int = R.layout.dialog_speed_alert_all_violations

    override fun createViewModel(): SpeedAlertAllViolationsViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdditionalControl(R.layout.layout_delete_all_button)

        val violationsListAdapter = SpeedAlertViolationAdapter(addressRepository, true) {
            leafPageNavigator.navigateToSpeedViolationScreen(it)
        }

        requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_all).setOnClickListener {
            viewModel.deleteAllSpeedAlertViolations()
        }

        // An empty list shows the no-violations text and hides delete-all; a list of three
        // violations fills three rows, hides the text and shows the button.
        viewModel.violationListLiveData.observe(viewLifecycleOwner, Observer {
            violationsListAdapter.setViolationList(it)
            requireView().findViewById<TextView>(R.id.view_speed_alert_no_violations).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_all).visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        })

        viewModel.isDeleting.observe(viewLifecycleOwner, Observer { isDeleting ->
            requireView().findViewById<MBLoadingSpinner>(R.id.loading_spinner).visibility = if(isDeleting) View.VISIBLE else View.GONE
            // While isDeleting is true the button stays disabled, so it cannot start a second
            // delete-all until the flag turns false.
            requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_all).isEnabled = !isDeleting
        })

        requireView().findViewById<RecyclerView>(R.id.recycler_violations).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = violationsListAdapter
        }

        val swipeHandler = object : SwipeToDeleteCallback(requireView().findViewById<RecyclerView>(R.id.recycler_violations).context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // If the position has no item or the item has no id, nothing is deleted and the
                // swiped row is only redrawn below.
                violationsListAdapter.getItem(viewHolder.adapterPosition)?.let { speedAlertUiModel ->
                    speedAlertUiModel.id?.let {
                        viewModel.deleteSpeedAlertViolation(it)
                    }
                }
                // The row is redrawn from the adapter's data; the list observer removes it once
                // the updated list arrives.
                violationsListAdapter.notifyItemChanged(viewHolder.adapterPosition)
                // itemCount still counts the old list here, because the swiped item is not removed
                // locally, so the empty text usually stays hidden until the observer above
                // receives the updated list.
                requireView().findViewById<TextView>(R.id.view_speed_alert_no_violations).visibility = if (violationsListAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        // Swipes on the violations list reach onSwiped only after this attachment.
        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.recycler_violations))
    }
}
