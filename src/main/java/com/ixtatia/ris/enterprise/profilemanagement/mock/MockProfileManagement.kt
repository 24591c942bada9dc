/*
 * Simulates the profile management backend without a network. Each method returns a future right
 * away and settles it about REQUEST_DELAY milliseconds later with a random success, empty result
 * or failure. Repeated calls give different answers, so callers must handle every outcome,
 * including NO_CONNECTION errors and null results. The delayed work is posted through a Handler
 * created on the calling thread, so that thread needs a Looper, and the callbacks run on it.
 */
package com.ixtatia.ris.enterprise.profilemanagement.mock

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import com.ixtatia.mbcarkit.util.toByteArray
import com.ixtatia.mbnetworkkit.networking.NetworkError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.profilemanagement.ProfileManagement
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileUserType
import com.ixtatia.ris.enterprise.rcp.R
import java.util.Calendar
import kotlin.random.Random

class MockProfileManagement(val context: Context) : ProfileManagement {

    companion object {
        /**
         * Delay in milliseconds before each simulated response is delivered, as passed to
         * Handler.postDelayed.
         */
        const val REQUEST_DELAY: Long = 1_000
    }

    override fun connectProfileToUser(
        token: String,
        finOrVin: String,
        profileGuid: String,
        market: String,
        ciamId: String,
        profile: ConnectProfileInformation
    ): FutureTask<ByteArray?, ResponseError<out RequestError>> {
        val task = TaskObject<ByteArray?, ResponseError<out RequestError>>()

        Handler().postDelayed(
            {
                // About half the calls fail with NO_CONNECTION. Of the successes, half deliver the
                // bytes of the ic_profile drawable and half deliver null, so each success case
                // comes up roughly a quarter of the time.
                if (Random.nextBoolean()) {
                    val bitmap = BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_profile
                    )
                    val byteArray = bitmap.toByteArray()
                    task.complete(if (Random.nextBoolean()) byteArray else null)
                } else {
                    task.fail(ResponseError.networkError(NetworkError.NO_CONNECTION))
                }
            },
            REQUEST_DELAY
        )

        // The future is returned before the posted callback runs, so its result always arrives
        // later.
        return task.futureTask()
    }

    override fun getProfileInformation(
        token: String,
        finOrVin: String,
        ciamId: String
    ): FutureTask<List<VehicleProfileInformation>, ResponseError<out RequestError>> {
        val task = TaskObject<List<VehicleProfileInformation>, ResponseError<out RequestError>>()
        // The first entry is the MASTER_USER profile, which is also the single item returned in
        // case 2.
        val vehicleProfiles = listOf(
            VehicleProfileInformation(
                guid = "mockAuthorizationId",
                profileName = "Mock profile 1",
                userType = VehicleProfileUserType.MASTER_USER

            ),
            VehicleProfileInformation(
                guid = "mockAuthorizationId2",
                profileName = "Mock profile 2",
                userType = VehicleProfileUserType.SUB_USER
            )
        )

        Handler().postDelayed(
            {
                // The upper bound of nextInt is exclusive, so 0 to 3 are drawn evenly and each
                // branch runs about a quarter of the time. The when needs no else because no other
                // value can occur.
                when (Random.nextInt(0, 4)) {
                    0 -> task.fail(ResponseError.networkError(NetworkError.NO_CONNECTION))

                    1 -> task.complete(vehicleProfiles)

                    2 -> task.complete(listOf((vehicleProfiles.first())))

                    3 -> task.complete(listOf())
                }
            },
            REQUEST_DELAY
        )

        return task.futureTask()
    }

    override fun isConnectedToVehicleProfile(
        token: String,
        finOrVin: String,
        ciamId: String
    ): FutureTask<Boolean, ResponseError<out RequestError>> {
        val task = TaskObject<Boolean, ResponseError<out RequestError>>()

        // Resolves to true or false at random and never fails.
        Handler().postDelayed({ task.complete(Random.nextBoolean()) }, REQUEST_DELAY)

        return task.futureTask()
    }

    override fun getLastSynchronizationDate(
        token: String,
        finOrVin: String
    ): FutureTask<Calendar?, ResponseError<out RequestError>> {
        val task = TaskObject<Calendar?, ResponseError<out RequestError>>()

        Handler().postDelayed(
            {
                // Delivers the current time at the moment of delivery or null, with equal chance,
                // and never fails.
                task.complete(
                    if (Random.nextBoolean()) Calendar.getInstance() else null
                )
            },
            REQUEST_DELAY
        )

        return task.futureTask()
    }
}
