/*
 * Shows the vehicle settings list in a dialog whose view model comes from a Koin scope identified
 * by scopeId and scopeName. When the view is created, the image repository's vehicle image list is
 * fed to the view model's observer, and each car bitmap from carImage is added as a preview. The
 * description text and the list appear only after a VehicleSetting event reaches settingObserver,
 * which then starts observing the view state.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

/**
 * Dialog fragment to display the vehicle settings list.
 */
class VehicleSettingsDialog : BaseScopedDialogFragment<VehicleSetting, VehicleSettingsViewModel>() {

    override val isSubScopedLeafPage: Boolean = false

    /**
     * Runs on each VehicleSetting event: it reveals the description and then subscribes to the
     * view state, so the list is never built before the first event.
     */
    override val settingObserver: LiveEventObserver<VehicleSetting> = LiveEventObserver {
        with(requireView().findViewById<MBBody1TextView>(R.id.tv_vehicle_settings_description)) {
            visibility = View.VISIBLE
        }
        attachViewStateObserver()
    }
    override val titleRes: Int = R.string.mystar_leafpage_vehicle_settings_title
    override val layoutRes: Int = R.layout.dialog_vehicle_settings
    override val hasTopShadowDivider: Boolean = true

    override val scopeId: String = "id_vehicle_settings_scope"
    override val scopeName: String = "VehicleSettingsScope"

    /**
     * getOrCreateScope returns the existing scope when one with this id already exists, so
     * repeated opens of the dialog resolve the view model from that same scope.
     */
    override fun createViewModel() = getKoin().getOrCreateScope(scopeId, named(scopeName))
            .get<VehicleSettingsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.imageRepo.vehicleImagesList.observe(
            viewLifecycleOwner,
            viewModel.vehicleImageObserver
        )
        viewModel.carImage.observeFilterNotNull(viewLifecycleOwner) { img ->
            setupCarPreview(img)
        }
    }

    /**
     * Each call adds a new ImageView to the frame and makes the frame visible.
     */
    private fun setupCarPreview(img: Bitmap) {
        requireView().findViewById<FrameLayout>(R.id.fl_non_scrollable_preview).apply {
            val imageView = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Scaling happens around the view's centre by default, so the bitmap draws 25%
                // larger than its laid-out size.
                scaleX = IMAGE_SCALE
                scaleY = IMAGE_SCALE
                adjustViewBounds = true
                setImageBitmap(img)
            }

            addView(imageView)
            visibility = View.VISIBLE
        }
    }

    private fun attachViewStateObserver() {
        // When settingsList is null, nothing is rebuilt and the list already shown stays as it is.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { viewState ->
            viewState.settingsList?.run { setupSettingsListView(this) }
        }
    }

    private fun setupSettingsListView(settingsList: List<VehicleSettingType>) {
        requireView().findViewById<RecyclerView>(R.id.rv_vehicle_settings).apply {
            // Every view state update replaces the adapter and layout manager; the adapter's click
            // argument is passed to the view model's listener.
            adapter = VehicleSettingsListAdapter(
                settingsList,
                onClick = { viewModel.vehicleSettingListListener(it) }
            )
            layoutManager = LinearLayoutManager(context)
        }

        // The Group shows all of its referenced views at once, after the list has been filled.
        requireView().findViewById<Group>(R.id.view_vehicle_settings).run {
            visibility = View.VISIBLE
        }
    }

    companion object {
        const val IMAGE_SCALE = 1.25f
    }
}
