/*
 * Pairs a mutable current TimeFormatType with a list of accepted TimeFormatType values.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType

data class TimeFormatSetting (var value: TimeFormatType, val acceptedValues: List<TimeFormatType>)
