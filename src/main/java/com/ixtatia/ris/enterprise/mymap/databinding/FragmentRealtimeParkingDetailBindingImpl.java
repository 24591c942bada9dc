/*
 * Connects a RealTimeParkingViewModel to the parking detail views through one dirty-bit word. Six
 * observed sources (the action buttons item and five MutableLiveData strings) each own one bit.
 * The model reference owns bit 0x40, and the one-time click listener setup owns bit 0x80.
 * onFieldChange, setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * then takes and clears the word, re-reads only the sources whose bit or the model bit is set, and
 * moves their observers to the new objects. It pushes the values into the TextViews and into the
 * included action-buttons binding. Clicks on the two image views come back through
 * _internalCallbackOnClick as source ids 1 and 2 and are forwarded to the current model.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implements the click Listener so that the two OnClickListener objects created in the constructor
 * can route clicks back here, tagged with their source id.
 */
public class FragmentRealtimeParkingDetailBindingImpl extends FragmentRealtimeParkingDetailBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 16 to match the 16 slots that mapBindings fills for this layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The view in slot 8, the actions LinearLayout, contains an item_action_buttons include;
        // that include's binding is placed in slot 9.
        sIncludes.setIncludes(8, 
            new String[] {"item_action_buttons"},
            new int[] {9},
            new int[] {com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_action_buttons});
        // Views that have ids but no binding expressions get slots 10 to 15, so they can still be
        // handed to the superclass constructor as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.route_distance_marker_icon, 10);
        sViewsWithIds.put(R.id.dot_divider, 11);
        sViewsWithIds.put(R.id.route_duration_icon, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.parking_details, 14);
        sViewsWithIds.put(R.id.divider_shadow, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included action-buttons layout, taken from slot 9; invalidation, pending
     * state, lifecycle owner and execution are all forwarded to it.
     */
    @NonNull
    private final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback7 (id 1) is attached to parkingIcon and mCallback8 (id 2) to closeParkingAddress in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root hierarchy once and returns the 16-slot array that the private
     * constructor unpacks.
     */
    public FragmentRealtimeParkingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRealtimeParkingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, 0 to 5, used by updateRegistration and
        // updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the bound views, so the views no longer
        // carry them.
        this.actions.setTag(null);
        this.closeParkingAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding) bindings[9];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView8);
        this.parkingIcon.setTag(null);
        this.parkingLocationAddress.setTag(null);
        this.parkingLocationTitle.setTag(null);
        this.parkingSpotSize.setTag(null);
        this.routeParkingSpotDistance.setTag(null);
        this.routeParkingSpotDuration.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that view finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // Source id 1 selects _internalCallbackOnClick1 in the dispatcher, and id 2 selects
        // _internalCallbackOnClick2.
        mCallback7 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first binding pass fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of ORing it in; this is enough because every section mask in
     * executeBindings includes 0x80, so all sources are re-read and the click listeners are
     * re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated too, because its own dirty state is not covered by
        // this binding's flags.
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is set, or if the included binding still has work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so callers can tell that this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x40, which every source mask (0xc1 to 0xe0) contains, so all six sources are
     * re-read from the new model; 0x80 is not set, so the click listeners are not attached again.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules the
        // binding pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarding the owner lets the included layout observe LiveData under the same lifecycle,
     * since LiveData registrations are only observed once an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to the registration calls in executeBindings; slot n maps to
     * dirty bit 1<<n. A true return makes the framework request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtons((com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem) object, fieldId);
            case 1 :
                return onChangeViewModelParkingSlotText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks slot 0 dirty; a change reported for a single property of
     * the item returns false and triggers no rebind here.
     */
    private boolean onChangeViewModelActionButtons(com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem ViewModelActionButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above for the parking slot text: a BR._all notification sets bit 0x2, and any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelParkingSlotText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelParkingSlotText, int fieldId) {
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
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelParkingSlotTextGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem viewModelActionButtons = null;
        // mViewModel is read once, so every source in this pass comes from the same model even if
        // setViewModel runs meanwhile.
        com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel viewModel = mViewModel;
        java.lang.String viewModelDistanceGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistance = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelDurationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelParkingSlotText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDuration = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // 0xff covers all eight bits; if none is set, no source is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the item's own bit 0x1 plus the model bit 0x40 and the init bit 0x80. For
            // example, a title change sets only 0x10; of the source masks only 0xd0 matches it, so
            // only the title is re-read.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtons
                        viewModelActionButtons = viewModel.getActionButtons();
                    }
                    // Moves slot 0's observer to the newly read item, or drops it when the model
                    // or the item is null.
                    updateRegistration(0, viewModelActionButtons);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parkingSlotText
                        viewModelParkingSlotText = viewModel.getParkingSlotText();
                    }
                    // Registering the LiveData in slot 1 is what later routes its changes to
                    // onChangeViewModelParkingSlotText.
                    updateLiveDataRegistration(1, viewModelParkingSlotText);


                    // If the model or its LiveData is null, the value stays null and the TextView
                    // is set with null below.
                    if (viewModelParkingSlotText != null) {
                        // read viewModel.parkingSlotText.getValue()
                        viewModelParkingSlotTextGetValue = viewModelParkingSlotText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
                    updateLiveDataRegistration(2, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.distance.getValue()
                        viewModelDistanceGetValue = viewModelDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    updateLiveDataRegistration(3, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.getValue()
                        viewModelDurationGetValue = viewModelDuration.getValue();
                    }
            }
            // 0xd0 is the title bit 0x10 plus the model and init bits.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0xe0 is the address bit 0x20 plus the model and init bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(5, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
        }
        // Runs only after invalidateAll; the listeners do not capture the model, because the
        // callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.closeParkingAddress.setOnClickListener(mCallback8);
            this.parkingIcon.setOnClickListener(mCallback7);
        }
        // Passes the item into the child binding, which schedules its own update.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView8.setItem(viewModelActionButtons);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Each TextView is written under the same mask that re-read its value, so unchanged
            // fields are not touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingLocationAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingLocationTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingSpotSize, viewModelParkingSlotTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeParkingSpotDistance, viewModelDistanceGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeParkingSpotDuration, viewModelDurationGetValue);
        }
        // Runs the child's bindings after setItem above, so the included layout shows the new item
        // in this same pass.
        executeBindingsOn(mboundView8);
    }
    // callback impls
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy keeps the null check and the call on the same reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Reached from closeParkingAddress through mCallback8; does nothing while no model is
            // set.
            viewModel.onCloseClicked();
        }
    }
    /**
     * Reached from parkingIcon through mCallback7 (source id 1).
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Does nothing while no model is set.
            viewModel.onBackPress();
        }
    }

    /**
     * Routes by the id given to each OnClickListener in the constructor; any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                _internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.actionButtons
        flag 1 (0x2L): viewModel.parkingSlotText
        flag 2 (0x4L): viewModel.distance
        flag 3 (0x8L): viewModel.duration
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.address
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
