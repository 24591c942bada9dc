package com.ixtatia.mmparkinglib.realtime

import android.accounts.NetworkErrorException
import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.realtime.network.RealTimeParkingService
import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingSpotResponse
import com.ixtatia.mmparkinglib.shared.coroutinescope.OnCancelException
import com.ixtatia.mmparkinglib.shared.coroutinescope.OnError
import com.ixtatia.mmparkinglib.shared.coroutinescope.OnSuccess
import com.ixtatia.mmparkinglib.shared.coroutinescope.ParkingCoroutineScope
import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.Constants
import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.mmparkinglib.shared.utils.createHeaderMap
import com.ixtatia.mmparkinglib.shared.utils.getLocaleCode
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * This class call realTimeParkingService and return the response to
 * registered RealTimeParkingDataNotifier
 */
class RealTimeParkingDataProvider(
  val region: Region,
  val stage: Stage
) : ParkingCoroutineScope {

  private var TAG = RealTimeParkingDataProvider::class.java.simpleName
  private val realTimeParkingService: RealTimeParkingService =
    ParkingClientBuilder(ParkingType.REAL_TIME, region, stage).retrofitClient
      .create(
        RealTimeParkingService::class.java
      )
  /**
   * Results and errors are dropped while this is null.
   */
  internal var realTimeParkingDataNotifier: RealTimeParkingDataNotifier? = null
  private var realTimeParkingJob: Job? =null
  private var lastTimeStamp = ""

  /**
   * This function gives realTime parking spots in the bounding box
   * The units of the return response is "Real time spot”
   *
   * @param request : Bounding Box Co-ordinates
   * @param vin     : VIN String
   */
  fun getRealTimeParkingSpots(
    request: ParkingBoundingBoxRequest, vin: String,
    authorization: String = "",
    accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
    locale:String = Locale.getDefault().getLocaleCode()
  ): RealTimeParkingSpotResponse {

      // This is a blocking execute(), not a suspension point. The cursor sent here starts empty
      // and is only ever replaced by a timestamp from a response.
      val response = realTimeParkingService.getRealTimeParkingSpots(
          createHeaderMap(accessToken),
          region,
          request.latitudeTopLeft,
          request.longitudeTopLeft,
          request.latitudeBottomRight,
          request.longitudeBottomRight,
          vin,
          lastTimeStamp,
          locale
      ).execute()

      // The cursor only moves when spots arrive, so an empty list or a missing body leaves it
      // unchanged and the next poll repeats the previous timestamp.
      if(!response.body()?.realtimeSpots.isNullOrEmpty()){
          lastTimeStamp = response.body()?.timestamp ?: lastTimeStamp
      }

      return getRealTimeSpotResponse(response)
  }

  /**
   * A non-success status and a success without a body both become NetworkErrorException, so
   * callers see one failure type for both.
   */
  private fun getRealTimeSpotResponse(response: Response<RealTimeParkingSpotResponse>): RealTimeParkingSpotResponse{
    return if (!response.isSuccessful) {
      throw NetworkErrorException()
    } else {
      response.body() ?: throw NetworkErrorException()
    }
  }

  /**
   * This function will call getRealTimeParkingSpots in regular intervals of pollingDelay
   * The default value of the pollingDelay is 1min and is provided in millisecond
   * If a server does not provide Real Time Parking data for any reason then
   * notifier.onRealTimeParkingError() will be called
   * @param request : Bounding Box Co-ordinates
   * @param vin     : VIN String
   * @param pollingDelay: time interval for polling
   */
  fun startRealTimeParkingPolling(request: ParkingBoundingBoxRequest,
                                  realTimeParkingDataNotifier: RealTimeParkingDataNotifier,
                                  vin: String,
                                  authorization: String = "",
                                  accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
                                  locale:String = Locale.getDefault().getLocaleCode(),
                                  pollingDelay: Long = Constants.REAL_TIME_POLLING_IN_MILLIS
  ) {
        // The notifier is set before the job exists, so the first result has a receiver.
        this.realTimeParkingDataNotifier = realTimeParkingDataNotifier
        realTimeParkingJob?.cancel()
        realTimeParkingJob = createRealTimeParkingSpotJob(request, vin, locale, authorization, accessToken, pollingDelay)
        realTimeParkingJob?.start()
    }

  fun cancelRealTimeParkingPolling(){
      // Cancellation is observed at the next suspension, such as the delay, not in the middle of
      // the blocking request.
      realTimeParkingJob?.cancel()
  }

  private fun createRealTimeParkingSpotJob(
    request: ParkingBoundingBoxRequest,
    vin: String,
    locale: String,
    authorization: String,
    accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
    pollingDelay: Long
  ) = launch {
    /**
     * This loop runs Int.MAX_VALUE times.
     * If polling need to be stopped as of now the user of this SDK has to manually
     * cancel this job by calling **cancelRealTimeParkingPolling** function
     */

    repeat(Int.MAX_VALUE) {
      // On error the notifier is told and the loop keeps polling. A cancellation goes to
      // printCoroutineCancelledError, which does nothing, so the notifier hears nothing.
      when (val result = resultOf { getRealTimeParkingSpots(
        request, vin, authorization, accessToken, locale
      ) }) {
          is OnSuccess ->
              realTimeParkingDataNotifier?.onRealTimeParkingDataReceived(result.get())
          is OnCancelException ->
              printCoroutineCancelledError(result.exception)
          is OnError ->
              realTimeParkingDataNotifier?.onRealTimeParkingError()
      }
      // The wait follows every attempt, failed ones included, so the first request goes out at
      // once. At the default 60000 ms, the Int.MAX_VALUE rounds last about 2,147,483,647 minutes,
      // roughly 4,083 years.
      delay(pollingDelay)
    }
  }

  @Suppress("EmptyFunctionBlock")
  internal fun printCoroutineCancelledError(exception: Throwable) {

  }
}
