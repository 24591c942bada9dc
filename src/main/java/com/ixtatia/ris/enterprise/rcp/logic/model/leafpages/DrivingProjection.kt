package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.DrivingProjectionType

/**
 * Model for driving projection
 *
 * @property value the current selected value for driving projection
 * @property type identifier for driving projection
 */
data class DrivingProjection(var value: Boolean, val type: DrivingProjectionType)
