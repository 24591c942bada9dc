/*
 * Shows a tire pressure dialog with a top-view image of the vehicle, fed by two view-model
 * streams. Each non-null topViewState emission creates a new image loader, which shows or hides
 * the loading spinner as the image loads. Each non-null viewState emission refills the four tire
 * labels and the footnote.
 */
package com.ixtatia.mycar.screen.leafpage.tirepressure

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.binding.setWarningColor
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class TirePressureDialog : BaseDialogFragment<TirePressureViewModel>() {

    @StringRes
    override val titleRes = R.string.mycar_leafpage_tirepressure_title

    override val layoutRes: Int
        get() = R.layout.dialog_tire_pressure

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission builds a fresh loader, so a changed vehicle number or config reloads the
        // image. The spinner is shown only if loading turns asynchronous and is hidden on both
        // success and failure.
        viewModel.topViewState.observeFilterNotNull(this) { it: TopViewLiveData.VehicleViewState ->
            val loader = TopViewImageLoader
                .getNewInstance(MBCarKit.vehicleImageService())
                .load(view.context.applicationContext, it.vehicleNumber, it.vehicleConfig)
                .withAsynchronousLoadingListener { requireView().findViewById<MBLoadingSpinner?>(R.id.vehicle_top_progress_bar)?.visibility = View.VISIBLE }
                .withFailureListener { view.findViewById<MBLoadingSpinner?>(R.id.vehicle_top_progress_bar)?.visibility = View.GONE }
                .withSuccessListener { view.findViewById<MBLoadingSpinner?>(R.id.vehicle_top_progress_bar)?.visibility = View.GONE }

            loader.into(requireView().findViewById<VehicleTopViewImageView>(R.id.vehicle_top_view))
        }

        // Pairing each label with its tire value lets one loop set the text and warning colour for
        // all four tires. For example, a rear-right value with isWarning true passes true to
        // setWarningColor, with black_99 as the colour argument.
        viewModel.viewState.observeFilterNotNull(this) { state ->

            mapOf(
                requireView().findViewById<TextView>(R.id.tire_front_left) to state.tireFrontLeft,
                requireView().findViewById<TextView>(R.id.tire_front_right) to state.tireFrontRight,
                requireView().findViewById<TextView>(R.id.tire_rear_left) to state.tireRearLeft,
                requireView().findViewById<TextView>(R.id.tire_rear_right) to state.tireRearRight
            ).forEach { (k, v) ->
                k.text = v.text
                k.setWarningColor(v.isWarning, R.color.black_99)
            }

            requireView().findViewById<TextView>(R.id.txt_footnote).text = state.importantInfo
        }
    }

    /**
     * Gets the view model from Koin rather than constructing it, so its dependencies come from the
     * Koin module setup.
     */
    override fun createViewModel(): TirePressureViewModel = getViewModel()
}
