package com.drasazo.android.model.output

import java.io.Serializable

/**
 * Represents an Asset
 *
 * @property id id of the Asset
 * @property createdAt timestamp of asset creation
 * @property type type of the Asset
 * @property recurring if the asset can be used recurring
 * @property consentGiven if consent has been given for the asset
 * @property invalid is set to true if the asset is invalid
 * @property data contains the credit card data
 */
data class AssetModel(
    val id: String?,
    val createdAt: Long?,
    val type: String?,
    val recurring: Boolean?,
    val consentGiven: Boolean?,
    val invalid: Boolean?,
    val data: CreditCardDataModel?
) : Serializable
