package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcelable

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType

import kotlinx.parcelize.Parcelize

/**
 * Model class for Ambient Light Effects Effect Item
 */
@Parcelize
data class AmbientLightEffectItem(
    val effectType: AmbientLightEffectsType,
    var enabled: Boolean
) : Parcelable
