/*
 * Root object that HereSearchService.suggestion decodes into; its results hold the found items,
 * and either part may be null.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.network.model

import com.google.gson.annotations.SerializedName

data class HereSearchResponse(@SerializedName("search")
                              val search: Search? = null,
                              @SerializedName("results")
                              val results: Results? = null)
