/*
 * Pairs the current integer interior shut-off value with the integers it may take.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

data class InteriorLightShutOffSetting(var value: Int, val acceptedValues: List<Int>)
