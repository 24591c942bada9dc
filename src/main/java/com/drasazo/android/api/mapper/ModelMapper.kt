/*
 * Parses backend JSON strings into Either results whose error side is Error. A null from
 * JsonParser, or from conversion, becomes a GenericError wrapping a new NullPointerException.
 * parseError can only yield the error side, even though its type allows an AssetModel.
 */
package com.drasazo.android.api.mapper

import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.model.Asset
import com.drasazo.android.model.ErrorWrapper
import com.drasazo.android.model.output.AssetModel
import com.drasazo.android.model.output.ErrorWrapperModel
import com.drasazo.android.utils.JsonParser
import com.drasazo.android.utils.convertToFrontendModel

object ModelMapper {

    fun parseAsset(
        assetJson: String
    ): Either<Error, AssetModel> = JsonParser
        .parse(assetJson, Asset::class.java)
        ?.convertToFrontendModel()
        .convert()

    fun parseError(
        errorJson: String
    ): Either<Error, AssetModel> = JsonParser
        .parse(errorJson, ErrorWrapper::class.java)
        ?.errorDto
        ?.convertToFrontendModel()
        .convert()

    /**
     * Both branches give Either.Error: BackendError when an error model exists, otherwise
     * GenericError.
     */
    private fun ErrorWrapperModel?.convert(): Either<Error, AssetModel> {
        return this?.let {
            Either.Error(Error.BackendError(it))
        } ?: Either.Error(Error.RuntimeError.GenericError(NullPointerException()))
    }

    /**
     * A missing model, from failed parsing or conversion, becomes GenericError rather than a
     * Value.
     */
    private fun AssetModel?.convert(): Either<Error, AssetModel> {
        return this?.let {
            Either.Value(it)
        } ?: Either.Error(Error.RuntimeError.GenericError(NullPointerException()))
    }
}
