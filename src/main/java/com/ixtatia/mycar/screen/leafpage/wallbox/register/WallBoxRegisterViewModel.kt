/*
 * Registers a wall box through a Retrofit service and publishes the outcome as
 * WallBoxRegisterViewState in LiveData. bindWallBox gets its request argument from
 * WallBoxHelper.fetchParams and then enqueues the call. The callback routes an HTTP success to
 * handleRegisterSuccess, an HTTP error to handleRegisterError, and a transport failure to a
 * generic unknown message. A failure that reaches updateRegisterStatus also attaches an error
 * dialog config. A success whose code is "0" also sends a navigation command.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.register

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.common.RetrofitClients
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxData
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WallBoxRegisterViewModel(
    private val viewMapper: WallBoxRegisterViewMapper,
    myCarProvider: MyCarProvider
): BaseDialogViewModel(myCarProvider) {


    /**
     * Null until the first result arrives, and updateRegisterStatus only copies an existing value,
     * so callers must seed it first.
     */
    val viewState = MutableLiveData<WallBoxRegisterViewState>()

    fun bindWallBox(wallBoxId: String?) {
        WallBoxHelper.fetchParams({
            it.let {
                // A null wallBoxId is sent as an empty string; the value delivered to the first
                // lambda is passed as the first argument.
                RetrofitClients.wallBoxService().registerWallBox(it,wallBoxId?:"").enqueue(object : Callback<WallBoxData> {
                    override fun onFailure(call: Call<WallBoxData>, t: Throwable?) {
                        MBLoggerKit.e("WallBox bindWallBox onFailure: ${t?.message}")
                        // Without this seed, the copy in updateRegisterStatus would yield null,
                        // and a first-call failure would set nothing and show no dialog.
                        if (viewState.value == null) viewState.value = WallBoxRegisterViewState()
                        updateRegisterStatus(false, viewMapper.mapTextUnknown())
                    }

                    override fun onResponse(call: Call<WallBoxData>, response: Response<WallBoxData>?) {
                        // A null response is ignored, leaving the state unchanged.
                        response?.let {
                            if(response?.isSuccessful==true ) {
                                handleRegisterSuccess(response)
                            } else {
                                handleRegisterError(response)
                            }
                        }
                    }
                })
            }
        }, { error ->
            MBLoggerKit.e("WallBox bindWallBox onError: ${error?.message}")
        })
    }

    internal fun handleRegisterSuccess(res: Response<WallBoxData>) {
        res?.body()?.let {
            // Each successful HTTP reply starts from a fresh state, dropping any earlier error
            // dialog config.
            viewState.value = WallBoxRegisterViewState()
            // The body's code decides the outcome: "0" means registered, and any other code is a
            // failure shown with the server's own message.
            when(it.code) {
                RES_SUCCESS-> {
                    updateRegisterStatus(true, it.message)
                    commandQueue.send(Command.Navigation.LeafPage.WallBox(true))
                }
                else -> updateRegisterStatus(false, it.message)
            }
        }
    }

    internal fun handleRegisterError(res: Response<WallBoxData>) {
        // If there is no error body, nothing is updated and no dialog appears.
        res.errorBody()?.string()?.let {
            if (viewState.value == null) viewState.value = WallBoxRegisterViewState()
            var message: String? = null
            try {
                val wallBoxWrapper = Gson().fromJson<WallBoxData>(it, WallBoxData::class.java)
                message = wallBoxWrapper.message
            } catch (e: Exception) {
                message = viewMapper.mapTextUnknown()
                MBLoggerKit.e("WallBox json parser error: ${e.message}")
            } finally {
                // Runs after both parse outcomes, so an error reply is always reported as not
                // registered; a parsed body without a message passes null.
                updateRegisterStatus(false, message)
            }
        }
    }

    /**
     * Records the outcome; only failures go on to open the error dialog, with msg as its content.
     */
    private fun updateRegisterStatus(registered: Boolean, msg:String? = null) {
        viewState.value = viewState.value?.copy(isRegistered = registered, message = msg)
        if(!registered) {
            openErrorInfoDialog(msg)
        }
    }

    private fun openErrorInfoDialog(msg:String?) {
        viewState.value = viewState.value?.copy(
            errorInfoDialogConfig = InfoDialogConfig(
                title = viewMapper.getRemindDialogTitle(),
                content = msg
            )
        )
    }

    fun closeWallBoxHomePage() {
        // Sends the same wall box navigation that a successful registration sends, but with false
        // instead of true.
        commandQueue.send( Command.Navigation.LeafPage.WallBox(false))
    }

    companion object {
        private const val RES_SUCCESS ="0"
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        //do nothing
    }
}
