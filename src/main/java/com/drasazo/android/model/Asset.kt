/*
 * Record whose fields are all nullable except isDefault, which defaults to false.
 */
package com.drasazo.android.model

data class Asset(
    val id: String?,
    val createdAt: Long?,
    val type: String?,
    val recurring: Boolean?,
    val consentGiven: Boolean?,
    val invalid: Boolean?,
    val data: MaskedCard?,
    val isDefault: Boolean = false
)
