/*
 * Builds a Poi from a reduced pool through its wrapper's conversion.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.common.Poi

fun EMSP2ReducedPool.asPoi(): Poi = EMSP2ReducedPoolWrapper(this).asPoi()
