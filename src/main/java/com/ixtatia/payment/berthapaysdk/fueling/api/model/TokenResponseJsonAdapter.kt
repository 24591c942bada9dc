/*
 * Reads and writes TokenResponse as a JSON object with a single access_token string. fromJson
 * ignores every other key, keeps the last access_token seen, and fails if that value is null or
 * the key is absent; toJson always writes exactly that one key.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
  /**
   * Index 0 in the branch below refers to access_token, the only listed name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "access_token")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): TokenResponse {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null token is rejected immediately rather than treated as absent.
          accessToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("access_token", "access_token", reader)
        }
      }
    }
    reader.endObject()
    // An absent token is detected only here, after endObject, so any unknown keys have already
    // been consumed.
    return TokenResponse(
        access_token = accessToken ?: throw Util.missingProperty("access_token", "access_token",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TokenResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.access_token)
    writer.endObject()
  }
}
