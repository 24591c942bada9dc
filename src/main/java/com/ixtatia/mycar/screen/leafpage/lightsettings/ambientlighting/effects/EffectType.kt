package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects

/**
 * EffectItem parcels this by name; each constant needs a label in both title whens.
 */
enum class EffectType {
    /** Interaction feedback effects type. */
    EFFECT_TYPE_INTERACTION_FEEDBACK,

    /** Extended assistance warning type. */
    EFFECT_TYPE_EXTENDED_ASSISTANCE,
}
