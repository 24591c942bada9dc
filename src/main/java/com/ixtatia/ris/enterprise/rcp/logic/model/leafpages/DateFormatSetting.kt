package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType

/**
 * Model for current date format selection
 *
 * @property value to store selected DateFormatType
 * @property acceptedValues accepted values for the setting
 */
data class DateFormatSetting (var value: DateFormatType, val acceptedValues: List<DateFormatType>)
