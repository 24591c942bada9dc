/*
 * Binds a map screen layout to a MapViewModel. It finds the layout's views, observes sixteen
 * LiveData properties of the view model, and pushes their values into view visibility, images,
 * text, rotation and click handling. Each observed property, the view model variable and a full
 * refresh own one bit in mDirtyFlags. onFieldChange and setViewModel set those bits and ask for a
 * rebind; executeBindings later takes and clears them and updates only the views whose inputs
 * changed. Several visibilities are conjunctions such as "not loading and not fullscreen", and
 * executeBindings reads and observes a right-hand property only when the left-hand part is true.
 * Clicks from nine views come back through _internalCallbackOnClick, which forwards each one to
 * the view model held at click time.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;

/**
 * Dirty-bit layout: bits 0x1 through 0x8000 match local field ids 0 to 15 in onFieldChange,
 * 0x10000 marks a new view model and 0x20000 a full refresh. Every mask in executeBindings
 * contains 0x30000, so those two bits re-evaluate every expression. Bits from 0x40000 upward are
 * only ever set on the local copy inside executeBindings, where they record which side of a
 * conditional was taken. They are never stored back into mDirtyFlags.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by resource id and placed in slots
     * 21 to 32 of the bindings array. The lower slots are filled from the layout's binding tags,
     * so the two ranges must not overlap.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must stay below the array size of 33 passed to mapBindings, and
        // must match the index the private constructor reads for the same view.
        sViewsWithIds.put(R.id.map__background_view, 21);
        sViewsWithIds.put(R.id.mapContainer, 22);
        sViewsWithIds.put(R.id.geofence_circle, 23);
        sViewsWithIds.put(R.id.parking_background, 24);
        sViewsWithIds.put(R.id.parking_right_arrow, 25);
        sViewsWithIds.put(R.id.parking_title, 26);
        sViewsWithIds.put(R.id.parking_time_detail, 27);
        sViewsWithIds.put(R.id.view_position_information, 28);
        sViewsWithIds.put(R.id.bottom_sheet, 29);
        sViewsWithIds.put(R.id.snackbar_container, 30);
        sViewsWithIds.put(R.id.layout_actionbuttons, 31);
        sViewsWithIds.put(R.id.map_overlay, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    /**
     * Loading spinner from slot 9, shown while the parking session detail is being fetched. It is
     * kept here because it is bound but the base class does not expose it.
     */
    @Nullable
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView9;
    /**
     * The nine click listeners for ids 1 to 9 are created once in the constructor and are attached
     * to their views only when a full refresh (bit 0x20000) runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set. The constructor's final invalidateAll replaces it with the single
     * full-refresh bit 0x20000. Any access is guarded by synchronized(this), because change
     * notifications can arrive while executeBindings is copying and clearing it.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root once and returns 33 view references, indexed by binding
     * tag or by the sViewsWithIds table. The private constructor then only casts those slots.
     */
    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot's cast must agree with the view type at that position in the layout; a mismatch
     * fails here with a ClassCastException when the binding is created.
     */
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observable local fields, matching cases 0 to 15 in
        // onFieldChange. The casted slots must follow the base class constructor's parameter order
        // exactly.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelView) bindings[29]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView) bindings[23]
            , (android.widget.FrameLayout) bindings[31]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.ixtatia.mbuikit.image.background.MBBrandBackgroundView) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Chronometer) bindings[27]
            , (android.widget.Chronometer) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[30]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.VehicleErrorInfoView) bindings[28]
            );
        // Clears the binding tags that mapBindings used to locate each bound view, so those tags
        // do not remain on the views after lookup.
        this.activeParking.setTag(null);
        this.activeParkingAddressGroup.setTag(null);
        this.compassFab.setTag(null);
        this.localizationButton.setTag(null);
        this.localizationButton2.setTag(null);
        // Slot 14 is a bound container that the base class has no field for. Its visibility
        // follows "not fullscreen" together with topRightActions.
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView9 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[9];
        this.mboundView9.setTag(null);
        this.parkingAddress.setTag(null);
        this.parkingDurationIcon.setTag(null);
        this.parkingIcon.setTag(null);
        this.parkingRightArrowShort.setTag(null);
        this.parkingSessionStop.setTag(null);
        this.parkingTimeShort.setTag(null);
        this.progressBar.setTag(null);
        this.qrReaderFab.setTag(null);
        this.root.setTag(null);
        this.routeSearchButton.setTag(null);
        this.settingsFab.setTag(null);
        this.topButton.setTag(null);
        this.topRightActions.setTag(null);
        this.tutorialInfoButton.setTag(null);
        // Marks the root view as owned by this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 9);
        // Each listener holds this binding and a source id; _internalCallbackOnClick switches on
        // that id. The id equals the field's numeric suffix: 1 active parking label, 2 stop
        // parking, 3 route, 4 device location, 5 vehicle location, 6 tutorial, 7 QR reader, 8
        // settings, 9 compass.
        mCallback8 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 2);
        // Called last so that the first rebind sees every view field and listener already
        // assigned.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending field bits are replaced. Nothing is lost, because
     * 0x20000 is part of every mask in executeBindings and forces every expression to be
     * recomputed. It is also the only bit that attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the -1 state before the constructor finishes. Flags
     * return to zero only when executeBindings takes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and the call then returns true. Any other id leaves the
     * binding untouched and returns false. A value of the wrong type for BR.viewModel fails in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before setting bit 0x10000. A rebind triggered by the flag
     * therefore reads the new reference. Passing null is allowed: every LiveData read then yields
     * null and unboxes to false, 0 or 0.0f.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding's own viewModel property, then schedules a pass that
        // re-reads and re-observes every LiveData of the new view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed local field reports a change. localFieldId is the
     * slot given to updateLiveDataRegistration, and it picks both the cast and the dirty bit.
     * Returning true tells the base binding that a rebind is needed. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnGoingParkingBannerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFetchParkingSessionDetailProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRoutingVisible((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelQrReaderButtonVisibility((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOnGoingParkingSpotIdSame((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTopButtonVisibility((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelActiveParkingBannerAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRotationAngle((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeViewModelLoadingMap((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelActiveParkingBannerIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelDeviceLocationAvailable((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelSettingsVisible((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelExpandParkingDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsFullscreen((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelVehicleLocationAvailable((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelFollowOnMap((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all. Any other fieldId is ignored and returns false, so no
     * rebind is requested. Bit 0x1 drives the active parking banner.
     */
    private boolean onChangeViewModelOnGoingParkingBannerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnGoingParkingBannerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the click-enabled state of the active parking banner and the spinner in
     * mboundView9.
     */
    private boolean onChangeViewModelFetchParkingSessionDetailProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFetchParkingSessionDetailProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only part of mask 0x33104, so a routing change only re-evaluates the route search
     * button.
     */
    private boolean onChangeViewModelIsRoutingVisible(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsRoutingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the QR reader button, which also depends on loading and fullscreen.
     */
    private boolean onChangeViewModelQrReaderButtonVisibility(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelQrReaderButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matters only while the banner visibility is true. That is the only case in which
     * executeBindings reads this property.
     */
    private boolean onChangeViewModelOnGoingParkingSpotIdSame(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnGoingParkingSpotIdSame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopButtonVisibility(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelTopButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only refreshes the parking address text.
     */
    private boolean onChangeViewModelActiveParkingBannerAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActiveParkingBannerAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only refreshes the compass button rotation.
     */
    private boolean onChangeViewModelRotationAngle(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Float> ViewModelRotationAngle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 appears in the masks for the progress bar, the QR reader, settings, route search
     * and the localization buttons, because each of them requires "not loading".
     */
    private boolean onChangeViewModelLoadingMap(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveParkingBannerIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelActiveParkingBannerIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 selects the device location icon and is one of the two inputs to its tint.
     */
    private boolean onChangeViewModelDeviceLocationAvailable(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelDeviceLocationAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingsVisible(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSettingsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 toggles the short and expanded parking detail views, and gates the localization
     * and route search buttons.
     */
    private boolean onChangeViewModelExpandParkingDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpandParkingDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is in most masks, because fullscreen hides the top button, the active parking
     * banner, the QR reader, the localization and route buttons, mboundView14 and topRightActions.
     */
    private boolean onChangeViewModelIsFullscreen(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsFullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleLocationAvailable(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelVehicleLocationAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 re-runs both tint calls, each of which receives the follow state plus its own
     * availability flag.
     */
    private boolean onChangeViewModelFollowOnMap(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap> ViewModelFollowOnMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every needed value first and applies them to views afterwards, each guarded by the
     * mask of the bits it depends on. A view is touched only when one of its inputs changed, or
     * when the view model was replaced, or on a full refresh. Local variables are reused across
     * steps, and some change meaning midway through, so reordering steps can change results.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets a fresh bit and schedules another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnGoingParkingBannerVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFetchParkingSessionDetailProgress = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelTopButtonVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActiveParkingBannerAddress = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Float> viewModelRotationAngle = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelLoadingMap = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelActiveParkingBannerIcon = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelDeviceLocationAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelExpandParkingDetail = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsFullscreen = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelVehicleLocationAvailable = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap> viewModelFollowOnMap = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnGoingParkingSpotIdSame = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelQrReaderButtonVisibility = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelSettingsVisible = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsRoutingVisible = null;
        java.lang.Boolean viewModelFetchParkingSessionDetailProgressGet = null;
        java.lang.Boolean viewModelLoadingMapGet = null;
        java.lang.Boolean viewModelExpandParkingDetailGet = null;
        java.lang.Boolean viewModelIsFullscreenGet = null;
        java.lang.Boolean viewModelQrReaderButtonVisibilityGet = null;
        java.lang.Boolean viewModelSettingsVisibleGet = null;
        java.lang.Boolean viewModelIsRoutingVisibleGet = null;
        java.lang.String viewModelActiveParkingBannerAddressGet = null;
        com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap viewModelFollowOnMapGet = null;
        android.graphics.drawable.Drawable viewModelDeviceLocationAvailableIcMyLocationIcMyLocationUnknown = null;
        android.graphics.drawable.Drawable viewModelVehicleLocationAvailableIcVehiclepositionIcVehiclepositionUnknown = null;
        float viewModelRotationAngleGet = 0.0f;
        int viewModelActiveParkingBannerIconGet = 0;
        boolean viewModelOnGoingParkingBannerVisibilityBoolean = false;
        boolean viewModelFetchParkingSessionDetailProgressBoolean = false;
        boolean notViewModelFetchParkingSessionDetailProgress = false;
        boolean viewModelTopButtonVisibilityBoolean = false;
        boolean viewModelLoadingMapBoolean = false;
        boolean notViewModelLoadingMap = false;
        boolean viewModelDeviceLocationAvailableBoolean = false;
        boolean viewModelExpandParkingDetailBoolean = false;
        boolean notViewModelExpandParkingDetailBoolean = false;
        boolean notViewModelIsFullscreen = false;
        boolean notViewModelIsFullscreenBoolean = false;
        boolean viewModelVehicleLocationAvailableBoolean = false;
        boolean notViewModelOnGoingParkingSpotIdSame = false;
        boolean viewModelTopButtonVisibilityAndNotFullscreen = false;
        boolean activeParkingVisible = false;
        boolean notLoadingAndQrReaderButtonVisibility = false;
        boolean notLoadingAndSettingsVisible = false;
        boolean qrReaderFabVisible = false;
        int qrReaderFabVisibility = 0;
        boolean notViewModelExpandParkingDetail = false;
        boolean localizationButtonsVisible = false;
        boolean routeSearchButtonVisible = false;
        int routeSearchButtonVisibility = 0;

        // Worked example with a null view model on a full refresh (0x20000): every LiveData is
        // null and unboxes to false. That gives "not fullscreen" and "not loading" as true, the QR
        // reader INVISIBLE, route search GONE, the top button and banner hidden, and both
        // localization buttons visible.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Mask 0x32011 covers banner visibility (0x1), spot id sameness (0x10) and fullscreen
            // (0x2000), the three inputs of the active parking banner's visibility.
            if ((dirtyFlags & 0x32011L) != 0) {
                    // read viewModel.onGoingParkingBannerVisibility
                    if (viewModel != null) {
                        viewModelOnGoingParkingBannerVisibility = viewModel.getOnGoingParkingBannerVisibility();
                    }
                    // Points local field 0 at the current LiveData, moving the observer if the
                    // view model changed. With a null LiveData, observation stops and its later
                    // changes are not seen.
                    updateLiveDataRegistration(0, viewModelOnGoingParkingBannerVisibility);

                    viewModelOnGoingParkingBannerVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnGoingParkingBannerVisibility != null ? viewModelOnGoingParkingBannerVisibility.getValue() : null);
                // Records the branch for the later banner AND: 0x200000000 when visible, which
                // causes the spot id property to be read; 0x100000000 when hidden, which leaves it
                // unread.
                if((dirtyFlags & 0x32011L) != 0) {
                    if(viewModelOnGoingParkingBannerVisibilityBoolean) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                    // read viewModel.fetchParkingSessionDetailProgress
                    if (viewModel != null) {
                        viewModelFetchParkingSessionDetailProgress = viewModel.getFetchParkingSessionDetailProgress();
                    }
                    updateLiveDataRegistration(1, viewModelFetchParkingSessionDetailProgress);

                    if (viewModelFetchParkingSessionDetailProgress != null) {
                        viewModelFetchParkingSessionDetailProgressGet = viewModelFetchParkingSessionDetailProgress.getValue();
                    }
                    // A null LiveData or a null value counts as "not fetching". The negation on
                    // the next line feeds the banner's clickable flag.
                    viewModelFetchParkingSessionDetailProgressBoolean = viewModelFetchParkingSessionDetailProgressGet != null ? viewModelFetchParkingSessionDetailProgressGet : false;

                    // read !(viewModel.fetchParkingSessionDetailProgress.getValue())
                    notViewModelFetchParkingSessionDetailProgress = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelFetchParkingSessionDetailProgressGet));
            }
            // The top button needs "top button visible and not fullscreen", so its mask covers
            // 0x20 and 0x2000.
            if ((dirtyFlags & 0x32020L) != 0) {
                    // read viewModel.topButtonVisibility
                    if (viewModel != null) {
                        viewModelTopButtonVisibility = viewModel.getTopButtonVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelTopButtonVisibility);

                    viewModelTopButtonVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopButtonVisibility != null ? viewModelTopButtonVisibility.getValue() : null);
                // 0x8000000 (true) means the isFullscreen value is still needed for the AND.
                // 0x4000000 (false) leaves the result false without reading it.
                if((dirtyFlags & 0x32020L) != 0) {
                    if(viewModelTopButtonVisibilityBoolean) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // The address string is passed to setText as is, including null.
            if ((dirtyFlags & 0x30040L) != 0) {
                    // read viewModel.activeParkingBannerAddress
                    if (viewModel != null) {
                        viewModelActiveParkingBannerAddress = viewModel.getActiveParkingBannerAddress();
                    }
                    updateLiveDataRegistration(6, viewModelActiveParkingBannerAddress);

                    if (viewModelActiveParkingBannerAddress != null) {
                        viewModelActiveParkingBannerAddressGet = viewModelActiveParkingBannerAddress.getValue();
                    }
            }
            // A null LiveData or value unboxes to a rotation of 0.0f.
            if ((dirtyFlags & 0x30080L) != 0) {
                    // read viewModel.rotationAngle
                    if (viewModel != null) {
                        viewModelRotationAngle = viewModel.getRotationAngle();
                    }
                    updateLiveDataRegistration(7, viewModelRotationAngle);

                    viewModelRotationAngleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRotationAngle != null ? viewModelRotationAngle.getValue() : null);
            }
            // Mask 0x32908 joins every consumer of loadingMap: the progress bar (0x100), QR (0x8),
            // settings (0x800) and the fullscreen-related buttons (0x2000).
            if ((dirtyFlags & 0x32908L) != 0) {
                    // read viewModel.loadingMap
                    if (viewModel != null) {
                        viewModelLoadingMap = viewModel.getLoadingMap();
                    }
                    updateLiveDataRegistration(8, viewModelLoadingMap);

                    if (viewModelLoadingMap != null) {
                        viewModelLoadingMapGet = viewModelLoadingMap.getValue();
                    }
                    // The progress bar value is computed only when its own mask 0x30100 applies;
                    // otherwise it stays false and is unused.
                    viewModelLoadingMapBoolean = ((dirtyFlags & 0x30100L) != 0 && viewModelLoadingMapGet != null) ? viewModelLoadingMapGet : false;

                    // read !(viewModel.loadingMap.getValue())
                    notViewModelLoadingMap = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingMapGet));
                // Two independent branch pairs: 0x800000000 asks for the QR property, and
                // 0x8000000000 asks for the settings property. Each is set only when "not loading"
                // holds.
                if((dirtyFlags & 0x32108L) != 0) {
                    if(notViewModelLoadingMap) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x30900L) != 0) {
                    if(notViewModelLoadingMap) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            // A null LiveData or value unboxes to icon resource 0 before being passed to
            // setImageFromRes.
            if ((dirtyFlags & 0x30200L) != 0) {
                    // read viewModel.activeParkingBannerIcon
                    if (viewModel != null) {
                        viewModelActiveParkingBannerIcon = viewModel.getActiveParkingBannerIcon();
                    }
                    updateLiveDataRegistration(9, viewModelActiveParkingBannerIcon);

                    viewModelActiveParkingBannerIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActiveParkingBannerIcon != null ? viewModelActiveParkingBannerIcon.getValue() : null);
            }
            // Mask 0x38400 includes followOnMap (0x8000) because the device tint needs this
            // availability value whenever the follow state changes.
            if ((dirtyFlags & 0x38400L) != 0) {
                    // read viewModel.deviceLocationAvailable
                    if (viewModel != null) {
                        viewModelDeviceLocationAvailable = viewModel.getDeviceLocationAvailable();
                    }
                    updateLiveDataRegistration(10, viewModelDeviceLocationAvailable);

                    viewModelDeviceLocationAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceLocationAvailable != null ? viewModelDeviceLocationAvailable.getValue() : null);
                if((dirtyFlags & 0x30400L) != 0) {
                    if(viewModelDeviceLocationAvailableBoolean) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Chooses ic_my_location when available and ic_my_location_unknown otherwise. It
                // loads only under mask 0x30400, so a follow state change does not reload the
                // drawable.
                if((dirtyFlags & 0x30400L) != 0) {

                        // read viewModel.deviceLocationAvailable.getValue() ? @drawable/ic_my_location : @drawable/ic_my_location_unknown
                        viewModelDeviceLocationAvailableIcMyLocationIcMyLocationUnknown = viewModelDeviceLocationAvailableBoolean ? getDrawableFromResource(localizationButton, R.drawable.ic_my_location) : getDrawableFromResource(localizationButton, R.drawable.ic_my_location_unknown);
                }
            }
            // A null value counts as collapsed. The plain negation is used for the three short
            // detail views.
            if ((dirtyFlags & 0x31000L) != 0) {
                    // read viewModel.expandParkingDetail
                    if (viewModel != null) {
                        viewModelExpandParkingDetail = viewModel.getExpandParkingDetail();
                    }
                    updateLiveDataRegistration(12, viewModelExpandParkingDetail);
                    if (viewModelExpandParkingDetail != null) {
                        viewModelExpandParkingDetailGet = viewModelExpandParkingDetail.getValue();
                    }
                    viewModelExpandParkingDetailBoolean = viewModelExpandParkingDetailGet != null ? viewModelExpandParkingDetailGet : false;

                    notViewModelExpandParkingDetailBoolean = !viewModelExpandParkingDetailBoolean;
            }
            // Mask 0x33104 covers every input of the "not loading, not fullscreen, collapsed,
            // routing visible" chain that ends in the route search button.
            if ((dirtyFlags & 0x33104L) != 0) {
                    // read viewModel.isFullscreen
                    if (viewModel != null) {
                        viewModelIsFullscreen = viewModel.isFullscreen();
                    }
                    updateLiveDataRegistration(13, viewModelIsFullscreen);
                    if (viewModelIsFullscreen != null) {
                        viewModelIsFullscreenGet = viewModelIsFullscreen.getValue();
                    }

                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFullscreen.getValue()))
                    notViewModelIsFullscreen = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFullscreenGet));
                // 0x2000000000 (not fullscreen) later triggers a read of loadingMap for the chain.
                // 0x1000000000 leaves it unread.
                if((dirtyFlags & 0x33104L) != 0) {
                    if(notViewModelIsFullscreen) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // A separate copy is kept because notViewModelIsFullscreen is reassigned further
                // down. mboundView14 and topRightActions need the plain value.
                if((dirtyFlags & 0x32000L) != 0) {
                        notViewModelIsFullscreenBoolean = notViewModelIsFullscreen;
                }
            }
            // Mask 0x3c000 includes followOnMap because the vehicle tint needs this availability
            // value as well.
            if ((dirtyFlags & 0x3c000L) != 0) {
                    // read viewModel.vehicleLocationAvailable
                    if (viewModel != null) {
                        viewModelVehicleLocationAvailable = viewModel.getVehicleLocationAvailable();
                    }
                    updateLiveDataRegistration(14, viewModelVehicleLocationAvailable);

                    viewModelVehicleLocationAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehicleLocationAvailable != null ? viewModelVehicleLocationAvailable.getValue() : null);
                if((dirtyFlags & 0x34000L) != 0) {
                    if(viewModelVehicleLocationAvailableBoolean) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Chooses ic_vehicleposition or ic_vehicleposition_unknown for
                // localizationButton2, using the same pattern as the device button.
                if((dirtyFlags & 0x34000L) != 0) {

                        // read viewModel.vehicleLocationAvailable.getValue() ? @drawable/ic_vehicleposition : @drawable/ic_vehicleposition_unknown
                        viewModelVehicleLocationAvailableIcVehiclepositionIcVehiclepositionUnknown = viewModelVehicleLocationAvailableBoolean ? getDrawableFromResource(localizationButton2, R.drawable.ic_vehicleposition) : getDrawableFromResource(localizationButton2, R.drawable.ic_vehicleposition_unknown);
                }
            }
            // The follow state is read only when one of the two tints will run. It may be null
            // when the LiveData or its value is null.
            if ((dirtyFlags & 0x3c400L) != 0) {
                    // read viewModel.followOnMap
                    if (viewModel != null) {
                        viewModelFollowOnMap = viewModel.getFollowOnMap();
                    }
                    updateLiveDataRegistration(15, viewModelFollowOnMap);
                    if (viewModelFollowOnMap != null) {
                        viewModelFollowOnMapGet = viewModelFollowOnMap.getValue();
                    }
            }
        }
        // Reached only when the banner is visible (branch bit 0x200000000). The spot id property
        // is read and observed only then, so a hidden banner skips it.
        if ((dirtyFlags & 0x200000000L) != 0) {

                // read viewModel.onGoingParkingSpotIdSame
            if (viewModel != null) {
                viewModelOnGoingParkingSpotIdSame = viewModel.getOnGoingParkingSpotIdSame();
            }
            updateLiveDataRegistration(4, viewModelOnGoingParkingSpotIdSame);

                // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onGoingParkingSpotIdSame.getValue()))
                notViewModelOnGoingParkingSpotIdSame = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnGoingParkingSpotIdSame != null ? viewModelOnGoingParkingSpotIdSame.getValue() : null));
        }
        // Worked example: only topButtonVisibility changes to true (dirty 0x20). The isFullscreen
        // block under 0x33104 did not run, so this branch reads isFullscreen here to finish the
        // AND.
        if ((dirtyFlags & 0x8000000L) != 0) {

                // read viewModel.isFullscreen
            if (viewModel != null) {
                viewModelIsFullscreen = viewModel.isFullscreen();
            }
            updateLiveDataRegistration(13, viewModelIsFullscreen);
            if (viewModelIsFullscreen != null) {
                viewModelIsFullscreenGet = viewModelIsFullscreen.getValue();
            }

                notViewModelIsFullscreen = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFullscreenGet));
            if((dirtyFlags & 0x33104L) != 0) {
                if(notViewModelIsFullscreen) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // The result is visible only when topButtonVisibility is true and isFullscreen is false.
        // For example, true and false gives visible, while true and true gives hidden.
        if ((dirtyFlags & 0x32020L) != 0) {

                // read viewModel.topButtonVisibility.getValue() ? !(viewModel.isFullscreen.getValue()) : false
                viewModelTopButtonVisibilityAndNotFullscreen = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopButtonVisibilityBoolean ? notViewModelIsFullscreen : false);
        }
        // From here notViewModelOnGoingParkingSpotIdSame means "banner visible and spot id not the
        // same", not only the negation. A hidden banner forces it to false.
        if ((dirtyFlags & 0x32011L) != 0) {

                // banner visible and spot id not the same
                if (!viewModelOnGoingParkingBannerVisibilityBoolean) {
                    notViewModelOnGoingParkingSpotIdSame = false;
                }
            // 0x200000 means the combined condition holds and fullscreen must still be read for
            // the banner. 0x100000 means the banner stays hidden.
            if((dirtyFlags & 0x32011L) != 0) {
                if(notViewModelOnGoingParkingSpotIdSame) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
                notViewModelOnGoingParkingSpotIdSame = false;
        }
        // Lazy read of isFullscreen for the banner when the main fullscreen block did not run, for
        // example when only the spot id property (0x10) changed.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read viewModel.isFullscreen
            if (viewModel != null) {
                viewModelIsFullscreen = viewModel.isFullscreen();
            }
            updateLiveDataRegistration(13, viewModelIsFullscreen);
            if (viewModelIsFullscreen != null) {
                viewModelIsFullscreenGet = viewModelIsFullscreen.getValue();
            }

                notViewModelIsFullscreen = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFullscreenGet));
            if((dirtyFlags & 0x33104L) != 0) {
                if(notViewModelIsFullscreen) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // Worked example: the banner is visible, the spot id is not the same and the screen is not
        // fullscreen, giving true and a visible banner. If any one of the three flips, the result
        // is false.
        if ((dirtyFlags & 0x32011L) != 0) {
                activeParkingVisible = androidx.databinding.ViewDataBinding.safeUnbox(notViewModelOnGoingParkingSpotIdSame ? notViewModelIsFullscreen : false);
        }
        // Reached only when "not fullscreen" is true. loadingMap is read here for the route and
        // localization chain if the loadingMap block above did not run.
        if ((dirtyFlags & 0x2000000000L) != 0) {

                // read viewModel.loadingMap
            if (viewModel != null) {
                viewModelLoadingMap = viewModel.getLoadingMap();
            }
            updateLiveDataRegistration(8, viewModelLoadingMap);

                // If the LiveData is null, the value read earlier in this pass is reused. If that
                // is also null, it unboxes to false and "not loading" becomes true.
                notViewModelLoadingMap = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingMap != null ? viewModelLoadingMap.getValue() : viewModelLoadingMapGet));
            if((dirtyFlags & 0x32108L) != 0) {
                if(notViewModelLoadingMap) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x30900L) != 0) {
                if(notViewModelLoadingMap) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // The QR property is read only when "not loading" holds. While the map is loading, it is
        // neither read nor re-observed in this pass.
        if ((dirtyFlags & 0x800000000L) != 0) {

                // read viewModel.qrReaderButtonVisibility
            if (viewModel != null) {
                viewModelQrReaderButtonVisibility = viewModel.getQrReaderButtonVisibility();
            }
            updateLiveDataRegistration(3, viewModelQrReaderButtonVisibility);
            if (viewModelQrReaderButtonVisibility != null) {
                viewModelQrReaderButtonVisibilityGet = viewModelQrReaderButtonVisibility.getValue();
            }
        }
        // The settings property is read only when "not loading" holds, so changes to it while
        // loading do not rebind.
        if ((dirtyFlags & 0x8000000000L) != 0) {

                // read viewModel.isSettingsVisible
            if (viewModel != null) {
                viewModelSettingsVisible = viewModel.isSettingsVisible();
            }
            updateLiveDataRegistration(11, viewModelSettingsVisible);
            if (viewModelSettingsVisible != null) {
                viewModelSettingsVisibleGet = viewModelSettingsVisible.getValue();
            }
        }
        // "Not loading and QR button visible". A null QR value counts as false. Branch bit 0x80000
        // then asks for isFullscreen to complete the three-way AND.
        if ((dirtyFlags & 0x32108L) != 0) {

                notLoadingAndQrReaderButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(notViewModelLoadingMap ? androidx.databinding.ViewDataBinding.safeUnbox(viewModelQrReaderButtonVisibilityGet) : false);
            if((dirtyFlags & 0x32108L) != 0) {
                if(notLoadingAndQrReaderButtonVisibility) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Uses notViewModelLoadingMap while it still means only "not loading". The block under
        // 0x33104 below overwrites it, so this step must stay before that block.
        if ((dirtyFlags & 0x30900L) != 0) {

                notLoadingAndSettingsVisible = androidx.databinding.ViewDataBinding.safeUnbox(notViewModelLoadingMap ? androidx.databinding.ViewDataBinding.safeUnbox(viewModelSettingsVisibleGet) : false);
        }
        // Lazy read of isFullscreen for the QR button when the fullscreen block did not run, for
        // example when only the QR property (0x8) changed. A null LiveData falls back to the value
        // read earlier.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read viewModel.isFullscreen
            if (viewModel != null) {
                viewModelIsFullscreen = viewModel.isFullscreen();
            }
            updateLiveDataRegistration(13, viewModelIsFullscreen);

                notViewModelIsFullscreen = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFullscreen != null ? viewModelIsFullscreen.getValue() : viewModelIsFullscreenGet));
            if((dirtyFlags & 0x33104L) != 0) {
                if(notViewModelIsFullscreen) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // The QR button shows only when not loading, its property is true and not fullscreen.
        // Otherwise it becomes INVISIBLE (4), not GONE, so it keeps its space in the layout.
        if ((dirtyFlags & 0x32108L) != 0) {

                qrReaderFabVisible = notLoadingAndQrReaderButtonVisibility ? notViewModelIsFullscreen : false;
            if((dirtyFlags & 0x32108L) != 0) {
                if(qrReaderFabVisible) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read qrReaderFabVisible ? View.VISIBLE : View.INVISIBLE
                qrReaderFabVisibility = qrReaderFabVisible ? 0 : 4;
        }
        // From here notViewModelLoadingMap means "not loading and not fullscreen". The else branch
        // clears it when no route-chain input changed.
        if ((dirtyFlags & 0x33104L) != 0) {

                // not loading and not fullscreen
                if (!notViewModelIsFullscreen) {
                    notViewModelLoadingMap = false;
                }
            if((dirtyFlags & 0x33104L) != 0) {
                if(notViewModelLoadingMap) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        else {
                notViewModelLoadingMap = false;
        }
        // The expand state is read only when "not loading and not fullscreen" holds. A null
        // LiveData falls back to the value read earlier in this pass.
        if ((dirtyFlags & 0x2000000L) != 0) {

                // read viewModel.expandParkingDetail
            if (viewModel != null) {
                viewModelExpandParkingDetail = viewModel.getExpandParkingDetail();
            }
            updateLiveDataRegistration(12, viewModelExpandParkingDetail);

                notViewModelExpandParkingDetail = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandParkingDetail != null ? viewModelExpandParkingDetail.getValue() : viewModelExpandParkingDetailGet));
        }
        // From here notViewModelExpandParkingDetail means "not loading, not fullscreen and
        // collapsed", the shared gate of the localization buttons and route search.
        if ((dirtyFlags & 0x33104L) != 0) {

                // not loading, not fullscreen and parking detail collapsed
                if (!notViewModelLoadingMap) {
                    notViewModelExpandParkingDetail = false;
                }
            if((dirtyFlags & 0x33104L) != 0) {
                if(notViewModelExpandParkingDetail) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // Set only under 0x33100, the mask of the step that applies it. A routing-only change
            // (0x4) leaves it unset and the localization buttons untouched.
            if ((dirtyFlags & 0x33100L) != 0) {
                    localizationButtonsVisible = notViewModelExpandParkingDetail;
            }
        }
        else {
                notViewModelExpandParkingDetail = false;
                localizationButtonsVisible = false;
        }
        // Routing visibility is read only when the three-way gate is open. Otherwise the route
        // button is hidden without consulting it.
        if ((dirtyFlags & 0x80000000000L) != 0) {

                // read viewModel.isRoutingVisible
            if (viewModel != null) {
                viewModelIsRoutingVisible = viewModel.isRoutingVisible();
            }
            updateLiveDataRegistration(2, viewModelIsRoutingVisible);
            if (viewModelIsRoutingVisible != null) {
                viewModelIsRoutingVisibleGet = viewModelIsRoutingVisible.getValue();
            }
        }
        // Worked example: not loading, not fullscreen, collapsed and routing true give VISIBLE
        // (0). Any false input gives GONE (8), so the button takes no space.
        if ((dirtyFlags & 0x33104L) != 0) {

                routeSearchButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(notViewModelExpandParkingDetail ? androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRoutingVisibleGet) : false);
            if((dirtyFlags & 0x33104L) != 0) {
                if(routeSearchButtonVisible) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

                // read routeSearchButtonVisible ? View.VISIBLE : View.GONE
                routeSearchButtonVisibility = routeSearchButtonVisible ? 0 : 8;
        }
        // Values are applied to views from here on. Each guard repeats the mask of the inputs its
        // value was computed from.
        if ((dirtyFlags & 0x32011L) != 0) {

            this.activeParking.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(activeParkingVisible));
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // Sets the banner's listener and makes it clickable only while no parking session
            // detail fetch is running. A null progress value leaves it clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.activeParking, mCallback1, notViewModelFetchParkingSessionDetailProgress);
            this.mboundView9.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelFetchParkingSessionDetailProgressBoolean));
        }
        // The expanded address group and the short detail views show opposite states: collapsed
        // shows the duration icon, arrow and short time, and expanded shows the address group.
        if ((dirtyFlags & 0x31000L) != 0) {

            this.activeParkingAddressGroup.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelExpandParkingDetailBoolean));
            this.parkingDurationIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notViewModelExpandParkingDetailBoolean));
            this.parkingRightArrowShort.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notViewModelExpandParkingDetailBoolean));
            this.parkingTimeShort.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notViewModelExpandParkingDetailBoolean));
        }
        // Runs only on a full refresh. A new view model does not need new listeners, because each
        // click reads mViewModel at that moment.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.compassFab.setOnClickListener(mCallback9);
            this.localizationButton.setOnClickListener(mCallback4);
            this.localizationButton2.setOnClickListener(mCallback5);
            this.parkingSessionStop.setOnClickListener(mCallback2);
            this.qrReaderFab.setOnClickListener(mCallback7);
            this.routeSearchButton.setOnClickListener(mCallback3);
            this.settingsFab.setOnClickListener(mCallback8);
            this.tutorialInfoButton.setOnClickListener(mCallback6);
        }
        // View.setRotation exists only from API level 11, so older builds skip the compass
        // rotation.
        if ((dirtyFlags & 0x30080L) != 0 && getBuildSdkInt() >= 11) {

            this.compassFab.setRotation(viewModelRotationAngleGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // Applies the drawable chosen under the same mask 0x30400.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.localizationButton, viewModelDeviceLocationAvailableIcMyLocationIcMyLocationUnknown);
        }
        // Both localization buttons share one visibility, so they always appear and disappear
        // together.
        if ((dirtyFlags & 0x33100L) != 0) {

            this.localizationButton.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(localizationButtonsVisible));
            this.localizationButton2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(localizationButtonsVisible));
        }
        if ((dirtyFlags & 0x38400L) != 0) {

            // Re-runs under 0x38400 when either the follow state or device availability changes. A
            // null follow state is passed through as is.
            com.ixtatia.ris.enterprise.mymap.utils.CustomBindings.tintByFollowStateDevice(this.localizationButton, viewModelFollowOnMapGet, viewModelDeviceLocationAvailableBoolean);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // Applies the vehicle drawable chosen under mask 0x34000.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.localizationButton2, viewModelVehicleLocationAvailableIcVehiclepositionIcVehiclepositionUnknown);
        }
        if ((dirtyFlags & 0x3c000L) != 0) {

            // Re-runs under 0x3c000 when either the follow state or vehicle availability changes.
            com.ixtatia.ris.enterprise.mymap.utils.CustomBindings.tintByFollowStateVehicle(this.localizationButton2, viewModelFollowOnMapGet, viewModelVehicleLocationAvailableBoolean);
        }
        // Uses the saved plain "not fullscreen" copy, because notViewModelIsFullscreen is only
        // guaranteed fresh for the chains that read it.
        if ((dirtyFlags & 0x32000L) != 0) {

            this.mboundView14.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notViewModelIsFullscreenBoolean));
            this.topRightActions.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notViewModelIsFullscreenBoolean));
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // A null address from a null LiveData or value is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingAddress, viewModelActiveParkingBannerAddressGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // The icon is passed as an int resource id, which is 0 when the LiveData or its value
            // is null.
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.parkingIcon, viewModelActiveParkingBannerIconGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // Shown only while loadingMap is true, and computed under the same mask 0x30100.
            this.progressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelLoadingMapBoolean));
        }
        if ((dirtyFlags & 0x32108L) != 0) {

            // qrReaderFabVisibility already holds View.VISIBLE or View.INVISIBLE, so it is applied
            // directly without conversion.
            this.qrReaderFab.setVisibility(qrReaderFabVisibility);
        }
        if ((dirtyFlags & 0x33104L) != 0) {

            // routeSearchButtonVisibility already holds View.VISIBLE or View.GONE.
            this.routeSearchButton.setVisibility(routeSearchButtonVisibility);
        }
        if ((dirtyFlags & 0x30900L) != 0) {

            // The settings button needs "not loading" and a true settings property. A null
            // property hides it.
            this.settingsFab.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notLoadingAndSettingsVisible));
        }
        if ((dirtyFlags & 0x32020L) != 0) {

            // The result of the top button AND computed under 0x32020.
            this.topButton.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelTopButtonVisibilityAndNotFullscreen));
        }
    }
    /**
     * Dispatches a click by the source id given to each listener in the constructor. Every case
     * copies mViewModel into a local, checks it for null and calls one view model method, so a
     * click with no view model set does nothing. Unknown ids fall through the switch with no
     * effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 9 comes from compassFab.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onCompassClicked()
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCompassClicked();
                }
                break;
            }
            // Id 8 comes from settingsFab.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onSettingsClicked()
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSettingsClicked();
                }
                break;
            }
            // Id 7 comes from qrReaderFab.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onQrReaderClicked()
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onQrReaderClicked();
                }
                break;
            }
            // Id 6 comes from tutorialInfoButton.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onTutorialInfoClicked()
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTutorialInfoClicked();
                }
                break;
            }
            // Id 5 comes from localizationButton2, the vehicle position button.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.vehicleLocationClicked()
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.vehicleLocationClicked();
                }
                break;
            }
            // Id 4 comes from localizationButton, the device location button.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.deviceLocationClicked()
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deviceLocationClicked();
                }
                break;
            }
            // Id 3 comes from routeSearchButton.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onRouteClicked()
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRouteClicked();
                }
                break;
            }
            // Id 2 comes from parkingSessionStop.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onStopParkingClicked()
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStopParkingClicked();
                }
                break;
            }
            // Id 1 comes from the activeParking banner, which is clickable only while no session
            // detail fetch is in progress.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onActiveParkingLabelClicked()
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel = mViewModel;



                // The local copy keeps the null check and the call on the same reference even if
                // setViewModel replaces mViewModel in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onActiveParkingLabelClicked();
                }
                break;
            }
        }
    }
}
