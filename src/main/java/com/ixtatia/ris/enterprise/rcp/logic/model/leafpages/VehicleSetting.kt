/*
 * Holds vehicle locking and comfort preferences as a LeafPageSetting, mixing nullable Boolean
 * switches with two structured sub-settings and a last-modified time.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * Each Boolean? flag has three states (true, false or null), and equality and copy include
 * lastModified.
 */
data class VehicleSetting(var acousticLock: Boolean?,
                          var automaticLocking: Boolean?,
                          var beltAdjustment: Boolean?,
                          var easyEntryExit: EasyEntryExitSetting?,
                          var autoFoldInMirrors: Boolean?,
                          var panelHeating: PanelHeatingSetting?,
                          var autoReverseCamera: Boolean?,
                          var bootLidOpenLimiter: Boolean?,
                          override val lastModified: Calendar?)
    : LeafPageSetting()
