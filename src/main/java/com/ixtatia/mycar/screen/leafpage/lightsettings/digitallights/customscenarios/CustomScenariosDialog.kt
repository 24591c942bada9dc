/*
 * Shows a dialog listing the images of a CustomScenarioSetting passed in its arguments; picking
 * one hands that image to DigitalLightsViewModel and closes the dialog. The view model is resolved
 * from a Koin scope keyed by scopeId and scopeName, so views that use the same id get the same
 * view model. The dialog should be built through newInstance, since onViewCreated reads its
 * setting from the arguments that newInstance fills.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.customscenarios

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class CustomScenariosDialog : BaseScopedDialogFragment<DigitalLightsSetting, DigitalLightsViewModel>() {

    @StringRes
    override val titleRes: Int = R.string.mystar_leafpage_digital_lights_title

    override val scopeId: String = "id_digital_lights_scope"
    override val scopeName: String = "DigitalLightsScope"
    override val isSubScopedLeafPage: Boolean = true

    override val layoutRes: Int
        get() = R.layout.dialog_digital_lights_custom_scenarios

    override fun createViewModel(): DigitalLightsViewModel {
        // Koin returns the scope already open under this id, or opens a new one for the named
        // scope definition; scope.get then resolves the view model from it.
        val scope = getKoin().getOrCreateScope(
            scopeId,
            named(scopeName)
        )
        return scope.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no setting in the arguments the block is skipped and the list has no adapter, so
        // nothing is shown.
        arguments?.getParcelable<CustomScenarioSetting>(ARG_CUSTOM_SCENARIO_SETTING)?.run {
            getView()!!.findViewById<RecyclerView>(R.id.rv_digital_lights_custom_scenarios_options).apply {
                // indexOf gives -1 when selectedImage is not among availableImages; that -1
                // becomes the adapter's starting selectedPosition.
                val selectedImageIdx = availableImages.indexOf(selectedImage)
                adapter = CustomScenariosAdapter(availableImages, selectedImageIdx) {
                    // The view model is told of the choice before dismiss, so the selection is
                    // recorded before the dialog closes.
                    viewModel.customImageSelected(it)
                    dismiss()
                }

                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    companion object {
        private const val ARG_CUSTOM_SCENARIO_SETTING = "CUSTOM_SCENARIO_SETTING"

        fun newInstance(customScenarios: CustomScenarioSetting): CustomScenariosDialog {
            val dialogFragment = CustomScenariosDialog()
            // The setting travels as a Parcelable in the Bundle, so the system can restore it if
            // it recreates the fragment.
            dialogFragment.arguments = Bundle().apply { putParcelable(ARG_CUSTOM_SCENARIO_SETTING, customScenarios) }
            return dialogFragment
        }
    }
}
