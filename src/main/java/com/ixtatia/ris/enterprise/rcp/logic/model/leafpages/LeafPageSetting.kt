package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

// Every LeafPageSetting must contain the last modified Date
sealed class LeafPageSetting {
    /**
     * Subclasses must stay in this package, so a when over them can be exhaustive.
     */
    abstract val lastModified: Calendar?
}
