/*
 * Maps a backend image category onto the common image category, or null.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ImageCategory
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.Image

internal fun GenericEnum<EMSP1ImageCategory>.asImageCategory(): Image.Category? {
    val category =
            if (this is GenericEnum.Some) {
                // The inner when is exhaustive over the backend enum, so a new constant must be
                // handled here before the code compiles.
                when (this.value) {
                    EMSP1ImageCategory.Charger -> Image.Category.Charger
                    EMSP1ImageCategory.Entrance -> Image.Category.Entrance
                    EMSP1ImageCategory.Location -> Image.Category.Location
                    EMSP1ImageCategory.Network -> Image.Category.Network
                    EMSP1ImageCategory.Operator -> Image.Category.Operator
                    EMSP1ImageCategory.Other -> Image.Category.Other
                    EMSP1ImageCategory.Owner -> Image.Category.Owner
                    // Unknown, Unmapped and unparsed values all give null, so callers cannot tell
                    // these three cases apart.
                    EMSP1ImageCategory.Unknown, EMSP1ImageCategory.Unmapped -> null
                }
            } else {
                null
            }
    return category
}
