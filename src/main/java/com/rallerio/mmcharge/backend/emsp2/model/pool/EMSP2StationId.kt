/*
 * Gives station ids the same type as EMSP2Id, so both interchange freely.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

typealias EMSP2StationId = EMSP2Id
