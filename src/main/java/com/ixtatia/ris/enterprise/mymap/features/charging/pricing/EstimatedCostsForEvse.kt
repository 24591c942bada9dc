/*
 * Groups estimated costs, possibly an empty list, under one cpoEvseId string.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

data class EstimatedCostsForEvse(val cpoEvseId: String,
                                 val costs: List<EstimatedCost>)
