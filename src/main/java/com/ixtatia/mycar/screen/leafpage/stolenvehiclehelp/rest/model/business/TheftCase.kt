/*
 * Describes one theft case with its flags, codes, timestamps, progress log, Status and Vehicle;
 * only id is non-null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

import java.util.Date

data class TheftCase(
        val id: String,
        val cancelableByApp: Boolean?,
        val carCurrentlyTracked: Boolean?,
        val caseResolutionNumber: String?,
        val countryIsoCodeOfTheft: String?,
        val ciamIdOfInitiator: String?,
        val oneTimePassword: String?,
        val creationTimeStamp: Date?,
        val lastUpdateTimeStamp: Date?,
        val progressLog: List<ProgressLog>?,
        val status: com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status?,
        val vehicle: com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Vehicle?)
