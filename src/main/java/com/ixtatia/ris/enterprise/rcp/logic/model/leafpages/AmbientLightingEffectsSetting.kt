/*
 * Holds the state of the ambient lighting effects page. It keeps two mutable lists of effect
 * items, one per group, and the companion lists set which effect types make up each group.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType

/**
 * Model class for Ambient Lighting Effects Page
 */
data class AmbientLightingEffectsSetting(
    var interactionFeedbackEffects: List<AmbientLightEffectItem>,
    var extendedAssistanceWarningEffects: List<AmbientLightEffectItem>
) {
    companion object {
        /**
         * Four effect types, in this fixed order.
         */
        val INTERACTION_FEEDBACK_GROUP = listOf(
            AmbientLightEffectsType.WELCOME,
            AmbientLightEffectsType.CLIMATE,
            AmbientLightEffectsType.VOICE_INPUT,
            AmbientLightEffectsType.CHARGING
        )

        /**
         * Five effect types. No type appears in both groups, so each effect type here is absent
         * from INTERACTION_FEEDBACK_GROUP.
         */
        val EXTENDED_ASSISTANCE_GROUP = listOf(
            AmbientLightEffectsType.GET_OF_WARNING,
            AmbientLightEffectsType.BLIND_SPOT_ASSIST,
            AmbientLightEffectsType.LAN_KEEPING_ASSIST,
            AmbientLightEffectsType.BRAKE_ASSIST,
            AmbientLightEffectsType.HAF_TAKE_OVER
        )

    }
}
