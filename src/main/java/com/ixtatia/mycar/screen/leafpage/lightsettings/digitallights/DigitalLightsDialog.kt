/*
 * Builds up to three optional sections of the digital lights dialog from each DigitalLightsSetting
 * event: locking-projection scenarios, dynamic dipped beams and driving projections. A section's
 * group is made visible only when its data is present. Switch changes and selections go back to
 * the view model, which comes from a Koin scope keyed by scopeId and scopeName. After the view is
 * created, the selected custom scenario image from the view state is pushed into the scenario
 * adapter. That update lands only once setupDigitalLightsScenarios has installed a
 * LockingProjectionAdapter.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioImage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DrivingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjectionSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

internal class DigitalLightsDialog : BaseScopedDialogFragment<DigitalLightsSetting, DigitalLightsViewModel>() {

    override val isSubScopedLeafPage: Boolean = false

    override val scopeName = "DigitalLightsScope"
    override val scopeId = "id_digital_lights_scope"

    override val titleRes = R.string.mystar_leafpage_digital_lights_title

    override fun createViewModel(): DigitalLightsViewModel {
        // getOrCreateScope returns the scope already open under scopeId if there is one, and
        // otherwise creates it.
        return getKoin().getOrCreateScope(scopeId, named(scopeName)).get<DigitalLightsViewModel>()
    }

    /**
     * Scenarios are set up only when both isLockingProjectionOn and lockingProjectionSetting are
     * non-null, and the elvis re-reads the setting as non-null. Each other section is handled
     * independently, so a setting with only drivingProjections shows just that section.
     */
    override val settingObserver: LiveEventObserver<DigitalLightsSetting> = LiveEventObserver { setting ->
        setting.isLockingProjectionOn?.takeIf { setting.lockingProjectionSetting != null }?.let { isLockingProjectionOn ->
            val lockingProjectionSetting = setting.lockingProjectionSetting ?: return@let
            setupDigitalLightsScenarios(isLockingProjectionOn, lockingProjectionSetting, setting.customScenarioSetting?.selectedImage)
        }
        setting.isDynamicDippedBeamsOn?.let { setupDynamicDippedBeams(it) }
        setting.drivingProjections?.let { setupDrivingProjections(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A state without selectedCustomScenarioImage leaves the adapter untouched. The safe cast
        // skips the update when the list has no LockingProjectionAdapter, as in the
        // single-projection case.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { digitalLightsViewState ->
            digitalLightsViewState.selectedCustomScenarioImage?.let { image ->
                requireView().findViewById<RecyclerView>(R.id.rv_digital_lights_scenario_options)?.adapter?.let {
                    (it as? LockingProjectionAdapter)?.updateCustomImage(image.url)
                }
            }
        }
    }

    private fun setupDigitalLightsScenarios(isOn: Boolean, setting: LockingProjectionSetting, customScenarioImage: CustomScenarioImage?) {
        val activateSwitch = requireView().findViewById<MBSwitch>(R.id.switch_activate_scenarios)
        activateSwitch.isChecked = isOn
        // The listener captures this call's setting, toggles the same view chosen below by the
        // list size plus the divider, and then reports to the view model.
        activateSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Set visibility of scenario view and preview here
            if (setting.availableProjections.size > 1) {
                requireView().findViewById<RecyclerView>(R.id.rv_digital_lights_scenario_options).visibility = if (isChecked) View.VISIBLE else View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_preview_solo_scenario).visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            requireView().findViewById<View>(R.id.shadow_divider_4).visibility = if (isChecked) View.VISIBLE else View.GONE
            viewModel.lockingProjectionCheckChangedListener(isChecked)
        }

        // For multiple scenarios, show selection options; else show placeholder preview
        if (setting.availableProjections.size > 1) {
            requireView().findViewById<RecyclerView>(R.id.rv_digital_lights_scenario_options).apply {
                // Only SCENARIO_CUSTOM gets the custom image URL, which is null when none is set.
                // The selected position is its index, for example 1 for B in [A, B, C], or -1 when
                // the selected projection is absent.
                adapter = LockingProjectionAdapter(
                    list = setting.availableProjections.map { projectionType ->
                        LockingProjectionAdapterItem(
                            type = projectionType,
                            imgUrl = if (projectionType == LockingProjection.SCENARIO_CUSTOM) customScenarioImage?.url else ""
                        )
                    },
                    selectedPosition = setting.availableProjections.indexOf(setting.selectedProjection),
                    selectedCallback = viewModel.lockingProjectionSelectionCallback,
                    customCallback = viewModel.customizeClickCallback
                )
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                    // Uses the same index as selectedPosition, so the horizontal list opens with
                    // the selected scenario scrolled into reach.
                    scrollToPosition(setting.availableProjections.indexOf(setting.selectedProjection))
                }
                // Initial visibility follows isOn; the switch listener changes it afterwards.
                visibility = if (isOn) View.VISIBLE else View.GONE
            }
        } else {
            requireView().findViewById<ImageView>(R.id.iv_preview_solo_scenario).apply {
                setImageResource(R.drawable.digital_lights_scenario_placeholder)
                visibility = if (isOn) View.VISIBLE else View.GONE
            }
        }

        // The outer group is always shown once scenario data exists; only the inner list or
        // preview follows the switch.
        requireView().findViewById<Group>(R.id.view_digital_lights_scenarios).visibility = View.VISIBLE
    }

    private fun setupDynamicDippedBeams(isOn: Boolean) {
        requireView().findViewById<Group>(R.id.view_dynamic_dipped_beams).visibility = View.VISIBLE
        requireView().findViewById<MBSwitch>(R.id.switch_dynamic_dipped_beams).isChecked = isOn
        // The checked state is set before this call attaches the listener, so restoring the
        // current value is not reported to the view model here.
        requireView().findViewById<MBSwitch>(R.id.switch_dynamic_dipped_beams).setOnCheckedChangeListener(viewModel.dynamicDippedBeamsCheckChangedListener)
    }

    private fun setupDrivingProjections(setting: List<DrivingProjection>) {
        requireView().findViewById<Group>(R.id.view_projection_options).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_digital_lights_projection_options).apply {
            // Each DrivingProjection becomes a switch item carrying its type and value. Toggling
            // one forwards that type and its new enabled state.
            adapter = DrivingProjectionAdapter(
                list = setting.map { drivingProjection ->
                    BaseSwitchItem(
                        type = drivingProjection.type,
                        enabled = drivingProjection.value
                    )
                },
                switchCallback = { switchItem ->
                    viewModel.drivingProjectionSwitchListener(switchItem.type, switchItem.enabled)
                }
            )
            // Default orientation, so the projection switches stack vertically.
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * This layout must contain every view id looked up above, since requireView lookups assume it.
     */
    override val layoutRes: Int = R.layout.dialog_digital_lights
}
