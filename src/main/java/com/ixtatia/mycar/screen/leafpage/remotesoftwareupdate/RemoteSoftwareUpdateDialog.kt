/*
 * Shows the software update list and the vehicle image from the view model's state. The adapter is
 * created with the fragment and forwards a tapped item to viewModel.showInfoDialog. Each state
 * fills the list, and it also switches the spinner and decodes the vehicle image.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItemAdapter
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Leaf page of the vehicle's software updates: the vehicle image and the list of updates; a tap on
 * an update shows its details.
 */
class RemoteSoftwareUpdateDialog : BaseDialogFragment<RemoteSoftwareUpdateViewModel>() {

    override val titleRes = R.string.mystar_leafpage_vehicle_software_update_title

    override val layoutRes: Int
        get() = R.layout.dialog_remote_software_update

    /**
     * The lambda reads viewModel only when a row is tapped, so creating the adapter before the
     * view model exists is fine.
     */
    private val adapter = SoftwareUpdateItemAdapter { viewModel.showInfoDialog(it) }

    override fun createViewModel(): RemoteSoftwareUpdateViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the inflated layout is already in place.
        requireView().findViewById<RecyclerView>(R.id.rv_software_updates).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RemoteSoftwareUpdateDialog.adapter
        }
        viewModel.viewState.observeFilterNotNull(this) { state ->
            adapter.submitList(state.baseSoftwareUpdateItemList)
            // The spinner shows until an image, or the placeholder, has arrived.
            requireView().findViewById<MBLoadingSpinner>(R.id.iv_software_update_progress_bar).visibility =
                if (state.vehicleImage == null) View.VISIBLE else View.GONE
            // No bytes leaves the current image as it is. Bytes that BitmapFactory cannot decode
            // yield null, which clears the image view.
            state.vehicleImage?.imageBytes?.let { bytes ->
                requireView().findViewById<ImageView>(R.id.iv_software_update_vehicle)
                    .setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
        }
    }
}
