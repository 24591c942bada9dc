/*
 * Binds ChargingDetailViewModel's LiveData values to the charging-detail views and routes four
 * click listeners back to the view model. The constructor maps the inflated hierarchy into the
 * base-class fields, creates the listeners and calls invalidateAll. After that, setViewModel and
 * the LiveData observers (through onFieldChange) set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the dirty values,
 * re-registers their observers and pushes the values into views. Clicks arrive in
 * _internalCallbackOnClick, which reads mViewModel at click time.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implements the Listener interface so that each OnClickListener instance can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentChargingDetailBindingImpl extends FragmentChargingDetailBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of five views that have no binding expression to slots 12 to 16 of the
        // bindings array. mapBindings fills slots 0 to 11 from the layout, so the array needs 17
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.route_distance_marker_icon, 12);
        sViewsWithIds.put(R.id.dot_divider, 13);
        sViewsWithIds.put(R.id.route_duration_icon, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.scroll_shadow, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener mCallback27;
    /**
     * Each callback carries a source id that picks a case in _internalCallbackOnClick: mCallback27
     * is 1 (chargingIcon), mCallback28 is 2 (closeChargingAddress), mCallback29 is 3
     * (sendChargingAddressToCar) and mCallback30 is 4 (startRouteToChargingStation).
     */
    @Nullable
    private final com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener mCallback30;
    @Nullable
    private final com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener mCallback28;
    @Nullable
    private final com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener mCallback29;

    /**
     * mapBindings walks the root and returns 17 view slots that the private constructor unpacks.
     * The count must match the highest index used there plus one.
     */
    public FragmentChargingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentChargingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData observer slots, matching cases 0 to 7 in onFieldChange.
        // Each cast index must agree with the slot that mapBindings assigned to that view.
        super(bindingComponent, root, 8
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[9]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[10]
            );
        // Clears the layout tags that mapBindings used to locate these views, so each view's tag
        // is free for other use.
        this.chargingDetailContainer.setTag(null);
        this.chargingDetails.setTag(null);
        this.chargingIcon.setTag(null);
        this.chargingLocationAddress.setTag(null);
        this.chargingLocationTitle.setTag(null);
        this.closeChargingAddress.setTag(null);
        // Slot 0 is the root ConstraintLayout. It has no public field, so it is kept privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.routeChargingStationDistance.setTag(null);
        this.routeChargingStationDuration.setTag(null);
        this.sendChargingAddressToCar.setTag(null);
        this.sendToCarProgressBar.setTag(null);
        this.startRouteToChargingStation.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        // Must run after the callbacks exist. The first executeBindings pass attaches them because
        // invalidateAll sets bit 0x200.
        invalidateAll();
    }

    /**
     * Overwrites the flags with only bit 9 (0x200). Every read mask in executeBindings includes
     * 0x200 (for example, 0x200 & 0x304 is non-zero), so this one bit forces every value to be
     * re-read and the listeners to be reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. No child bindings are checked because
     * sIncludes is null.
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
     * Accepts only BR.viewModel and returns false for any other id so the caller knows the
     * variable was not taken. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.charging.ChargingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 8 (0x100), which every read mask includes. Every LiveData is therefore fetched
     * again from the new model and its observer is moved to it. With a null model, every view
     * value falls back to null or false.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging.ChargingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration.
     * Returning true makes the base class request a rebind. An unknown slot returns false and
     * causes no work.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChargingContentHeaderItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 1 :
                return onChangeViewModelSend2CarEnabled((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelChargingPointDetails((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLoadingSendToCar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId is BR._all, which is the id a LiveData change reports. It marks bit
     * 0x1, so only the header-items block and the chargingDetails update run in the next pass,
     * together with any other bits already set.
     */
    private boolean onChangeViewModelChargingContentHeaderItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelChargingContentHeaderItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which selects the send-to-car visibility block.
     */
    private boolean onChangeViewModelSend2CarEnabled(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSend2CarEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which selects the chargingPointDetails read and the RecyclerView update.
     */
    private boolean onChangeViewModelChargingPointDetails(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelChargingPointDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80, which selects the enabled state, text and spinner updates tied to
     * loadingSendToCar.
     */
    private boolean onChangeViewModelLoadingSendToCar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingSendToCar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes view-model values into views for the dirty bits only. It pairs each masked read block
     * with a masked write block that uses the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock. A change that arrives during this
        // pass then sets fresh bits and triggers another rebind instead of being wiped out by a
        // later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistance = null;
        int viewModelSend2CarEnabledViewVISIBLEViewGONE = 0;
        int viewModelRoutePlanningVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingSendToCar = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelChargingContentHeaderItems = null;
        java.lang.String viewModelLoadingSendToCarSendChargingAddressToCarResourcesGetStringSendToCarButtonTitle = null;
        boolean viewModelLoadingSendToCarInvDataBindingUtilSafeUnboxViewModelLoadingSendToCarGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String distance = null;
        java.lang.String duration = null;
        java.lang.String title = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelChargingPointDetails = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelChargingPointDetailsInt0 = null;
        java.lang.String address = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDuration = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelChargingContentHeaderItemsInt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelSend2CarEnabled = null;
        // Reads mViewModel once so that the whole pass uses a single model even if setViewModel
        // runs meanwhile.
        com.ixtatia.ris.enterprise.mymap.ui.charging.ChargingDetailViewModel viewModel = mViewModel;
        boolean viewModelSend2CarEnabledValue = false;
        boolean viewModelRoutePlanningVisible = false;
        java.lang.Boolean viewModelLoadingSendToCarInt0 = null;

        // 0x3ff covers bits 0 to 9, which are the only bits set from outside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the header-items bit with the view-model and listener bits. A list
            // change (0x1), a new model (0x100) or invalidateAll (0x200) each make this block run.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.chargingContentHeaderItems
                    viewModelChargingContentHeaderItems = null;
                    if (viewModel != null) {
                        // read viewModel.chargingContentHeaderItems
                        viewModelChargingContentHeaderItems = viewModel.getChargingContentHeaderItems();
                    }
                    // Moves the observer in slot 0 to the current LiveData, or drops it when the
                    // LiveData is null. Later changes then come back as onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelChargingContentHeaderItems);


                    if (viewModelChargingContentHeaderItems != null) {
                        // read viewModel.chargingContentHeaderItems.getValue()
                        viewModelChargingContentHeaderItemsInt0 = viewModelChargingContentHeaderItems.getValue();
                    }
            }
            // A null model or a null LiveData value unboxes to false through safeUnbox, which
            // makes the send-to-car button GONE.
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.getSend2CarEnabled()
                    viewModelSend2CarEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.getSend2CarEnabled()
                        viewModelSend2CarEnabled = viewModel.getSend2CarEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelSend2CarEnabled);


                    if (viewModelSend2CarEnabled != null) {
                        // read viewModel.getSend2CarEnabled().getValue()
                        viewModelSend2CarEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSend2CarEnabled.getValue());
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelSend2CarEnabledValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read ViewModelSend2CarEnabled ? View.VISIBLE : View.GONE
                viewModelSend2CarEnabledViewVISIBLEViewGONE = ((viewModelSend2CarEnabledValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // When the model or its LiveData is null, distance stays null and the text view is set
            // to null.
            if ((dirtyFlags & 0x304L) != 0) {
                    // read ViewModel.distance
                    distance = null;
                    if (viewModel != null) {
                        // read viewModel.getDistance()
                        viewModelDistance = viewModel.getDistance();
                    }
                    updateLiveDataRegistration(2, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.getDistance().getValue()
                        distance = viewModelDistance.getValue();
                    }
            }
            // Follows the same pattern in slot 3 for the duration text.
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.getDuration()
                    viewModelDuration = null;
                    if (viewModel != null) {
                        // read viewModel.getDuration()
                        viewModelDuration = viewModel.getDuration();
                    }
                    updateLiveDataRegistration(3, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.getDuration().getValue()
                        duration = viewModelDuration.getValue();
                    }
            }
            // Follows the same pattern in slot 4 for the title text.
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.getTitle()
                    viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().getValue()
                        title = viewModelTitle.getValue();
                    }
            }
            // Slot 5 observes the list that feeds the RecyclerView. A null LiveData passes a null
            // list to the adapter binding.
            if ((dirtyFlags & 0x320L) != 0) {
                    // read ViewModel.chargingPointDetails
                    viewModelChargingPointDetails = null;
                    if (viewModel != null) {
                        // read viewModel.getChargingPointDetails()
                        viewModelChargingPointDetails = viewModel.getChargingPointDetails();
                    }
                    updateLiveDataRegistration(5, viewModelChargingPointDetails);


                    if (viewModelChargingPointDetails != null) {
                        // read ViewModel.chargingPointDetails.getValue()
                        viewModelChargingPointDetailsInt0 = viewModelChargingPointDetails.getValue();
                    }
            }
            // Follows the same pattern in slot 6 for the address text.
            if ((dirtyFlags & 0x340L) != 0) {
                    // read ViewModel.address
                    viewModelAddress = null;
                    if (viewModel != null) {
                        // read viewModel.getAddress()
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(6, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read ViewModel.address.getValue()
                        address = viewModelAddress.getValue();
                    }
            }
            // A null value unboxes to false. The button then shows send_to_car_button_title and is
            // enabled. A value of true gives an empty title and a disabled button, so the label is
            // hidden while the spinner's visibility comes from the same flag.
            if ((dirtyFlags & 0x380L) != 0) {
                    // read ViewModel.loadingSendToCar
                    viewModelLoadingSendToCar = null;
                    if (viewModel != null) {
                        // read viewModel.getLoadingSendToCar()
                        viewModelLoadingSendToCar = viewModel.getLoadingSendToCar();
                    }
                    updateLiveDataRegistration(7, viewModelLoadingSendToCar);


                    if (viewModelLoadingSendToCar != null) {
                        // read ViewModel.loadingSendToCar.getValue()
                        viewModelLoadingSendToCarInt0 = viewModelLoadingSendToCar.getValue();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSendToCarInt0)) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read ViewModel.loadingSendToCar.getValue() ? "" : send_to_car_button_title
                viewModelLoadingSendToCarSendChargingAddressToCarResourcesGetStringSendToCarButtonTitle = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSendToCarInt0)) ? "" : sendChargingAddressToCar.getResources().getString(R.string.send_to_car_button_title));
                // read !ViewModel.loadingSendToCar.getValue()
                viewModelLoadingSendToCarInvDataBindingUtilSafeUnboxViewModelLoadingSendToCarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSendToCarInt0));
            }
            // isRoutePlanningVisible is a plain getter, not LiveData, so it is re-read only on
            // setViewModel or invalidateAll (mask 0x300). A change inside the model alone does not
            // refresh the route button.
            if ((dirtyFlags & 0x300L) != 0) {

                    // read ViewModel.routePlanningVisible
                    viewModelRoutePlanningVisible = false;
                    if (viewModel != null) {
                        // read viewModel.isRoutePlanningVisible()
                        viewModelRoutePlanningVisible = viewModel.isRoutePlanningVisible();
                    }
                if((dirtyFlags & 0x300L) != 0) {
                    if(viewModelRoutePlanningVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read ViewModel.routePlanningVisible ? View.VISIBLE : View.GONE
                viewModelRoutePlanningVisibleViewVISIBLEViewGONE = ((viewModelRoutePlanningVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {
            // Hands the chargingPointDetails list to the RecyclerView adapter binding. The third
            // argument is passed as a null Integer.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.chargingDetailContainer, viewModelChargingPointDetailsInt0, (java.lang.Integer) (null));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Hands the header-items list to bindItemsToLayout on the LinearLayout.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindItemsToLayout(this.chargingDetails, viewModelChargingContentHeaderItemsInt0);
        }
        // Bit 0x200 is set only by invalidateAll, so listeners are attached on the first pass and
        // again after each full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            this.chargingIcon.setOnClickListener(mCallback27);
            this.closeChargingAddress.setOnClickListener(mCallback28);
            this.sendChargingAddressToCar.setOnClickListener(mCallback29);
            this.startRouteToChargingStation.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Uses TextViewBindingAdapter.setText rather than setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingLocationAddress, address);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingLocationTitle, title);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeChargingStationDistance, distance);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeChargingStationDuration, duration);
        }
        // The enabled state, label and spinner all come from one loadingSendToCar value, so they
        // always change together.
        if ((dirtyFlags & 0x380L) != 0) {
            this.sendChargingAddressToCar.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSendToCarInvDataBindingUtilSafeUnboxViewModelLoadingSendToCarGetValue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendChargingAddressToCar, viewModelLoadingSendToCarSendChargingAddressToCarResourcesGetStringSendToCarButtonTitle);
            this.sendToCarProgressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSendToCarInt0)));
        }
        // Both this block and the loading block act on sendChargingAddressToCar. Visibility
        // follows send2CarEnabled, while the enabled state and text follow loadingSendToCar.
        if ((dirtyFlags & 0x302L) != 0) {
            this.sendChargingAddressToCar.setVisibility(viewModelSend2CarEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.startRouteToChargingStation.setVisibility(viewModelRoutePlanningVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @SuppressWarnings("DuplicateCondition")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.charging.ChargingDetailViewModel viewModel = mViewModel;



        // Each case reads the model captured at click time and does nothing when it is null, so a
        // click before setViewModel is ignored. A source id outside 1 to 4 matches no case.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1 comes from chargingIcon.
                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 comes from closeChargingAddress.
                    viewModel.onCloseClicked();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 3 comes from sendChargingAddressToCar. The button is disabled while
                    // loadingSendToCar is true.
                    viewModel.onSendToCarClicked();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 4 comes from startRouteToChargingStation.
                    viewModel.onStartRoutingToChargingStationClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chargingContentHeaderItems
        flag 1 (0x2L): viewModel.send2CarEnabled
        flag 2 (0x4L): viewModel.distance
        flag 3 (0x8L): viewModel.duration
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.chargingPointDetails
        flag 6 (0x40L): viewModel.address
        flag 7 (0x80L): viewModel.loadingSendToCar
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): click listeners
        flag 10 (0x400L): viewModel.send2CarEnabled ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.send2CarEnabled ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.loadingSendToCar.getValue() ? "" : send_to_car_button_title
        flag 13 (0x2000L): viewModel.loadingSendToCar.getValue() ? "" : send_to_car_button_title
        flag 14 (0x4000L): viewModel.isRoutePlanningVisible() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isRoutePlanningVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
