/*
 * Kinds of content provider that a ContentProvider can carry.
 */
package com.rallerio.mmcharge.common

enum class ContentProviderType {
	DigitalChargingSolutions,
	ChargePoint,
	NavInfo,
	Posco,
	DaimlerTest,
	MercedesBenzJapan,
	GoingElectric,
	Ncc,
	Unknown
}
