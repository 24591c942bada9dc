/*
 * Dialog where the user picks a vehicle display style and can turn on matching the ambient
 * lighting, backed by VehicleDisplayStyleViewModel. When the view is created, a preview layout is
 * inflated into a frame. When settings arrive through settingObserver, the frame is shown and the
 * switch and option list are set up, each only if its field is non-null. Only then does the
 * view-state observer begin updating the preview image. Taps on options and toggles are passed
 * straight to the view model, which holds the edited settings.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting

import org.koin.android.viewmodel.ext.android.getViewModel

/*
 * @see VehicleDisplayStyleViewModel
 * @see VehicleDisplayStyleViewMapper
 *
 */
class VehicleDisplayStyleDialog : BaseRcpDialogFragment<DisplayStyleSetting, VehicleDisplayStyleViewModel>() {

    override val titleRes: Int =  R.string.mystar_leafpage_styles_and_display_title
    override val layoutRes: Int = R.layout.dialog_vehicle_display_style
    override val hasTopShadowDivider: Boolean = true

    /**
     * Overrides the base class's observer. The order matters: the controls are built from the
     * delivered setting before the preview image starts following the view state.
     */
    override val settingObserver: LiveEventObserver<DisplayStyleSetting> = LiveEventObserver { displayStyleSetting ->
        requireView().findViewById<FrameLayout>(R.id.fl_non_scrollable_preview).visibility = View.VISIBLE
        setUpMatchAmbientStyle(displayStyleSetting.matchAmbientLighting)
        setUpDisplayStyleOptions(displayStyleSetting.availableOptions, displayStyleSetting.selectedOption)
        // Attached here and not in onViewCreated, so the preview drawable is observed only after
        // settings have been shown.
        attachViewStateObserver()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that requireView() already returns the created view.
        inflatePreview()
    }

    private fun attachViewStateObserver() {
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { viewState ->
            requireView().findViewById<ImageView>(R.id.iv_preview)?.setImageDrawable(viewState.selectedDisplayStyleDrawable)
        }
    }

    private fun setUpDisplayStyleOptions(options: List<DisplayStyleSettingType>?, selected: DisplayStyleSettingType?) {
        // A null option list means the group is never made visible and no adapter is set.
        options?.let { optionsList ->
            with(requireView().findViewById<Group>(R.id.view_display_styles)) {
                visibility = View.VISIBLE
            }
            with(requireView().findViewById<RecyclerView>(R.id.rv_display_styles_options)) {
                layoutManager = LinearLayoutManager(context)
                // indexOf returns -1 when selected is null or not in the list. For example,
                // options [CLASSIC, SPORT] with SPORT selected gives 1.
                adapter = VehicleDisplayOptionAdapter(optionsList, optionsList.indexOf(selected)) {
                    viewModel.onDisplayStyleSelected(it)
                }
            }
        }
    }

    private fun setUpMatchAmbientStyle(matchAmbientStyle: Boolean?) {
        // With null, the switch group stays as the layout defines it and no listener is attached.
        matchAmbientStyle?.let { isChecked ->
            with(requireView().findViewById<Group>(R.id.view_match_display_style)) {
                visibility = View.VISIBLE
            }
            with(requireView().findViewById<MBSwitch>(R.id.switch_adjust_ambient_light)) {
                // The checked state is set before the listener is attached, so on first setup the
                // initial value is not echoed back to the view model.
                this.isChecked = isChecked
                setOnCheckedChangeListener { _, state ->
                    viewModel.onAmbientLightToggleChanged(state)
                }
            }
        }
    }

    private fun inflatePreview() {
        // The child is inflated against the frame for its layout params but with attachToRoot
        // false, and then added explicitly with addView.
        requireView().findViewById<FrameLayout>(R.id.fl_non_scrollable_preview).addView(
            layoutInflater.inflate(R.layout.preview_display_styles, requireView().findViewById<View>(R.id.fl_non_scrollable_preview) as FrameLayout, false)
        )
    }

    override fun createViewModel(): VehicleDisplayStyleViewModel {
        // Koin's getViewModel resolves the view model together with its constructor dependencies.
        return getViewModel()
    }
}
