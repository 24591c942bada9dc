/*
 * Adapts a full pool to the pool, POI and advanced station protocols by forwarding most properties
 * to the wrapped pool. A few properties are fixed instead: the empty lists and a constant plugin
 * dependency. Every getter recomputes its value on each read, so derived values such as details
 * and maxPower are rebuilt on every access.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ChargingSpeed
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2DriverGroup
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EVSE
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EmspCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PluginDependency
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Pool
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Tax
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool

// Exposes a full pool through the pool, POI and station protocols.
data class EMSP2PoolWrapper(private val pool: EMSP2Pool):
	EMSP2BasicPoolProtocol,
	EMSP2BasicPoiProtocol,
	EMSP2AdvancedStationProtocol {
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
	override val accessType
		get() = pool.accessType
	override val evseCount
		get() = pool.evseCount
	override val customerFeedback
		get() = pool.customerFeedback
	override val images
		get() = pool.images
	override val availabilityStatistics
		get() = pool.availabilityStatistics
	override val surroundings
		get() = pool.surroundings
	override val contentProvider
		get() = pool.contentProvider
	override val operator
		get() = pool.operator
	override val poolType
		get() = pool.poolType

	/**
	 * Empty whatever the wrapped pool holds, as are emspCapabilities, driverGroups and evses
	 * below.
	 */
	override val taxes: List<EMSP2Tax>
		get() = emptyList()
	override val emspCapabilities: List<GenericEnum<EMSP2EmspCapability>>
		get() = emptyList()
	override val driverGroups: List<EMSP2DriverGroup>
		get() = emptyList()
	override val evses: List<EMSP2EVSE>
		get() = emptyList()
	/**
	 * Always a Some holding NoDependency, so consumers never see Missing or an unparsed value
	 * here.
	 */
	override val pluginDependency: GenericEnum<EMSP2PluginDependency>
		get() = GenericEnum.Some(EMSP2PluginDependency.NoDependency)

	override val twentyFourSeven
		get() = pool.twentyFourSeven
	override val openState
		get() = pool.openState
	override val contacts
		get() = pool.contacts
	override val regularOpeningTimes
		get() = pool.regularOpeningTimes
	override val openingTimeExceptions
		get() = pool.openingTimeExceptions
	override val paymentMethods
		get() = pool.paymentMethods
	override val authenticationMethods
		get() = pool.authenticationMethods
	override val otherCapabilities
		get() = pool.otherCapabilities

	/**
	 * Each read converts the whole pool and every station through EMSP2Pool.asChargingStationPool,
	 * which builds a fresh wrapper; nothing is cached.
	 */
	override val details: ChargingStationPool
		get() = pool.asChargingStationPool()

	override val eqRecommended: Boolean
		get() = pool.eqRecommended

	/**
	 * Flattens stations, then EVSEs, then connectors, and drops connectors without a maxPower.
	 * Example: connectors 22 and null on one station and 50 on another give [22, 50]; duplicates
	 * are kept in that order.
	 */
	override val maxPower: List<Int>
		get() = pool.stations.flatMap { it.evses }.flatMap { it.connectors }.mapNotNull { it.maxPower }

	/**
	 * Empty here, whereas the reduced wrapper derives charging speeds from its station summaries.
	 */
	override val chargingSpeeds: List<GenericEnum<EMSP2ChargingSpeed>>
		get() = emptyList()
}
