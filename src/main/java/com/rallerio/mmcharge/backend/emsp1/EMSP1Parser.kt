/*
 * Builds a Gson instance configured for EMSP1 JSON and uses it to turn a location response into an
 * array of locations. The gson property sets up a GsonBuilder with a post-processing type adapter
 * factory and GenericEnum deserializers that each receive the shared modifyString function. It
 * also registers dedicated deserializers for opening times and the generic EMSP1 response type. No
 * state is kept between calls, because each read of gson builds a new instance.
 */
package com.rallerio.mmcharge.backend.emsp1

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rallerio.mmcharge.backend.emsp1.deserialize.EMSP1ResponseDeserializer
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1Response
import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStatus
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1AvailabilityState
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Location
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1LocationResponse
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1OpeningTimes
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1OpeningTimesDeserializer
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1PaymentMethod
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Weekday
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.GenericEnumDeserializer
import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation
import com.rallerio.mmcharge.backend.json.PostProcessingEnabler
import java.io.Reader
import java.util.Locale

/**
 * Json Parser for EMSP1 responses into EMSP1BackendModel
 */
object EMSP1Parser {

  /**
   * Lowercases with the English locale so the result does not depend on the device locale, then
   * trims and turns each remaining space into an underscore. For example, " Out Of Order " becomes
   * "out of order" after trimming and then "out_of_order"; two inner spaces would give two
   * underscores.
   */
  val modifyString: (String) -> String = { str -> str.toLowerCase(Locale.ENGLISH).trim().replace(" ", "_") }

  /**
   * Parses a charging station response list and returns them in an array
   * depending on the json read from the given reader
   */
  fun parse(reader: Reader): Array<EMSP1Location> {
    // Reads the whole reader as one EMSP1LocationResponse; malformed JSON makes Gson throw instead
    // of returning a partial array.
    return gson.fromJson(
      reader,
      EMSP1LocationResponse::class.java
    ).locations.toTypedArray()
  }

  /**
   * This is a getter, so every access, including each parse call, builds a fresh builder and Gson.
   */
  val gson: Gson get() {
    val gBuilder = GsonBuilder()
    // Registrations inside apply are made on gBuilder rather than on the apply receiver, so they
    // take effect only in the create() call at the end.
    gBuilder
      .registerTypeAdapterFactory(PostProcessingEnabler())
      .create()
      .apply {
        // ChargingStation Model (Location)
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<EMSP1AvailabilityState>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<EMSP1AvailabilityState>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<EMSP1Weekday>(modifyString))
        // Operator Model (Operator)
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<EMSP1PaymentMethod>(modifyString))
        // Opening times get their own deserializer instead of Gson's reflective default.
        gBuilder.registerTypeAdapter(EMSP1OpeningTimes::class.java, EMSP1OpeningTimesDeserializer())
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        // Link Model (Information)
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        // ChargeSession Model
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<EMSP1ChargingSessionStatus>(modifyString))
        // Any value declared as EMSP1Response, at top level or as a field, is read through this
        // deserializer.
        gBuilder.registerTypeAdapter(EMSP1Response::class.java, EMSP1ResponseDeserializer())
        // ChargeStartResponse Model
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        // ChargeStopResponse Model
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
        gBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
      }
    // This second create() returns the Gson that holds the factory and every adapter registered
    // above.
    return gBuilder.create()
  }
}
