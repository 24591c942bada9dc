package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * Panel heating setting
 * This class encapsulates panel heating setting
 * @property options list of panel heating items
 */
data class PanelHeatingSetting(var options: List<PanelHeatingItem>)
