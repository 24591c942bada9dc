/*
 * Builds a Poi from a full pool through its wrapper.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Pool
import com.rallerio.mmcharge.common.Poi

fun EMSP2Pool.asPoi(): Poi = EMSP2PoolWrapper(this).asPoi()
