/*
 * Shows the easy entry/exit setting as a dialog, with a radio list of the accepted options and an
 * animated preview of the chosen one. The setting arrives in the fragment arguments set by
 * newInstance. The view model is taken from a Koin scope identified by scopeId and scopeName. Each
 * tap forwards the chosen option to the view model and then redraws the preview.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.easyentryexit

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewModel
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.EasyEntryExitSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class EasyEntryExitDialog :
    BaseScopedDialogFragment<VehicleSetting, VehicleSettingsViewModel>() {

    @StringRes
    override val titleRes: Int = R.string.mystar_leafpage_easy_entry_exit_title

    override val hasTopShadowDivider: Boolean = true

    /**
     * Together with scopeName this identifies the Koin scope; getOrCreateScope returns the
     * existing scope with this id if there is one, otherwise it creates one.
     */
    override val scopeId: String = "id_vehicle_settings_scope"

    override val scopeName: String = "VehicleSettingsScope"

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.dialog_vehicle_settings_easy_entry_exit

    override val isSubScopedLeafPage = true

    override fun createViewModel(): VehicleSettingsViewModel =
        getKoin().getOrCreateScope(scopeId, named(scopeName))
            .get<VehicleSettingsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this argument nothing is set up, neither the preview nor the list, so an
        // instance made without newInstance stays empty.
        arguments?.getParcelable<EasyEntryExitSetting>(ARG_EASY_ENTRY_EXIT_SETTING)?.let { setting ->
            val value = setting.value
            val acceptedValues = setting.acceptedValues
            setPreviewState(value)
            with(requireView().findViewById<RecyclerView>(R.id.rv_easy_entry_exit)) {
                // indexOf gives the starting selection, for example 2 when value is the third
                // accepted option, and -1 when value is not among acceptedValues; that number is
                // passed on unchanged.
                adapter = EasyEntryExitOptionsAdapter(acceptedValues, acceptedValues.indexOf(value)) {
                    // The view model is told about the choice first, and only then is the preview
                    // redrawn for it.
                    viewModel.easyEntryExitOptionListener(it)
                    setPreviewState(it)
                }
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    /**
     * OFF stops the wave animation and tints the icon grey, and every other option starts the
     * animation and tints it black. The static preview frame is made visible in both cases. The
     * dialog's view must already exist, because requireView throws otherwise.
     */
    fun setPreviewState(selectedType: EasyEntryExitType) {
        if (selectedType == EasyEntryExitType.OFF) {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
            requireView().findViewById<ImageView>(R.id.iv_static_icon).apply {
                setTintColor(R.color.bg_grey_disabled)
            }
        } else {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).start()
            requireView().findViewById<ImageView>(R.id.iv_static_icon).apply {
                setTintColor(R.color.mb_black)
            }
        }
        requireView().findViewById<FrameLayout>(R.id.fl_static_preview).apply {
            visibility = View.VISIBLE
        }
    }

    companion object {
        private const val ARG_EASY_ENTRY_EXIT_SETTING = "EASY_ENTRY_EXIT_SETTING"

        /**
         * This is the only place shown that stores the setting under the key onViewCreated reads.
         */
        fun newInstance(setting: EasyEntryExitSetting) = EasyEntryExitDialog().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_EASY_ENTRY_EXIT_SETTING, setting)
            }
        }
    }
}
