/*
 * Shows a bottom-sheet form for creating or editing a user's own charging station, with a pin
 * overlay placed over the map center to pick its position. onCreateView passes the station
 * argument to the view model, picks one or two action buttons by edit mode, sets up the bottom
 * sheet and turns off map tilt; onRemove turns tilt back on. After the view is attached,
 * setMapOverlay inflates the pin overlay and watches the map's transform state. Once the map comes
 * to rest, the overlay replaces the map marker. After that, each touch or transform change
 * animates the pin, and each release reverse-geocodes the map center into the view model. Delete
 * and mandatory-field events from the view model open a confirmation dialog or a snackbar.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationFormBinding
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.convert
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.geocoder.Geocoder
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.recyclerview.ShadowGapItemDecorator
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetActionButton
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetActionDoubleButtons
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.GlobalScreenTouchState
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.mbcommonkit.utils.ifNotNull
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class MyChargingStationFormFragment : Fragment(), OnRemoveFragmentEvent {
    /**
     * Read once, on first access. It is null when the fragment has no arguments or newInstance was
     * given null, and then the view model gets null and the pin uses its default icon.
     */
    val station by lazy { arguments?.getParcelable<MyChargingStation>(ARG_STATION) }

    /**
     * The view model is obtained through Koin and scoped to this fragment, while the map manager,
     * geocoder and navigator are injected lazily.
     */
    private val myChargingStationFormViewModel by viewModel<MyChargingStationFormViewModel>()
    private val mapManager by inject<MapManager>()
    private val geoCoder by inject<Geocoder>()
    private val navigator by inject<MapNavigator>()

    /**
     * Resting offset of the pin; the value is resolved lazily because resources need an attached
     * context.
     */
    private val downPinTranslation by lazy {
        resources.getDimensionPixelSize(R.dimen.my_charging_station_pin_std_translation).toFloat()
    }

    /**
     * Offset of the lifted pin, used while the map is moving.
     */
    private val upPinTranslation by lazy {
        resources.getDimensionPixelSize(R.dimen.my_charging_station_pin_transforming_translation).toFloat()
    }

    // Debounces map transform updates before the pin overlay reacts
    private val transformDebounce = Debounce(100L)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyChargingStationFormBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // This runs before the view model is bound, so the first binding pass already sees the
            // station's data.
            myChargingStationFormViewModel.update(station)
            viewModel = myChargingStationFormViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        val view = binding.root

        // isInEditMode is read right after update(station), so it reflects whatever that call set;
        // a null value counts as not editing and gives the single button.
        if (myChargingStationFormViewModel.isInEditMode.value == true) {
            view.setBottomSheetActionDoubleButtons(
                myChargingStationFormViewModel.getDoubleActionButtonConfig(),
                navigator,
                viewLifecycleOwner
            )
        } else {
            view.setBottomSheetActionButton(
                myChargingStationFormViewModel.getSingleActionButtonConfig(),
                navigator,
                viewLifecycleOwner
            )
        }

        view.setBottomSheetExpandState(BottomSheetState.COLLAPSED)
        view.setBottomSheetScrollableContent(R.id.itemList)
        view.setBottomSheetCollapseAnchor(R.dimen.my_charging_station_bottom_sheet_anchor)

        // Tilt stays off for as long as the form is open; onRemove is the only place here that
        // re-enables it.
        mapManager.myMap.setTiltEnabled(false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.itemList)
            ?.addItemDecoration(ShadowGapItemDecorator(view.context))

        requireView().findViewById<RecyclerView>(R.id.itemList)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // On each scroll, the list and its shadow view are looked up again, and
                    // toggleViewByScroll shows or hides the shadow from the list's scroll
                    // position.
                    requireView().findViewById<RecyclerView>(R.id.itemList)?.apply {
                        val shadow = requireView().findViewById<View>(R.id.scroll_shadow)
                        this.toggleViewByScroll(shadow)
                    }
                }
            }
        )

        // Posted to the view's queue so the overlay is set up after this callback returns and the
        // view is attached.
        view.post {
            setMapOverlay()
        }

        myChargingStationFormViewModel.deleteEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.run {
                showDeleteDialog()
            }
        }

        myChargingStationFormViewModel.mandatoryEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.run {
                showFillMandatoryFieldsSnackBar()
            }
        }
    }

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        // Tilt is restored on every removal. The marker is shown again unless the caller passes
        // DontShowDeletedChargingStation.
        mapManager.myMap.setTiltEnabled(true)
        if (RemoveArgument.DontShowDeletedChargingStation !in removeArguments) {
            myChargingStationFormViewModel.showMarker()
        }
    }

    private fun setMapOverlay() {
        val inflater = LayoutInflater.from(requireContext())
        inflater.inflate(
            R.layout.overlay_select_my_charging_station_position,
            null,
            false
        )?.also {
            // Set pin icon from incoming station argument
            setChargingSpeed(it.findViewById(R.id.pin), station?.chargingSpeed)

            // The overlay is handed to the navigator but kept GONE until prepareMarkers first
            // shows it.
            myChargingStationFormViewModel.navigator.setMapOverLayView(it)
            it.visibility = View.GONE
            mapManager.myMap.isMapTransforming.observe(viewLifecycleOwner) { isTransforming ->
                transformDebounce.attempt {
                    // A pending centering swallows the next transform. For example, with
                    // willCentering true, an idle event does nothing, the following moving event
                    // clears the flag, and the next idle event calls prepareMarkers.
                    if (isTransforming && myChargingStationFormViewModel.willCentering) {
                        myChargingStationFormViewModel.willCentering = false
                    }
                    if (!isTransforming && !myChargingStationFormViewModel.willCentering) {
                        prepareMarkers(it)
                    }
                }
            }
            // This second observer acts only once the overlay is visible, and ifNotNull skips null
            // values. Every change moves the pin, and each stop also geocodes the new center.
            MapTouchMediator(GlobalScreenTouchState.state, mapManager.myMap.isMapTransforming)
                .observe(viewLifecycleOwner) { transforming ->
                    ifNotNull(transforming, it) { isTransforming, overly ->
                        if (overly.visibility == View.VISIBLE) {
                            animatePin(overly, isTransforming)
                            if (!isTransforming) {
                                getPinnedLocation()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Shows the overlay if it is not visible yet, hides the map marker
     * and drops the overlay pin.
     */
    private fun prepareMarkers(overlay: View) {
        // The visibility check makes this a one-time step: later idle events find the overlay
        // visible and return early.
        if (overlay.visibility != View.VISIBLE) {
            overlay.visibility = View.VISIBLE
            myChargingStationFormViewModel.hideMapMarker()
            animatePin(overlay, false)
        }
    }

    /**
     * Helper function to animate pin overlay:
     * 1. Move up/bounce down
     * 2. fade in/out shadow
     *
     * - start animation depends on `isTransforming` flag (down/up)
     */
    private fun animatePin(overlay: View, isTransforming: Boolean) {
        // When transforming, the pin rises from downPinTranslation to upPinTranslation while
        // slowing down; when stopping, it falls from up to down and bounces.
        val startTranslation = if (isTransforming) downPinTranslation else upPinTranslation
        val endTranslation = if (isTransforming) upPinTranslation else downPinTranslation

        overlay.findViewById<ImageView>(R.id.pin).apply {
            // The pin jumps to the start offset first, so the animation never begins from a stale
            // position left by an earlier animator.
            translationY = startTranslation
            ValueAnimator.ofFloat(startTranslation, endTranslation).apply {
                duration = PIN_ANIM_DURATION

                val interpolator = if (isTransforming) {
                    DecelerateInterpolator()
                } else {
                    BounceInterpolator()
                }
                this.interpolator = interpolator

                addUpdateListener {
                    findViewById<ImageView>(R.id.pin)?.apply {
                        translationY = it.animatedValue as Float
                    }
                }
            }.start()
        }
        animateShadow(overlay, isTransforming)
    }

    private fun animateShadow(overlay: View, isTransforming: Boolean) {
        // When transforming, the diffuse shadow fades in and the shaped shadow fades out; on stop,
        // the two swap. Each fade takes 200 ms, half the pin's 400 ms.
        val fadeIn = if (isTransforming) R.id.shadow_diffuse else R.id.shadow_shaped
        val fadeOut = if (!isTransforming) R.id.shadow_diffuse else R.id.shadow_shaped
        AnimationUtils.fadeInView(
            view = overlay.findViewById<ImageView>(fadeIn),
            duration = 200
        )

        AnimationUtils.fadeOutView(
            view = overlay.findViewById<ImageView>(fadeOut),
            duration = 200
        )
    }

    /**
     * Gets the current center coordinate of the map and passes it to the [Geocoder]
     * in order to obtain an address.
     */
    private fun getPinnedLocation() {
        // The coordinate is stored before geocoding, so it is kept even when no Address result
        // comes back.
        mapManager.myMap.currentCenter.also { coordinates ->
            myChargingStationFormViewModel.updateCoordinate(coordinates)

            geoCoder.reverseGeocode(coordinates) {
                when (it) {
                    is Address -> myChargingStationFormViewModel.updateAddress(it.convert())
                    else -> {
                        // other results are ignored
                    }
                }
            }
        }
    }

    private fun showDeleteDialog() {
        // The cancel button has no handler here; only the positive button triggers deletion. The
        // dialog is shown on the parent fragment manager without a tag.
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_emsp_my_charging_stations_delete_dialog_title))
            withMessage(getString(R.string.mystar_emsp_my_charging_stations_delete_dialog_msg))
            withNegativeButton(getString(R.string.general_cancel))
            withPositiveButton(getString(R.string.mystar_emsp_my_charging_stations_delete_simple)) {
                myChargingStationFormViewModel.deleteStation()
            }
        }.build().show(parentFragmentManager, null)
    }

    private fun showFillMandatoryFieldsSnackBar() {
        // When the navigator has no snackbar container, no message is shown.
        navigator.getSnackBarContainer()?.let { container ->
            MBSnackbar.make(
                container,
                R.string.mystar_emsp_my_charging_stations_fill_mandatory_fields_text
            ).apply {
                setLayoutType(MBSnackbarLayoutType.SingleLine)
            }.show()
        }
    }

    companion object {
        private const val INVALID_CHARGING_SPEED = -1
        private const val KILO = 1000
        /**
         * Duration in milliseconds of the pin's rise or drop.
         */
        private const val PIN_ANIM_DURATION = 400L
        private const val ARG_STATION = "arg.station"

        /**
         * A null station is stored as a null parcelable and is read back as null by station.
         */
        fun newInstance(station: MyChargingStation?) =
            MyChargingStationFormFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_STATION, station)
                }
            }

        /**
         * The speed is multiplied by KILO before the icon is chosen. A null speed gives -1000,
         * which falls to the default icon. The ranges share their boundaries and the first match
         * wins: 50 gives 50000 and picks speed1, 150 gives 150000 and picks speed2, and 151 gives
         * 151000 and picks speed3.
         */
        private fun setChargingSpeed(pin: ImageView, speed: Int?) {
            ((speed ?: INVALID_CHARGING_SPEED) * KILO).let { speedValue ->
                pin.setImageResource(
                    when (speedValue) {
                        in 0..50_000 -> R.drawable.ic_pin_chargingstation_speed1_nosadow
                        in 50_000..150_000 -> R.drawable.ic_pin_chargingstation_speed2_nosadow
                        in 150_000..Int.MAX_VALUE -> R.drawable.ic_pin_chargingstation_speed3_nosadow
                        else -> R.drawable.ic_my_charging_station_pin_no_shadow
                    }
                )
            }
        }
    }
}
