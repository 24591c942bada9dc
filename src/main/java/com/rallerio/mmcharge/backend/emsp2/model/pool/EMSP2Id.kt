package com.rallerio.mmcharge.backend.emsp2.model.pool

/**
 * EMSP2 identifiers are strings as the back end sends them.
 */
typealias EMSP2Id = String
