/*
 * Keeps the route screen's views in step with a RouteViewModel through one long of dirty bits.
 * Each of ten LiveData properties of the view model is registered under a local field id from 0 to
 * 9; a change arrives at onFieldChange, which sets that id's bit, and a rebind follows.
 * executeBindings takes and clears the bits under the lock, reads only the properties the dirty
 * bits reach, derives visibility and enabled flags from them, and writes only the views whose
 * inputs changed. Bits 0x400 (new view model) and 0x800 (full invalidation) reach every group,
 * while bits from 0x1000 upward live only in the local copy and record which branch of a condition
 * was taken. Clicks on the back, close and send buttons are routed by a source id to the view
 * model.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem;
import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel;
import com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem;
import com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings;

import java.util.ArrayList;

/**
 * Receives clicks from the three OnClickListener instances built in the constructor, each tagged
 * with its own source id.
 */
public class FragmentRouteBindingImpl extends FragmentRouteBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the scroll shadow is looked up by id, at binding index 10; indices 0 to 9 are the
        // views the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_shadow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's 11 views into an array whose positions the private constructor then
     * casts into fields.
     */
    public FragmentRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields, matching ids 0 to 9 in onFieldChange. The array
        // index fixes which view becomes which field, for example index 8 is distance, 7 is
        // duration, 4 the send button and 3 the waypoint layout.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each bound view's tag is cleared once the view is mapped, and the root instead gets the
        // binding itself through setRootTag.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.distance.setTag(null);
        this.duration.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.sendDeviceAddressToCar.setTag(null);
        this.wayPointList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 are what _internalCallbackOnClick switches on: mCallback2 (id 1)
        // goes to the back button, mCallback3 (id 2) to close, mCallback4 (id 3) to the send
        // button.
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x800, so the first executeBindings runs every
        // group and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; that loses no work, since every group mask contains
                // 0xc00 and so 0x800 alone makes each group run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, field, view model or invalidation, counts as a pending binding until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other variable id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every group mask, so a new view model, null included, re-reads every
            // property and updates each LiveData registration under its id.
            mDirtyFlags |= 0x400L;
        }
        // Observers of the bindable viewModel property are notified before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; each case
        // casts to the type registered under that id and sets bit 1 << id, so id 5 (isRouteShown)
        // gives 0x20 and id 9 gives 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSend2CarEnabled((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRouteDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRouteDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelWayPoints((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRouteShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingStationDetails((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLoadingRouteDetails((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelManeuver((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 9 :
                return onChangeViewModelLoadingSendToCar((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 9 reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelSend2CarEnabled(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSend2CarEnabled, int fieldId) {
        // Only a whole-value notification (BR._all) marks the field dirty and returns true; any
        // other fieldId is ignored. The same rule holds for every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRouteDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRouteDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWayPoints(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem> ViewModelWayPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRouteShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRouteShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingStationDetails(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingStationDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingRouteDetails(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingRouteDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManeuver(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelManeuver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 is the highest field bit; 0x400 and 0x800 belong to the view model and to
     * invalidation.
     */
    private boolean onChangeViewModelLoadingSendToCar(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingSendToCar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that lands while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field keeps every group below on the same view model even if
        // setViewModel runs meanwhile.
        RouteViewModel viewModel = mViewModel;
        // Each derived value starts null or false; when a group's mask misses the dirty bits, the
        // view write guarded by the same mask is skipped too, so the default is never applied.
        String viewModelRouteDistanceGetValue = null;
        String viewModelRouteDurationGetValue = null;
        ArrayList viewModelWayPointsGetValue = null;
        ArrayList viewModelManeuverGetValue = null;
        boolean routeShown = false;
        boolean routeHidden = false;
        MutableLiveData<Boolean> viewModelLoadingRouteDetails = null;
        Boolean viewModelLoadingRouteDetailsGetValue = null;
        boolean loadingRouteDetails = false;
        boolean notLoadingSendToCar = false;
        Boolean viewModelSend2CarEnabledGetValue = null;
        boolean notLoadingAddress = false;
        MutableLiveData<Boolean> viewModelLoadingStationDetails = null;
        Boolean viewModelLoadingStationDetailsGetValue = null;
        boolean loadingStationDetails = false;
        boolean notLoadingStationDetails = false;
        boolean notLoadingRouteDetails = false;

        // 0xfff spans bits 0x1 to 0x800: the ten field bits, the view-model bit and the
        // invalidation bit.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xc04 is invalidation, a new view model or routeDistance (0x4). With a null view
            // model, id 2 is registered with null and the distance text becomes null.
            if ((dirtyFlags & 0xc04L) != 0) {
                    MutableLiveData<String> viewModelRouteDistance = null;
                    if (viewModel != null) {
                        // read viewModel.routeDistance
                        viewModelRouteDistance = viewModel.getRouteDistance();
                    }
                    updateLiveDataRegistration(2, viewModelRouteDistance);

                    if (viewModelRouteDistance != null) {
                        // read viewModel.routeDistance.getValue()
                        viewModelRouteDistanceGetValue = viewModelRouteDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    MutableLiveData<String> viewModelRouteDuration = null;
                    if (viewModel != null) {
                        // read viewModel.routeDuration
                        viewModelRouteDuration = viewModel.getRouteDuration();
                    }
                    updateLiveDataRegistration(3, viewModelRouteDuration);

                    if (viewModelRouteDuration != null) {
                        // read viewModel.routeDuration.getValue()
                        viewModelRouteDurationGetValue = viewModelRouteDuration.getValue();
                    }
            }
            // 0xc10 adds the wayPoints bit 0x10; the list is read here and written into the
            // waypoint layout at the end.
            if ((dirtyFlags & 0xc10L) != 0) {
                    MutableLiveArrayList<WayPointItem> viewModelWayPoints = null;
                    if (viewModel != null) {
                        // read viewModel.wayPoints
                        viewModelWayPoints = viewModel.getWayPoints();
                    }
                    updateLiveDataRegistration(4, viewModelWayPoints);

                    if (viewModelWayPoints != null) {
                        // read viewModel.wayPoints.getValue()
                        viewModelWayPointsGetValue = viewModelWayPoints.getValue();
                    }
            }
            // isRouteShown feeds four conditions, so it is read whenever any of their inputs is
            // dirty: 0xce1 is the union of 0xc21, 0xc60, 0xce0 and 0xca0.
            if ((dirtyFlags & 0xce1L) != 0) {
                    MutableLiveData<Boolean> viewModelIsRouteShown = null;
                    Boolean viewModelIsRouteShownGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.isRouteShown()
                        viewModelIsRouteShown = viewModel.isRouteShown();
                    }
                    updateLiveDataRegistration(5, viewModelIsRouteShown);

                    if (viewModelIsRouteShown != null) {
                        // read viewModel.isRouteShown().getValue()
                        viewModelIsRouteShownGetValue = viewModelIsRouteShown.getValue();
                    }

                    // A null LiveData or a null value unboxes to false, so the route then counts
                    // as hidden.
                    routeShown = ViewDataBinding.safeUnbox(viewModelIsRouteShownGetValue);
                // Each check records its branch in a private bit pair so that later code reads
                // only the LiveData that branch needs; for the send-button group (0xc21) 0x8000
                // means shown and 0x4000 hidden.
                if((dirtyFlags & 0xc21L) != 0) {
                    if(routeShown) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Back-button pair: 0x80000 when shown, which later leads to reading
                // loadingStationDetails.
                if((dirtyFlags & 0xc60L) != 0) {
                    if(routeShown) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Route-info pair: 0x200000 when shown, which later leads to reading
                // loadingRouteDetails.
                if((dirtyFlags & 0xce0L) != 0) {
                    if(routeShown) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // No-route-text pair: 0x20000 when hidden, which also leads to reading
                // loadingRouteDetails.
                if((dirtyFlags & 0xca0L) != 0) {
                    routeHidden = !routeShown;
                    if(routeHidden) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // 0xcc0 adds the two loading bits 0x40 and 0x80, since the spinner depends on both.
            // 0x2000 marks route details loading and 0x1000 not loading; only 0x1000 leads to
            // reading loadingStationDetails further down.
            if ((dirtyFlags & 0xcc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingRouteDetails
                        viewModelLoadingRouteDetails = viewModel.getLoadingRouteDetails();
                    }
                    updateLiveDataRegistration(7, viewModelLoadingRouteDetails);

                    if (viewModelLoadingRouteDetails != null) {
                        // read viewModel.loadingRouteDetails.getValue()
                        viewModelLoadingRouteDetailsGetValue = viewModelLoadingRouteDetails.getValue();
                    }

                    loadingRouteDetails = ViewDataBinding.safeUnbox(viewModelLoadingRouteDetailsGetValue);
                if(loadingRouteDetails) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // 0xd00 adds the maneuver bit 0x100; the list goes to the RecyclerView at the end.
            if ((dirtyFlags & 0xd00L) != 0) {
                    MutableLiveArrayList<MultipleRecyclerItem> viewModelManeuver = null;
                    if (viewModel != null) {
                        // read viewModel.maneuver
                        viewModelManeuver = viewModel.getManeuver();
                    }
                    updateLiveDataRegistration(8, viewModelManeuver);

                    if (viewModelManeuver != null) {
                        // read viewModel.maneuver.getValue()
                        viewModelManeuverGetValue = viewModelManeuver.getValue();
                    }
            }
            // 0xe02 covers loadingSendToCar (0x200) and loadingAddress (0x2), the two inputs of
            // the send button's enabled state.
            if ((dirtyFlags & 0xe02L) != 0) {
                    NonNullableLiveData<Boolean> viewModelLoadingSendToCar = null;
                    Boolean viewModelLoadingSendToCarGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.loadingSendToCar
                        viewModelLoadingSendToCar = viewModel.getLoadingSendToCar();
                    }
                    updateLiveDataRegistration(9, viewModelLoadingSendToCar);

                    if (viewModelLoadingSendToCar != null) {
                        // read viewModel.loadingSendToCar.getValue()
                        viewModelLoadingSendToCarGetValue = viewModelLoadingSendToCar.getValue();
                    }

                    // 0x800000 marks "not sending", the only case in which loadingAddress is read.
                    // For example, loadingSendToCar true sets 0x400000 and enableSendToCar stays
                    // false without loadingAddress being read.
                    notLoadingSendToCar = !ViewDataBinding.safeUnbox(viewModelLoadingSendToCarGetValue);
                if(notLoadingSendToCar) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }

            // Runs only when the send-button group saw the route shown; otherwise send2CarEnabled
            // is neither read nor re-registered, and the button is hidden whatever its value.
            if ((dirtyFlags & 0x8000L) != 0) {
                    NonNullableLiveData<Boolean> viewModelSend2CarEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.send2CarEnabled
                        viewModelSend2CarEnabled = viewModel.getSend2CarEnabled();
                    }
                    updateLiveDataRegistration(0, viewModelSend2CarEnabled);

                    if (viewModelSend2CarEnabled != null) {
                        // read viewModel.send2CarEnabled.getValue()
                        viewModelSend2CarEnabledGetValue = viewModelSend2CarEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                    NonNullableLiveData<Boolean> viewModelLoadingAddress = null;
                    Boolean viewModelLoadingAddressGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.loadingAddress
                        viewModelLoadingAddress = viewModel.getLoadingAddress();
                    }
                    updateLiveDataRegistration(1, viewModelLoadingAddress);

                    if (viewModelLoadingAddress != null) {
                        // read viewModel.loadingAddress.getValue()
                        viewModelLoadingAddressGetValue = viewModelLoadingAddress.getValue();
                    }

                    // A null or missing value unboxes to false, which counts as not loading the
                    // address.
                    notLoadingAddress = !ViewDataBinding.safeUnbox(viewModelLoadingAddressGetValue);
            }
            // Runs when the back-button group saw the route shown, the only case in which station
            // loading matters for that button.
            if ((dirtyFlags & 0x80000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingStationDetails
                        viewModelLoadingStationDetails = viewModel.getLoadingStationDetails();
                    }
                    updateLiveDataRegistration(6, viewModelLoadingStationDetails);

                    if (viewModelLoadingStationDetails != null) {
                        // read viewModel.loadingStationDetails.getValue()
                        viewModelLoadingStationDetailsGetValue = viewModelLoadingStationDetails.getValue();
                    }

                    loadingStationDetails = ViewDataBinding.safeUnbox(viewModelLoadingStationDetailsGetValue);
                    notLoadingStationDetails = !loadingStationDetails;
            }
            // 0x220000 is the route hidden for the no-route text or shown for the route info, and
            // both need loadingRouteDetails. When 0xcc0 also matched, the value was already read
            // above and is read again here.
            if ((dirtyFlags & 0x220000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingRouteDetails
                        viewModelLoadingRouteDetails = viewModel.getLoadingRouteDetails();
                    }
                    updateLiveDataRegistration(7, viewModelLoadingRouteDetails);

                    if (viewModelLoadingRouteDetails != null) {
                        // read viewModel.loadingRouteDetails.getValue()
                        viewModelLoadingRouteDetailsGetValue = viewModelLoadingRouteDetails.getValue();
                    }

                    loadingRouteDetails = ViewDataBinding.safeUnbox(viewModelLoadingRouteDetailsGetValue);
                // The branch bit is recorded again because this read may be the first of
                // loadingRouteDetails in this pass, and the 0x1000 bit decides below whether
                // loadingStationDetails is read.
                if((dirtyFlags & 0xcc0L) != 0) {
                    if(loadingRouteDetails) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    notLoadingRouteDetails = !loadingRouteDetails;
            }

            // send button is only shown for a displayed route that may be sent to the car
            boolean showSendToCar = false;
            if ((dirtyFlags & 0xc21L) != 0) {
                    // The send2CarEnabled value is used only when the route is shown; shown with a
                    // null value unboxes to false, which hides the button.
                    showSendToCar = ViewDataBinding.safeUnbox(routeShown ? viewModelSend2CarEnabledGetValue : false);
            }
            boolean showNoRouteText = false;
            if ((dirtyFlags & 0xca0L) != 0) {
                    // Shown only when the route is hidden and route details are not loading;
                    // hidden while loading gives false, so the spinner stands alone.
                    showNoRouteText = ViewDataBinding.safeUnbox(routeHidden ? notLoadingRouteDetails : false);
            }
            boolean showBackButton = false;
            if ((dirtyFlags & 0xc60L) != 0) {
                    // Example: route shown and station details loading gives false, so the back
                    // button is hidden until station details finish.
                    showBackButton = ViewDataBinding.safeUnbox(routeShown ? notLoadingStationDetails : false);
            }
            boolean routeShownAndLoaded = false;
            if ((dirtyFlags & 0xce0L) != 0) {
                    // Branch bit 0x2000000 (shown and loaded) means station details must be read
                    // to decide whether route info shows.
                    routeShownAndLoaded = routeShown && notLoadingRouteDetails;
                if(routeShownAndLoaded) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            boolean enableSendToCar = false;
            if ((dirtyFlags & 0xe02L) != 0) {
                    // Enabled only when nothing is being sent and no address is loading; either
                    // load in progress disables the button.
                    enableSendToCar = ViewDataBinding.safeUnbox(notLoadingSendToCar ? notLoadingAddress : false);
            }

        // 0x2001000 is either the route shown and loaded or route details not loading; the first
        // needs station details for the route info, the second for the spinner.
        if ((dirtyFlags & 0x2001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingStationDetails
                        viewModelLoadingStationDetails = viewModel.getLoadingStationDetails();
                    }
                    updateLiveDataRegistration(6, viewModelLoadingStationDetails);

                    if (viewModelLoadingStationDetails != null) {
                        // read viewModel.loadingStationDetails.getValue()
                        viewModelLoadingStationDetailsGetValue = viewModelLoadingStationDetails.getValue();
                    }

                    loadingStationDetails = ViewDataBinding.safeUnbox(viewModelLoadingStationDetailsGetValue);
                // Only the route-info branch needs the negation; the spinner uses
                // loadingStationDetails directly.
                if((dirtyFlags & 0x2000000L) != 0) {
                    notLoadingStationDetails = !loadingStationDetails;
                }
        }
            boolean showLoadingSpinner = false;
            if ((dirtyFlags & 0xcc0L) != 0) {
                    // While route details load, the spinner shows without station details being
                    // read through this path; loadingStationDetails may stay false then, which the
                    // || makes irrelevant.
                    showLoadingSpinner = loadingRouteDetails || loadingStationDetails;
            }
            boolean showRouteInfo = false;
            if ((dirtyFlags & 0xce0L) != 0) {
                    // Example: route shown, route details loaded and station details loading give
                    // routeShownAndLoaded true and notLoadingStationDetails false, so distance and
                    // duration are hidden while the spinner shows.
                    showRouteInfo = ViewDataBinding.safeUnbox(routeShownAndLoaded ? notLoadingStationDetails : false);
            }

        // Listeners are attached only on invalidation, so a later setViewModel keeps them; each
        // reads mViewModel when clicked.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnBack.setOnClickListener(mCallback2);
            this.btnClose.setOnClickListener(mCallback3);
            this.sendDeviceAddressToCar.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc60L) != 0) {
            // Visibility flags pass through BindingConversionsKt.convertBooleanToVisibility, the
            // same conversion used for every view below.
            this.btnBack.setVisibility(BindingConversionsKt.convertBooleanToVisibility(showBackButton));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.distance, viewModelRouteDistanceGetValue);
        }
        // Distance and duration share one visibility because both depend on showRouteInfo alone.
        if ((dirtyFlags & 0xce0L) != 0) {
            this.distance.setVisibility(BindingConversionsKt.convertBooleanToVisibility(showRouteInfo));
            this.duration.setVisibility(BindingConversionsKt.convertBooleanToVisibility(showRouteInfo));
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.duration, viewModelRouteDurationGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            Bindings.bindItemsToListAdapter(this.list, viewModelManeuverGetValue, (Integer) null);
        }
        if ((dirtyFlags & 0xcc0L) != 0) {
            // mboundView5 is the loading spinner; it has no field in the base class and is reached
            // only here.
            this.mboundView5.setVisibility(BindingConversionsKt.convertBooleanToVisibility(showLoadingSpinner));
        }
        if ((dirtyFlags & 0xca0L) != 0) {
            // mboundView6 is the text view shown when no route is displayed and route details are
            // not loading.
            this.mboundView6.setVisibility(BindingConversionsKt.convertBooleanToVisibility(showNoRouteText));
        }
        if ((dirtyFlags & 0xe02L) != 0) {
            // The enabled state and the visibility of the send button come from different groups,
            // so each is written only when its own inputs changed.
            this.sendDeviceAddressToCar.setEnabled(enableSendToCar);
        }
        if ((dirtyFlags & 0xc21L) != 0) {
            this.sendDeviceAddressToCar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(showSendToCar));
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The waypoint items fill the LinearLayout through LayoutBindings.bindItemsToLayout
            // rather than through a RecyclerView; a null list is passed on when there is no view
            // model.
            LayoutBindings.bindItemsToLayout(this.wayPointList, viewModelWayPointsGetValue);
        }
    }
    // callback impls
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time; a click while it is null does nothing. This
        // handler serves source id 3, the send button.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSendToCarClicked();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Serves source id 2, the close button; it likewise does nothing while the view model is
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.close();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Serves source id 1, the back button; a click with no view model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackPressed();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps the source ids given in the constructor to handlers: 1 back, 2 close, 3 send; any
        // other id is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId , callbackArg_0);
                break;
            }
        }
    }
}
