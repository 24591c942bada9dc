/*
 * Turns a set of POI filter options into a single EMSP2 filter parameter, or null when nothing is
 * produced. Each option yields at most one EMSP2FilterTriple. Numeric options map their key and
 * operation through the getEMSP2String overloads. List-valued options reduce their values to
 * strings and pass them to asEMSP2FilterTriple, which picks EQ or IN. The triples are then
 * rendered and comma-joined.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.generic

import com.rallerio.mmcharge.backend.AuthenticationMethodsPoiFilterOption
import com.rallerio.mmcharge.backend.ChargingStationStatePoiFilterOption
import com.rallerio.mmcharge.backend.ConnectorTypePoiFilterOption
import com.rallerio.mmcharge.backend.NumericPoiFilterOption
import com.rallerio.mmcharge.backend.OperatorPoiFilterOption
import com.rallerio.mmcharge.backend.PoiFilterOption
import com.rallerio.mmcharge.backend.emspshared.conversion.asEMSPConnectorType

/** Converts [PoiFilterOption]s to EMSP2 filter parameter string */
val Set<PoiFilterOption>.asEMSP2FilterOptionsString: String?
    get() {
        // A set of data-class values, so two options producing an identical name, operation and
        // value are emitted only once.
        val tripleList = mutableSetOf<EMSP2FilterTriple>()

        for (option in this) {
            when (option) {
                is NumericPoiFilterOption -> {
                    tripleList.add(
                        EMSP2FilterTriple(
                            name = getEMSP2String(option.key),
                            operation = getEMSP2String(option.operation),
                            value = option.value.toString()
                        )
                    )
                }

                is ConnectorTypePoiFilterOption -> {
                    val values = option.connectorTypes.map {
                        // Only the first raw value of each converted type is sent. The later toSet
                        // also merges connector types that share that first value.
                        it.asEMSPConnectorType().rawValues.first()
                    }
                    asEMSP2FilterTriple(values.toSet(), "CONNECTOR_TYPE")?.let { tripleList.add(it) }
                }

                is OperatorPoiFilterOption -> {
                    val values = option.operators
                    asEMSP2FilterTriple(values, "OPERATOR_NAME")?.let { tripleList.add(it) }
                }

                is AuthenticationMethodsPoiFilterOption -> {
                    val values = option.authenticationMethods.map {
                        it.asEMSP2AuthenticationMethod().rawValues.first()
                    }
                    asEMSP2FilterTriple(values.toSet(), "AUTH_METHOD")?.let { tripleList.add(it) }
                }

                is ChargingStationStatePoiFilterOption -> {
                    val values = option.chargingStationStates.map {
                        it.asEMSP2Availability().rawValues.first()
                    }
                    asEMSP2FilterTriple(values.toSet(), "AVAILABILITY")?.let { tripleList.add(it) }
                }
            }
        }

        // Returns null rather than an empty string when no triple was produced, for example on an
        // empty input set or only empty option lists. Two triples render like
        // "CONNECTOR_POWER_LEVEL:GTE:<value>,OPERATOR_NAME:IN:(A;B)".
        return tripleList.map { it.asString }.ifEmpty { null }?.joinToString(",")
    }

/**
 * Returns null for an empty set, so that option adds nothing to the parameter.
 */
private fun asEMSP2FilterTriple(values: Set<String>, name: String): EMSP2FilterTriple? {
    if (values.isEmpty()) return null
    // One value uses EQ with the bare value, so {"A"} gives EQ and "A". Several values use IN with
    // a parenthesised, semicolon-separated list, so {"A","B"} gives IN and "(A;B)".
    val operator = if (values.size == 1) "EQ" else "IN"
    return EMSP2FilterTriple(
        name = name,
        operation = operator,
        value = values.joinToString(
            separator = ";",
            prefix = if (values.size == 1) "" else "(",
            postfix = if (values.size == 1) "" else ")"
        )
    )
}

/**
 * Exhaustive when over the enum, so adding a key fails compilation until it is mapped. RATING is
 * sent as STAR_RATING.
 */
private fun getEMSP2String(key: NumericPoiFilterOption.Key): String {
    return when (key) {
        NumericPoiFilterOption.Key.CONNECTOR_POWER_LEVEL -> "CONNECTOR_POWER_LEVEL"
        NumericPoiFilterOption.Key.RATING -> "STAR_RATING"
    }
}

private fun getEMSP2String(operation: NumericPoiFilterOption.Operation): String {
    return when (operation) {
        NumericPoiFilterOption.Operation.GREATER -> "GT"
        NumericPoiFilterOption.Operation.GREATER_AND_EQUAL -> "GTE"
        NumericPoiFilterOption.Operation.LESS -> "LT"
        NumericPoiFilterOption.Operation.LESS_AND_EQUAL -> "LTE"
        NumericPoiFilterOption.Operation.EQUAL -> "EQ"
    }
}
