/*
 * Backs the screen for one garage vehicle, which shows its model, FIN or VIN, image and editable
 * license plate. The activity looks up the vehicle by the FIN or VIN passed in its intent and
 * builds the view model through a factory. The view model starts the image load when it is
 * created. Saving hands the plate to LicensePlateInteractor with the view model as callback, and
 * the callback methods switch the progress flag and send the saved or error events.
 */
package com.ixtatia.mbappfamily.vehicleselection.info

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractor
import com.ixtatia.mbappfamily.vehicleselection.info.interactor.LicensePlateInteractor
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/** The data of a vehicle with its image; the license plate can be changed. */
class VehicleInfoViewModel(
    val vehicle: VehicleInfo,
    private val licensePlateInteractor: LicensePlateInteractor,
    private val imageInteractor: VehicleImageInteractor,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel(), LicensePlateInteractor.Callback {

    /**
     * A vehicle without a plate starts with an empty field.
     */
    val licensePlate = MutableLiveData(vehicle.licensePlate.orEmpty())
    val image = MutableLiveData<ByteArray>()
    val progressVisible = MutableLiveData(false)

    internal val savedEvent = MutableLiveUnitEvent()
    internal val errorEvent = MutableLiveEvent<String>()

    init {
        // The bytes are posted when they arrive, and the activity's observer decodes them.
        imageInteractor.loadVehicleImage(vehicle.finOrVin).onComplete { image.postValue(it) }
    }

    fun onSaveLicensePlate(value: String) {
        // The entered value is stored before the result is known, so it stays even if the save
        // fails.
        licensePlate.value = value
        licensePlateInteractor.updateLicensePlate(value, this)
    }

    override fun onError(error: ResponseError<out RequestError>) {
        // Each final callback hides the progress that onLoading showed.
        progressVisible.postValue(false)
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    override fun onLoading() = progressVisible.postValue(true)

    override fun onSuccess() {
        progressVisible.postValue(false)
        savedEvent.sendEvent()
    }

    /**
     * An unchanged plate only hides the progress and sends no savedEvent.
     */
    override fun onUnchanged() = progressVisible.postValue(false)
}

class VehicleInfoActivity : AppCompatActivity() {

    /**
     * The view model is created lazily on its first use in onCreate. A null result from
     * loadVehicleByVin throws, so the activity must be started through getStartIntent with the FIN
     * or VIN of a garage vehicle.
     */
    private val viewModel by lazy {
        val vehicle = MBCarKit.loadVehicleByVin(intent.getStringExtra(ARG_FIN_OR_VIN).orEmpty())
            ?: throw IllegalArgumentException("The vehicle is not in the garage.")
        // ViewModelProvider returns the same instance after a configuration change, and the
        // factory is used only when it first creates one.
        ViewModelProvider(this, VehicleInfoViewModelFactory(this, vehicle)).get(VehicleInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_info)
        findViewById<TextView>(R.id.tv_vehicle_info).text =
            listOfNotNull(viewModel.vehicle.model, viewModel.vehicle.finOrVin).joinToString("\n")
        val plate = findViewById<EditText>(R.id.et_license_plate)
        // The field is filled once here and is not observed afterwards.
        plate.setText(viewModel.licensePlate.value)
        findViewById<View>(R.id.btn_save_license_plate).setOnClickListener { viewModel.onSaveLicensePlate(plate.text.toString()) }
        viewModel.image.observe(this) { bytes ->
            findViewById<ImageView>(R.id.iv_vehicle_info).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        // Each error message is shown once as a long toast.
        viewModel.errorEvent.observe(this, LiveEventObserver { Toast.makeText(this, it, Toast.LENGTH_LONG).show() })
    }

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.vehicleinfo.finorvin"

        fun getStartIntent(context: Context, finOrVin: String): Intent =
            Intent(context, VehicleInfoActivity::class.java).putExtra(ARG_FIN_OR_VIN, finOrVin)
    }
}
