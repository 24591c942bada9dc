/*
 * Lists connector formats, each mapped by rawValues to one lowercase string; the exhaustive when
 * means a new constant won't compile without its own branch.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

@Suppress("ClassName")
enum class EMSP1ConnectorFormat : JsonEnumRepresentation {
	Attached,		// attached
	NotAttached,	// notattached
	Unknown,		// unknown
	Unmapped;		// unmapped

	override val rawValues: Array<String>
		get() = arrayOf(
			when (this) {
				Attached -> "attached"
				NotAttached -> "notattached"
				Unknown -> "unknown"
				Unmapped -> "unmapped"
			}
		)
}
