/*
 * Keeps the device-address screen in step with its AddressViewModel. Setting the model, or a
 * change in one of its observed values, sets a bit in mDirtyFlags and asks for a rebind;
 * executeBindings later reads the model, re-registers observers and updates only the views whose
 * bits are set. The action-buttons item and the title, address and loading-state LiveData are
 * watched under local field ids 0 to 3, matching onFieldChange. The action-button row is an
 * included binding, so invalidation, pending checks, lifecycle owner and execution are forwarded
 * to it. Clicks on the close icon arrive in _internalCallbackOnClick.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;

public class FragmentAddressDeviceBindingImpl extends FragmentAddressDeviceBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Eight binding slots; slot 5 holds the view that includes the item_action_buttons layout,
     * whose binding is stored in slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(5, 
            new String[] {"item_action_buttons"},
            new int[] {6},
            new int[] {com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_action_buttons});
        // Views found by resource id rather than by binding tag; the device icon goes to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.device_icon, 7);
    }
    // views
    @NonNull
    @SuppressWarnings("UnusedDeclaration")
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding mboundView51;
    // listeners
    private final android.view.View.OnClickListener mCallback23;

    /**
     * mapBindings walks root and fills an 8-element array indexed by the slot numbers from the
     * static setup, which the private constructor then unpacks.
     */
    public FragmentAddressDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddressDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields, registered under ids 0 to 3 in executeBindings.
        // Slot order: 0 root, 1 title, 2 close icon, 3 address, 4 spinner, 7 device icon.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Views mapped by binding tag have that tag reset; the device icon, matched by id, is left
        // alone.
        this.addressScreenRoot.setTag(null);
        this.closeDeviceAddress.setTag(null);
        this.deviceAddress.setTag(null);
        this.deviceAddressProgressBar.setTag(null);
        this.deviceLocationTitle.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding) bindings[6];
        setContainedBinding(this.mboundView51);
        setRootTag(root);
        // listeners
        mCallback23 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Runs last so every view field and the close listener already exist when the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, which also overwrites the all-ones initial value. 0x20
                // alone is enough because every mask tested in executeBindings contains it, so the
                // next pass redoes everything, including attaching the close listener.
                mDirtyFlags = 0x20L;
        }
        // The included row has flags separate from mDirtyFlags, so it is invalidated as well.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or the included row has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel ViewModel) {
        // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so a new model rereads all four of its
        // values and moves each observer to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included row is given the same owner, so its LiveData is observed under the same
        // lifecycle.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; an id outside 0 to 3 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtons((com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionButtons(com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem ViewModelActionButtons, int fieldId) {
        // Only a notification with fieldId BR._all marks the item dirty (bit 0x1); a change to a
        // single named property returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Example: fieldId BR._all sets bit 0x2; on the next pass only the sections masked with
        // 0x32 match, so just the title is reread and deviceLocationTitle set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects the 0x34 sections, refreshing only the address text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 selects the 0x38 sections, which reset the visibility of both the
                    // address text and the spinner.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving while views are updated
        // set fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelLoadingAddressGetValueUnbox = false;
        com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel viewModel = mViewModel;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelTitle = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelAddress = null;
        int viewModelLoadingAddressGetValueUnboxViewINVISIBLEViewVISIBLE = 0;
        com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem viewModelActionButtons = null;
        java.lang.Boolean viewModelLoadingAddressGetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelLoadingAddress = null;

        // 0x3f covers bits 0 to 5; a pass with none of them set only forwards to the included row.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtons
                        viewModelActionButtons = viewModel.getActionButtons();
                    }
                    // Called even when the value is null, so a cleared model drops the previous
                    // item's observer; the same holds for the LiveData registrations below.
                    updateRegistration(0, viewModelActionButtons);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.value
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(2, viewModelAddress);

                    if (viewModelAddress != null) {
                        // read viewModel.address.value
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingAddress
                        viewModelLoadingAddress = viewModel.getLoadingAddress();
                    }
                    updateLiveDataRegistration(3, viewModelLoadingAddress);

                    if (viewModelLoadingAddress != null) {
                        // read viewModel.loadingAddress.value
                        viewModelLoadingAddressGetValue = viewModelLoadingAddress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingAddress.value)
                    viewModelLoadingAddressGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingAddressGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelLoadingAddressGetValueUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingAddress.value) ? View.INVISIBLE : View.VISIBLE
                    viewModelLoadingAddressGetValueUnboxViewINVISIBLEViewVISIBLE = ((viewModelLoadingAddressGetValueUnbox) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // viewModelTitleGetValue stays null when the model or its title LiveData is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceLocationTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only under bit 0x20, set by invalidateAll, since the listener object never
            // changes.
            this.closeDeviceAddress.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Example: loadingAddress holding true gives INVISIBLE for the address text, while a
            // null value unboxes to false and leaves it VISIBLE; the spinner's visibility comes
            // from the same boolean through convertBooleanToVisibility.
            this.deviceAddress.setVisibility(viewModelLoadingAddressGetValueUnboxViewINVISIBLEViewVISIBLE);
            this.deviceAddressProgressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelLoadingAddressGetValueUnbox));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null model passes a null item to the row.
            this.mboundView51.setItem(viewModelActionButtons);
        }
        // Runs after setItem so the row binds the item just set.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null test and the call use the same
        // reference even if the model is replaced meanwhile. sourceId is not read because this
        // binding creates a single click listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionButtons
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.address
        flag 3 (0x8L): viewModel.loadingAddress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingAddress.value) is false
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingAddress.value) is true
    flag mapping end*/
}
