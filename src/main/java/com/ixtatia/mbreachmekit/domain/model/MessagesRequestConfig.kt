package com.ixtatia.mbreachmekit.domain.model

/**
 * A page of messages; null page values take the service's defaults.
 */
data class MessagesRequestConfig(
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
    val filters: List<MessageFilterOption> = emptyList()
) {
    fun filterValues(): String? = filters.filterValues()
}
