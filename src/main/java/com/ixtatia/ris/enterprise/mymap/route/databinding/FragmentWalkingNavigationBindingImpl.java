/*
 * Observes nine LiveData fields of the walking-navigation view model plus the included
 * route-details binding, and pushes their values into texts, visibilities, the maneuver list and
 * two click listeners. Each change sets one bit in mDirtyFlags through onFieldChange, setViewModel
 * or invalidateAll and schedules a rebind. executeBindings then takes and clears those bits under
 * the lock, reads only the LiveData whose bits are set, re-registers observers, and updates only
 * the affected views. Both buttons call back through _internalCallbackOnClick, which dispatches on
 * a source id to the current view model.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;

public class FragmentWalkingNavigationBindingImpl extends FragmentWalkingNavigationBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    /**
     * Maps the root (index 0) to its included route-details layout, which takes slot 12 of the 15
     * binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"item_walking_navi_expandable_route_details"},
            new int[] {12},
            new int[] {com.ixtatia.ris.enterprise.mymap.route.R.layout.item_walking_navi_expandable_route_details});
        // Views with an id but no binding expression: vehicle_address and destination_icon take
        // slots 13 and 14 and are located by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.route.R.id.vehicle_address, 13);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.route.R.id.destination_icon, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 and mboundView6 have no id, so they are reachable only through the bindings
     * array; mboundView3 follows the header visibility and mboundView6 the route-details
     * visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * mCallback5 serves btnBack (source id 1) and mCallback6 serves btnClose (source id 2).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and fills a 15-slot array: bound views at their layout
     * indexes, the include at 12, id-only views at 13 and 14.
     */
    public FragmentWalkingNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWalkingNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, matching onFieldChange cases 0 to 8; the casts
        // pass slots in the order the superclass expects, e.g. slot 1 is btnBack and slot 14
        // destinationIcon.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.ixtatia.ris.enterprise.mymap.route.databinding.ItemWalkingNaviExpandableRouteDetailsBinding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag each bound view carried for mapBindings; the id-only views and the
        // include keep theirs.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.distance.setTag(null);
        this.duration.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.scrollShadow.setTag(null);
        this.vehicleAddressProgressBar.setTag(null);
        this.vehicleAddressUpdated.setTag(null);
        this.vehicleLocationTitle.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 2);
        // The listeners are created once; executeBindings attaches them only on a full
        // invalidation (bit 0x400).
        mCallback5 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x400, which every update mask in executeBindings contains,
     * so the next pass rebuilds all views and reattaches the listeners; the included binding is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        layoutRouteDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has dirty bits or the included route-details binding has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRouteDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is recognized; any other id returns false so the caller learns this layout
     * has no such variable, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every update mask, so replacing the view model, including with null,
     * re-reads and re-registers all LiveData on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding's LiveData observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutRouteDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids match the updateLiveDataRegistration calls in executeBindings, and each
     * handler sets one bit: 0 loadingAddress 0x1, 1 included layout 0x2, 2 routeDistance 0x4, 3
     * routeDuration 0x8, 4 isRouteShown 0x10, 5 maneuversList 0x20, 6 address 0x40, 7
     * loadingRouteDetails 0x80, 8 lastUpdatedTime 0x100. Returning true asks for a rebind; unknown
     * ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutRouteDetails((com.ixtatia.ris.enterprise.mymap.route.databinding.ItemWalkingNaviExpandableRouteDetailsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRouteDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRouteDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRouteShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelManeuversList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLoadingRouteDetails((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLastUpdatedTime((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all) marks the field dirty; any other field id returns
     * false and causes no rebind.
     */
    private boolean onChangeViewModelLoadingAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is left out of every update mask (0x7fd is all low bits but 0x2), so a change in the
     * included layout is handled only by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeLayoutRouteDetails(com.ixtatia.ris.enterprise.mymap.route.databinding.ItemWalkingNaviExpandableRouteDetailsBinding LayoutRouteDetails, int fieldId) {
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
    private boolean onChangeViewModelIsRouteShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRouteShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManeuversList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelManeuversList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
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
    /**
     * Bit 0x100 drives only the vehicleAddressUpdated text, through mask 0x700.
     */
    private boolean onChangeViewModelLastUpdatedTime(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelLastUpdatedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The local dirtyFlags copy also gathers branch bits from 0x800 upward; they never reach
     * mDirtyFlags and only steer later steps of this same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a change that arrives mid-pass sets a fresh bit
        // and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model; with null, every read below yields
        // null or false.
        com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel viewModel = mViewModel;
        java.lang.String viewModelRouteDistanceGetValue = null;
        java.lang.String viewModelRouteDurationGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String viewModelLastUpdatedTimeGetValue = null;
        java.util.ArrayList viewModelManeuversListGetValue = null;
        boolean viewModelIsRouteShownBoolean = false;
        boolean viewModelIsRouteShownBooleanNot = false;
        int btnBackVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingRouteDetails = null;
        java.lang.Boolean viewModelLoadingRouteDetailsGetValue = null;
        boolean viewModelLoadingRouteDetailsBoolean = false;
        boolean viewModelLoadingRouteDetailsBooleanNot = false;
        int headerVisibility = 0;
        int routeDetailsVisibility = 0;
        boolean vehicleAddressLoading = false;

        // 0x7fd is every low bit except 0x2, so any view-model or field change other than one from
        // the included layout enters here.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // Example: a routeDistance change leaves dirtyFlags at 0x4, and 0x4 & 0x604 is
            // nonzero, so only distance is re-read; 0x200 or 0x400 would also enter.
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRouteDistance = null;
                if (viewModel != null) {
                    // read viewModel.routeDistance
                    viewModelRouteDistance = viewModel.getRouteDistance();
                }
                // Observes the current LiveData under field id 2, replacing any observer on an
                // earlier instance; null drops the registration.
                updateLiveDataRegistration(2, viewModelRouteDistance);

                if (viewModelRouteDistance != null) {
                    // read viewModel.routeDistance.getValue()
                    viewModelRouteDistanceGetValue = viewModelRouteDistance.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRouteDuration = null;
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
            // The mask adds loadingRouteDetails (0x80) to isRouteShown's bit because both flags
            // feed the header and details visibility computed below.
            if ((dirtyFlags & 0x690L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRouteShown = null;
                if (viewModel != null) {
                    // read viewModel.isRouteShown
                    viewModelIsRouteShown = viewModel.isRouteShown();
                }
                updateLiveDataRegistration(4, viewModelIsRouteShown);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRouteShown.getValue())
                viewModelIsRouteShownBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRouteShown != null ? viewModelIsRouteShown.getValue() : null);
                // safeUnbox yields false for a null value, so missing data counts as route hidden;
                // the bits set here and below record which branch was taken for later steps.
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelIsRouteShownBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x690L) != 0) {
                    if (viewModelIsRouteShownBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // the back button is only shown while the route is shown
                btnBackVisibility = ((dirtyFlags & 0x610L) != 0 && !viewModelIsRouteShownBoolean) ? android.view.View.GONE : android.view.View.VISIBLE;

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRouteShown.getValue())
                viewModelIsRouteShownBooleanNot = !viewModelIsRouteShownBoolean;
                // One of 0x4000 (route hidden) or 0x100000 (route shown) is always set here, so
                // the loadingRouteDetails block guarded by 0x104000 runs whenever this block did.
                if ((dirtyFlags & 0x690L) != 0) {
                    if (viewModelIsRouteShownBooleanNot) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelManeuversList = null;
                if (viewModel != null) {
                    // read viewModel.maneuversList
                    viewModelManeuversList = viewModel.getManeuversList();
                }
                updateLiveDataRegistration(5, viewModelManeuversList);

                if (viewModelManeuversList != null) {
                    // read viewModel.maneuversList.getValue()
                    viewModelManeuversListGetValue = viewModelManeuversList.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelAddress = null;
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(6, viewModelAddress);

                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            // 0x681 adds loadingAddress (0x1) because the progress bar depends on both loading
            // flags; 0x200000 marks route details as not loading, the case in which the address
            // flag is read.
            if ((dirtyFlags & 0x681L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingRouteDetails
                    viewModelLoadingRouteDetails = viewModel.getLoadingRouteDetails();
                }
                updateLiveDataRegistration(7, viewModelLoadingRouteDetails);

                if (viewModelLoadingRouteDetails != null) {
                    // read viewModel.loadingRouteDetails.getValue()
                    viewModelLoadingRouteDetailsGetValue = viewModelLoadingRouteDetails.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingRouteDetails.getValue())
                viewModelLoadingRouteDetailsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingRouteDetailsGetValue);
                if (viewModelLoadingRouteDetailsBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // lastUpdatedTime has a bit of its own, so 0x700 is that bit plus view-model
            // replacement and full invalidation.
            if ((dirtyFlags & 0x700L) != 0) {
                com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelLastUpdatedTime = null;
                if (viewModel != null) {
                    // read viewModel.lastUpdatedTime
                    viewModelLastUpdatedTime = viewModel.getLastUpdatedTime();
                }
                updateLiveDataRegistration(8, viewModelLastUpdatedTime);

                if (viewModelLastUpdatedTime != null) {
                    // read viewModel.lastUpdatedTime.getValue()
                    viewModelLastUpdatedTimeGetValue = viewModelLastUpdatedTime.getValue();
                }
            }
        }
        // Re-reads loadingRouteDetails so its negation is ready for the visibility math even when
        // bit 0x80 was not set in this pass.
        if ((dirtyFlags & 0x104000L) != 0) {
            if (viewModel != null) {
                // read viewModel.loadingRouteDetails
                viewModelLoadingRouteDetails = viewModel.getLoadingRouteDetails();
            }
            updateLiveDataRegistration(7, viewModelLoadingRouteDetails);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingRouteDetails.getValue())
            viewModelLoadingRouteDetailsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingRouteDetails != null ? viewModelLoadingRouteDetails.getValue() : viewModelLoadingRouteDetailsGetValue);
            if ((dirtyFlags & 0x681L) != 0) {
                if (viewModelLoadingRouteDetailsBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            viewModelLoadingRouteDetailsBooleanNot = !viewModelLoadingRouteDetailsBoolean;
        }
        // Example: route shown and not loading gives headerShown false and routeDetailsShown true,
        // so the details views turn VISIBLE and the header GONE; while loading, both are false and
        // both groups are GONE.
        if ((dirtyFlags & 0x690L) != 0) {
            // header: route hidden and not loading; route details: route shown and not loading
            boolean headerShown = viewModelIsRouteShownBooleanNot && viewModelLoadingRouteDetailsBooleanNot;
            boolean routeDetailsShown = viewModelIsRouteShownBoolean && viewModelLoadingRouteDetailsBooleanNot;
            if (headerShown) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if (routeDetailsShown) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            headerVisibility = headerShown ? android.view.View.VISIBLE : android.view.View.GONE;
            routeDetailsVisibility = routeDetailsShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x200000 is set only when loadingRouteDetails was read as false, so loadingAddress is
        // read and observed under field 0 only in that case.
        if ((dirtyFlags & 0x200000L) != 0) {
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelLoadingAddress = null;
            if (viewModel != null) {
                // read viewModel.loadingAddress
                viewModelLoadingAddress = viewModel.getLoadingAddress();
            }
            updateLiveDataRegistration(0, viewModelLoadingAddress);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingAddress.getValue())
            vehicleAddressLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingAddress != null ? viewModelLoadingAddress.getValue() : null);
        }
        // the progress bar shows while the route details or the address are loading
        if ((dirtyFlags & 0x681L) != 0) {
            // Example: route details loading forces the spinner on without reading loadingAddress;
            // when they are not loading, the loadingAddress value read above decides.
            if (viewModelLoadingRouteDetailsBoolean) {
                vehicleAddressLoading = true;
            }
        }
        else {
            vehicleAddressLoading = false;
        }
        // They read mViewModel at click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btnBack.setOnClickListener(mCallback5);
            this.btnClose.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Applied only when isRouteShown, the view model or a full invalidation changed (mask
            // 0x610), not when only loadingRouteDetails changed.
            this.btnBack.setVisibility(btnBackVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, viewModelRouteDistanceGetValue);
        }
        // One value drives every route-details view and the included layout's root, while
        // mboundView3 takes the header value.
        if ((dirtyFlags & 0x690L) != 0) {
            this.distance.setVisibility(routeDetailsVisibility);
            this.duration.setVisibility(routeDetailsVisibility);
            this.layoutRouteDetails.getRoot().setVisibility(routeDetailsVisibility);
            this.list.setVisibility(routeDetailsVisibility);
            this.mboundView3.setVisibility(headerVisibility);
            this.mboundView6.setVisibility(routeDetailsVisibility);
            this.scrollShadow.setVisibility(routeDetailsVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, viewModelRouteDurationGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Passes the current maneuver items to the list through the shared Bindings helper;
            // the items are null when there is no view model or list.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.list, viewModelManeuversListGetValue, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x681L) != 0) {
            this.vehicleAddressProgressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(vehicleAddressLoading));
        }
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleAddressUpdated, viewModelLastUpdatedTimeGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleLocationTitle, viewModelAddressGetValue);
        }
        // The included binding gets to flush its own pending changes on every pass, whatever bits
        // were set here.
        executeBindingsOn(layoutRouteDetails);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeWalkingNaviBottomSheet();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.resetWalkingNaviBottomSheet();
                }
                break;
            }
        }
    }

}
