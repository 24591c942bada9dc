/*
 * Keeps the vehicle-address screen in step with a VehicleAddressViewModel through a bitmask of
 * pending work. setViewModel, invalidateAll and the change callbacks from the view model's
 * observed fields only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits, re-reads just the properties whose bits are set and writes the results to
 * the text views, visibilities and the included action-buttons binding. Each observed field is
 * registered under a fixed local id from 0 to 4, which is how onFieldChange maps a change back to
 * its bit. A click on the close view goes through OnClickListener id 1 to
 * _internalCallbackOnClick, which forwards it to the current view model.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel;

public class FragmentAddressVehicleBindingImpl extends FragmentAddressVehicleBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count given to mapBindings. Slot 6, the LinearLayout, hosts the
        // item_action_buttons layout, whose binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(6, 
            new String[] {"item_action_buttons"},
            new int[] {7},
            new int[] {com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_action_buttons});
        // vehicle_icon is found by id rather than by tag and lands in slot 8. It is only handed to
        // the superclass and has no bound expression here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.vehicle_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding mboundView61;
    // listeners
    private final View.OnClickListener mCallback20;

    /**
     * Walks the root view tree once, filling a 9-slot array that the private constructor then
     * reads by index.
     */
    public FragmentAddressVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddressVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4, that executeBindings
        // registers. The bindings indexes must follow the slot numbering used by mapBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared after lookup, since the tag only served to locate the
        // view in mapBindings.
        this.closeVehicleAddress.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding) bindings[7];
        // Registering the included binding ties it to this binding, so it is rebound and handled
        // together with the parent.
        setContainedBinding(this.mboundView61);
        this.vehicleAddress.setTag(null);
        this.vehicleAddressContainer.setTag(null);
        this.vehicleAddressProgressBar.setTag(null);
        this.vehicleAddressUpdated.setTag(null);
        this.vehicleLocationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Setting only bit 0x40 is enough to refresh everything. Every section mask in executeBindings
     * (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x40, so each property is re-read and the click
     * listener is attached again. The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView61.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or if the included action-buttons binding
     * still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
     * was not taken. An object that is not a VehicleAddressViewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VehicleAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every property mask. Swapping the view model therefore re-reads all five
     * properties and re-registers their observers, but it does not re-attach the click listener,
     * which is tied to 0x40.
     */
    @Override
    public void setViewModel(@Nullable VehicleAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @CallSuper
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id each field was registered under in executeBindings. Unknown ids
     * return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtons((com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastUpdatedTime((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty. Returning true makes the base
     * class schedule a rebind; the other four handlers follow the same pattern with their own bit.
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
    private boolean onChangeViewModelLoadingAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastUpdatedTime(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelLastUpdatedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and reset under the lock. A change that arrives while binding is
     * running sets fresh bits for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingAddressGetValue = false;
        java.lang.String viewModelLastUpdatedTimeGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        int vehicleAddressUpdatedAndroidVisibilityViewINVISIBLEViewVISIBLE = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelTitle = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelLoadingAddress = null;
        boolean viewModelLastUpdatedTimeBooleanIsEmpty = false;
        int vehicleAddressAndroidVisibilityViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelAddressGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem viewModelActionButtons = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelLastUpdatedTime = null;
        com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel viewModel = mViewModel;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelAddress = null;

        // 0x7f covers bits 0 to 6, which are every input bit. The higher bits are only set on the
        // local copy below.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Worked example: a change to the title field sets only 0x4. That bit passes the 0x64
            // test but not 0x61, 0x62, 0x68 or 0x70, so only the title is re-read and only
            // vehicleLocationTitle gets new text.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.actionButtons
                        viewModelActionButtons = viewModel.getActionButtons();
                    }
                // The registration is updated even when the view model is null, so an observer
                // left on a previous object is dropped.
                updateRegistration(0, viewModelActionButtons);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loadingAddress
                        viewModelLoadingAddress = viewModel.getLoadingAddress();
                    }
                updateLiveDataRegistration(1, viewModelLoadingAddress);


                // safeUnbox turns a missing or null value into false. With no view model, the
                // address stays VISIBLE and the spinner receives false.
                if (viewModelLoadingAddress != null) {
                    // read safeUnbox(ViewModel.loadingAddress.getValue())
                    viewModelLoadingAddressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingAddress.getValue());
                }
                // 0x400 or 0x200 records which branch of the loading ternary was taken, in the
                // local flags only.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelLoadingAddressGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(ViewModel.loadingAddress.getValue()) ? View.INVISIBLE : View.VISIBLE
                    vehicleAddressAndroidVisibilityViewINVISIBLEViewVISIBLE = ((viewModelLoadingAddressGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                updateLiveDataRegistration(3, viewModelAddress);


                if (viewModelAddress != null) {
                    // read ViewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.lastUpdatedTime
                        viewModelLastUpdatedTime = viewModel.getLastUpdatedTime();
                    }
                updateLiveDataRegistration(4, viewModelLastUpdatedTime);


                if (viewModelLastUpdatedTime != null) {
                    // read ViewModel.lastUpdatedTime.getValue()
                    viewModelLastUpdatedTimeGetValue = viewModelLastUpdatedTime.getValue();
                }


                // A null last-updated value leaves isEmpty false, so the view stays VISIBLE with
                // null text. Only an empty string hides it. INVISIBLE rather than GONE keeps its
                // layout space.
                if (viewModelLastUpdatedTimeGetValue != null) {
                    // read ViewModel.lastUpdatedTime.getValue().isEmpty()
                    viewModelLastUpdatedTimeBooleanIsEmpty = viewModelLastUpdatedTimeGetValue.isEmpty();
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelLastUpdatedTimeBooleanIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.lastUpdatedTime.getValue().isEmpty() ? View.INVISIBLE : View.VISIBLE
                    vehicleAddressUpdatedAndroidVisibilityViewINVISIBLEViewVISIBLE = ((viewModelLastUpdatedTimeBooleanIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is attached only on full invalidation, not on view-model or property
            // changes.
            this.closeVehicleAddress.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null item is passed when there is no view model or it has no action buttons.
            this.mboundView61.setItem(viewModelActionButtons);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.vehicleAddress.setVisibility(vehicleAddressAndroidVisibilityViewINVISIBLEViewVISIBLE);
            // The progress bar and the address take their visibility from the same unboxed loading
            // flag. The address uses the opposite rule: INVISIBLE while loading.
            this.vehicleAddressProgressBar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelLoadingAddressGetValue));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleAddressUpdated, viewModelLastUpdatedTimeGetValue);
            this.vehicleAddressUpdated.setVisibility(vehicleAddressUpdatedAndroidVisibilityViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleLocationTitle, viewModelTitleGetValue);
        }
        // Runs the included binding's pending work after its item has been set in this pass.
        executeBindingsOn(mboundView61);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call. Clicks made while no view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionButtons
        flag 1 (0x2L): viewModel.loadingAddress
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.address
        flag 4 (0x10L): viewModel.lastUpdatedTime
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.lastUpdatedTime.getValue().isEmpty() ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): viewModel.lastUpdatedTime.getValue().isEmpty() ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): viewModel.loadingAddress.getValue() ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): viewModel.loadingAddress.getValue() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
