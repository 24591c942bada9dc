/*
 * Holds what the screen shows for one park damage detection: the event's direction and level,
 * optional control configurations for its source, date/time and pictures, and flags for deleting
 * and for encryption setup.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventLevel
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventType
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class ParkDamageDetectionViewState(
    var direction: ParkEventType = ParkEventType.UNKNOWN,
    var level: ParkEventLevel = ParkEventLevel.UNKNOWN,
    var source: AdditionalControlConfig?,
    var dateTime: AdditionalControlConfig?,
    var pictures: AdditionalControlConfig?,
    var isDeleteActionEnabled: Boolean,
    var isDeletingDamageDetection: Boolean,
    var isEncryptionNeedsToBeConfigured: Boolean
)
