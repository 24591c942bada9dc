/*
 * Leaf page setting that holds the active and inactive favorite lists, either of which may be
 * null, plus the last-modified time.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem
import java.util.Calendar

data class FavoritesSetting(
        var activeFavorites: List<FavoriteItem>?,
        var inActiveFavorites: List<FavoriteItem>?,
        override val lastModified: Calendar?) : LeafPageSetting()
