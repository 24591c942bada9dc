// Stand-in for the app back end that the app family asks when it starts (an outside server): the
// app's configuration per region, which says whether the installed version must or should be
// updated, and the user's parking transactions of a month with their total. The system property
// "mbappfamily.backendUrl" points the app at it.
package kitservers

import com.google.gson.Gson
import java.time.Instant
import java.time.ZoneOffset

class AppBackendStandIn : LoopbackServer() {

    /** The update asked of the app: NONE, RECOMMENDED or FORCE, with the lowest version that needs none. */
    var forceUpdateStatus = "NONE"
    var minimumVersion: String? = null

    /** The regions the back end serves; the app of another region gets 404. */
    val regions = mutableSetOf("ECE", "AMAP", "AP", "CN")

    /** A parking the user paid. */
    class ParkingTransaction(val date: Instant, val location: String, val licensePlate: String?, val amount: Double, val currency: String)

    /** The user's paid parkings, which the transactions list by month. */
    val parkingTransactions: MutableList<ParkingTransaction> = java.util.concurrent.CopyOnWriteArrayList()

    override fun answer(request: Request): Answer = when (request.method to request.path.take(3).joinToString("/")) {
        "GET" to "v1/app/config" ->
            if (request.query["region"] in regions) Answer(200, config()) else Answer(404, "no back end for region ${request.query["region"]}")
        "GET" to "v1/transactions/parking" -> request.requireToken { parkings(request.path[3].toInt(), request.path[4].toInt()) }
        else -> Answer(404, "unknown endpoint")
    }

    /** The parkings of [month] (1 to 12) of [year], in UTC, with their total. */
    private fun parkings(year: Int, month: Int): Answer {
        val parkings = parkingTransactions.filter { it.date.atZone(ZoneOffset.UTC).let { date -> date.year == year && date.monthValue == month } }
        return Answer(200, Gson().toJson(mapOf(
            "year" to year, "month" to month, "totalAmount" to parkings.sumOf { it.amount }, "currency" to parkings.firstOrNull()?.currency,
            "transactions" to parkings.map {
                mapOf("date" to it.date.toString(), "location" to it.location, "licensePlate" to it.licensePlate, "amount" to it.amount, "currency" to it.currency)
            }
        )))
    }

    private fun config() = Gson().toJson(mapOf("forceUpdate" to mapOf("status" to forceUpdateStatus, "minimumVersion" to minimumVersion)))
}
