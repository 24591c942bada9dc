package com.ixtatia.ris.enterprise.rcp.networking.model.response

/**
 * Data classes for JSON parsing of the metadata section of a response Body.
 *
 */

open class RcpApiMetadata
