/*
 * Shows, as a dialog, a list of switches for the ambient light effects of one effect type.
 * newInstance packs an EffectItem into the arguments. onViewCreated unpacks it, sets the title
 * from its type and fills the RecyclerView with one switch per effect. Each toggle is forwarded to
 * the view model. createViewModel resolves that view model inside the Koin scope identified by
 * scopeId and scopeName, and reuses that scope if it is already open.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightEffectSwitchAdapter
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewModel
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class EffectsDialog : BaseScopedDialogFragment<AmbientLightingSetting, AmbientLightingViewModel>() {

    override val titleRes: Int
        get() = R.string.empty_string

    override val scopeId: String = "id_ambient_lighting_scope"
    override val scopeName: String = "AmbientLightingScope"
    override val isSubScopedLeafPage: Boolean = true

    override val layoutRes: Int get() = R.layout.dialog_ambient_lighting_effects

    override fun createViewModel(): AmbientLightingViewModel = getKoin().getOrCreateScope(scopeId, named(scopeName)).get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is absent, for example because the dialog was not built with
        // newInstance, nothing is bound: there is no title and no adapter.
        arguments?.getParcelable<EffectItem>(ARG_EFFECT_ITEM)?.let {
            setTitle(it.type)
            requireView().findViewById<RecyclerView>(R.id.rv_effects).run {
                // Each effect becomes a switch labelled by its effectType and set to its current
                // enabled state. The callback passes the toggled type and its new state to the
                // view model.
                adapter = AmbientLightEffectSwitchAdapter(it.effects.map { effect -> BaseSwitchItem(effect.effectType, effect.enabled) }) { effectItem ->
                    viewModel.onEffectSwitchToggle(effectItem.type, effectItem.enabled)
                }

                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    private fun setTitle(effectType: EffectType) {
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_title).setText(when (effectType) {
            EffectType.EFFECT_TYPE_INTERACTION_FEEDBACK -> R.string.mystar_leafpage_ambient_lighting_effect_type_interaction_feedback_label
            EffectType.EFFECT_TYPE_EXTENDED_ASSISTANCE -> R.string.mystar_leafpage_ambient_lighting_effect_type_extended_assistance_warning_label
        })
    }

    companion object {
        private const val ARG_EFFECT_ITEM = "EFFECT_ITEM"

        /**
         * Use this instead of the constructor, because the effects reach onViewCreated only
         * through the arguments Bundle.
         */
        fun newInstance(item: EffectItem) = EffectsDialog().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_EFFECT_ITEM, item)
            }
        }
    }
}
