package com.ixtatia.ris.enterprise.rcp.mapping

/**
 * Interface for an Enum class that is identifiable by a [String] key
 */
interface KeyAwareEnum {
    /**
     * key of the enum
     */
    val key: String
}
