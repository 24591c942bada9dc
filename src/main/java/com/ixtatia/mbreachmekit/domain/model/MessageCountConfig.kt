/*
 * Collects filters through its Builder and renders them the way MessagesRequestConfig does; with
 * no filter added, filterValues gives null.
 */
package com.ixtatia.mbreachmekit.domain.model

class MessageCountConfig private constructor(private val filters: List<MessageFilterOption>) {

    fun filterValues(): String? = filters.filterValues()

    class Builder {
        private val filters = mutableListOf<MessageFilterOption>()

        // Filters are kept in the order added, and a filter added twice is kept twice.
        fun addFilter(filter: MessageFilterOption) = apply { filters.add(filter) }

        fun build() = MessageCountConfig(filters.toList())
    }
}
