/*
 * Adapts a reduced pool to the pool and POI protocols, mostly by forwarding properties to the
 * wrapped pool. Images are always empty. maxPower and chargingSpeeds come from stationsSummary
 * rather than from full stations, and details converts the pool with no stations attached.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ChargingSpeed
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Image
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool

// Exposes a reduced pool through the pool and POI protocols.
data class EMSP2ReducedPoolWrapper(private val pool: EMSP2ReducedPool):
	EMSP2BasicPoolProtocol,
	EMSP2BasicPoiProtocol {
	override val identifier
		get() = pool.identifier
	override val addressGeoLocation
		get() = pool.addressGeoLocation
	override val localizedNames
		get() = pool.localizedNames
	override val localizedDescriptions
		get() = pool.localizedDescriptions
	override val stationCount
		get() = pool.stationCount
	override val availability
		get() = pool.availability
	override val evseCount
		get() = pool.evseCount
	override val customerFeedback
		get() = pool.customerFeedback
	override val images: List<EMSP2Image>
		get() = emptyList()
	override val contentProvider
		get() = pool.contentProvider
	override val operator
		get() = pool.operator
	override val poolType
		get() = pool.poolType
	override val taxes
		get() = pool.taxes
	override val contacts
		get() = pool.contacts
	/**
	 * Produces a ChargingStationPool whose station list is empty.
	 */
	override val details: ChargingStationPool
		get() = pool.asChargingStationPool()

	override val eqRecommended: Boolean
		get() = pool.eqRecommended

	/**
	 * Example: summaries with maxPower 22, null and 150 give [22, 150].
	 */
	override val maxPower: List<Int>
		get() = pool.stationsSummary.mapNotNull { it.maxPower }

	/**
	 * One entry per summary, with Missing or unparsed speeds kept, so the size always equals the
	 * summary count.
	 */
	override val chargingSpeeds: List<GenericEnum<EMSP2ChargingSpeed>>
		get() = pool.stationsSummary.map { it.chargingSpeed }
}
