/*
 * Gson deserializer that builds EMSP1OpeningTimes from a JSON object. deserialize rejects anything
 * but an object with JsonParseException. Each element of exceptionalClosings and
 * exceptionalOpenings becomes an EMSP1ExceptionalPeriod and then a GMT ClosedRange<Date>, through
 * getExceptionalPeriods. Each element of regularOpenings becomes an EMSP1RegularHours. Any of the
 * three arrays that is absent yields an empty list.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.rallerio.mmcharge.backend.extensions.asDate
import java.lang.reflect.Type
import java.util.Date
import kotlin.ranges.ClosedRange

class EMSP1OpeningTimesDeserializer : JsonDeserializer<EMSP1OpeningTimes> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EMSP1OpeningTimes {
        val jsonObject = json as? JsonObject ?: throw JsonParseException("isn't a json object")
        // The first list of the pair is closings and the second is openings, in the order the
        // constructor takes them.
        val (exceptionalClosings, exceptionalOpenings) = jsonObject.getExceptionalPeriods()
        return EMSP1OpeningTimes(exceptionalClosings, exceptionalOpenings, jsonObject.getRegularHours())
    }

    /**
     * Reads the dates as integer arrays. Either time may be absent, and then it stays null.
     */
    private val toEMSP1ExceptionalPeriod: (JsonElement) -> EMSP1ExceptionalPeriod = { jsonElement ->
        val jsonObject = jsonElement.asJsonObject
        val dates = jsonObject.getAsJsonArray("beginDate").map(JsonElement::getAsInt) to jsonObject.getAsJsonArray("endDate").map(JsonElement::getAsInt)
        val times = jsonObject.getAsJsonPrimitive("fromTime")?.asString to jsonObject.getAsJsonPrimitive("toTime")?.asString
        EMSP1ExceptionalPeriod(dates.first, dates.second, times.first, times.second)
    }

    /**
     * Joins the date parts with "-" and appends the time. A missing fromTime becomes 00:00 and a
     * missing toTime becomes 23:59, so a period with no times covers its days from start to last
     * minute.
     */
    private val toExceptionalPeriod: (EMSP1ExceptionalPeriod) -> ClosedRange<Date> = { ecp ->
        val startString = ecp.beginDate.joinToString("-") + "T" + (ecp.fromTime ?: "00:00")
        val endString = ecp.endDate.joinToString("-") + "T" + (ecp.toTime ?: "23:59")
        val start = startString.asDate("yyyy-MM-dd'T'HH:mm", "GMT")
        val end = endString.asDate("yyyy-MM-dd'T'HH:mm", "GMT")
        start..end
    }

    private fun JsonObject.getExceptionalPeriods() =
        (getAsJsonArray("exceptionalClosings")?.map(toEMSP1ExceptionalPeriod)?.map(toExceptionalPeriod) ?: emptyList<ClosedRange<Date>>()) to
        (getAsJsonArray("exceptionalOpenings")?.map(toEMSP1ExceptionalPeriod)?.map(toExceptionalPeriod) ?: emptyList<ClosedRange<Date>>())

    /**
     * Reads fromTime and toTime without null-safe calls, so both must be present.
     */
    private val toEMSP1RegularHours: (JsonElement) -> EMSP1RegularHours = { jsonElement ->
        val jsonObject = jsonElement.asJsonObject
        val times = jsonObject.getAsJsonPrimitive("fromTime").asString to jsonObject.getAsJsonPrimitive("toTime").asString
        val weekdays = jsonObject.getAsJsonArray("weekDays").map(JsonElement::getAsString)
        EMSP1RegularHours(times.first, times.second, weekdays)
    }

    private fun JsonObject.getRegularHours() =
        getAsJsonArray("regularOpenings")?.map(toEMSP1RegularHours) ?: emptyList()
}
