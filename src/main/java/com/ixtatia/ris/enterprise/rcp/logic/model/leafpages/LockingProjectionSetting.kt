/*
 * Pairs the selected locking projection with the projections available to choose from.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

data class LockingProjectionSetting(var selectedProjection: LockingProjection, val availableProjections: List<LockingProjection>)
