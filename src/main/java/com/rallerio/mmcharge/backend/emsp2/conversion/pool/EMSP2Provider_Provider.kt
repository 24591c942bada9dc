/*
 * Maps a parsed provider value to the common content provider type, and turns any absent or
 * unrecognized value into Unknown.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Provider
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.ContentProviderType

fun GenericEnum<out EMSP2Provider>.asProvider(): ContentProviderType = when (this) {
	is GenericEnum.Some<*> -> when (value as EMSP2Provider) {
		EMSP2Provider.DCS -> ContentProviderType.DigitalChargingSolutions
		EMSP2Provider.CPI -> ContentProviderType.ChargePoint
		EMSP2Provider.NavInfo -> ContentProviderType.NavInfo
		EMSP2Provider.Posco -> ContentProviderType.Posco
		EMSP2Provider.DaimlerAGTestingPurposes -> ContentProviderType.DaimlerTest
		EMSP2Provider.GoingElectric -> ContentProviderType.GoingElectric
		EMSP2Provider.NCC -> ContentProviderType.Ncc
	}
	// Missing, Unmapped and Unparseable all become Unknown, so callers cannot tell these cases
	// apart.
	GenericEnum.Missing,
	is GenericEnum.Unmapped,
	is GenericEnum.Unparseable,
	-> ContentProviderType.Unknown
}
