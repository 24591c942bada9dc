/*
 * Deletes a wallbox reservation when invoked, sending the given parameters and the stored
 * reservation id through the wallbox Retrofit service asynchronously. The callback reports back to
 * the view model: a body with code "0" calls its deletion-success handler, while any other code, a
 * missing body, an unsuccessful HTTP status or a network failure opens an info popup.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.common.RetrofitClients
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DeleteWallBoxReservationAction(private val viewModel: WallBoxViewModel, private val reservationId: String) :
        Function1<Map<String, String>, Unit> {
    override fun invoke(params: Map<String, String>) {
        RetrofitClients.wallBoxService()
                .deleteReservation(params, reservationId)
                .enqueue(object : Callback<WallBoxData> {
                    override fun onResponse(call: Call<WallBoxData>?, response: Response<WallBoxData>?) {
                        // A null response ends the callback without calling any view model method,
                        // so the user sees neither success nor a popup.
                        if (response == null) return
                        if (response.isSuccessful) {
                            response.body()?.let {
                                // Any non-"0" code, for example "1", shows the server's own
                                // message rather than the common error text.
                                when (it.code) {
                                    "0" -> viewModel.handleDeleteReservationSuccessful()
                                    else -> viewModel.openPopupInfoDialog(it.message)
                                }
                            } ?: run {
                                MBLoggerKit.e("WallBox Delete Reservation response is null")
                                viewModel.openPopupInfoDialog(viewModel.viewMapper.getCommonErrorMessage())
                            }
                        } else {
                            viewModel.openPopupInfoDialog(viewModel.viewMapper.getCommonErrorMessage())
                        }
                    }

                    override fun onFailure(call: Call<WallBoxData>?, t: Throwable?) {
                        MBLoggerKit.e("WallBox Delete Reservation onFailure: ${t?.message}")
                        // The popup shows the throwable's message, which is null when t is null.
                        viewModel.openPopupInfoDialog(t?.message)
                    }
                })
    }
}
