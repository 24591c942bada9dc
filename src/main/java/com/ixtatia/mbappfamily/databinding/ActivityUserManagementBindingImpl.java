/*
 * Binds the vehicle-user-management screen's layout to a VehicleUserManagementViewModel by
 * observing eight of its LiveData fields: profile image and name, the add-user enabled state,
 * occupied and maximum profile counts for a formatted count text, loading and error state for the
 * spinner and scroll content, and the recycler items. Each observed field, the model reference and
 * a full invalidation own one bit of mDirtyFlags. Setters and LiveData callbacks set bits under
 * the lock, and executeBindings takes them and recomputes only the view properties whose masks
 * they touch. Because the scroll content's visibility needs both loading and error values,
 * executeBindings first derives a branch bit from isLoading and reads hasErrors only on the
 * not-loading branch. Clicks on the add button are forwarded to the model's onAddNewUserClick.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityUserManagementBindingImpl extends ActivityUserManagementBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views have no binding expression and are found by id into slots 8 to 10;
        // slot 0 is the root, and the views bound below sit in the lower slots.
        sViewsWithIds.put(R.id.top_line_separator, 8);
        sViewsWithIds.put(R.id.profile_type, 9);
        sViewsWithIds.put(R.id.button_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView contentScrollView;
    @Nullable
    private final android.view.View.OnClickListener mAddUserClickCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUserManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight is the count of observed fields, matching local field ids 0 to 7 that
        // onFieldChange dispatches and executeBindings registers.
        super(bindingComponent, root, 8
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[7]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedFrameLayout) bindings[10]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1]
            , (android.view.View) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.addNewVehicleProfile.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentScrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.contentScrollView.setTag(null);
        this.profileImage.setTag(null);
        this.profileName.setTag(null);
        this.progressInitial.setTag(null);
        this.vehicleProfileCount.setTag(null);
        this.vehicleUsersList.setTag(null);
        setRootTag(root);
        // listeners
        mAddUserClickCallback = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 falls inside every mask tested in executeBindings except the 0x800
                // branch check. The first pass therefore reads every field and sets every view
                // property, and this bit alone attaches the add-button listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100 is part of every per-field mask, so a new model makes the next pass
            // re-read and re-register all eight LiveData fields; it does not reattach the click
            // listener, which needs 0x200.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateLiveDataRegistration for that field, and its
        // handler sets that field's own bit, from 0x1 for slot 0 up to 0x80 for slot 7; unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMasterUserProfileImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeModelMasterUserProfileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAddUserEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelMaxProfiles((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelOccupiedProfiles((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelHasErrors((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the seven handlers after it, this counts only a BR._all notification: it marks the
     * field's bit and returns true so the base class requests a rebind.
     */
    private boolean onChangeModelMasterUserProfileImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelMasterUserProfileImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMasterUserProfileName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMasterUserProfileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAddUserEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAddUserEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMaxProfiles(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelMaxProfiles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOccupiedProfiles(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelOccupiedProfiles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasErrors(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHasErrors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step lets changes that arrive during this pass
            // set fresh bits for a later pass rather than be cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap modelMasterUserProfileImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelHasErrors = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem> modelItems = null;
        java.lang.String stringValueOfModelOccupiedProfilesGetValueModelMaxProfilesGetValueAndroidStringVehicle_profile_list_possible_users1 = null;
        boolean modelIsLoadingSafeUnboxModelIsLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelMaxProfiles = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMasterUserProfileName = null;
        boolean viewIsGoneModelIsLoading = false;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> modelMasterUserProfileImage = null;
        java.lang.Boolean modelAddUserEnabledGetValue = null;
        boolean modelAddUserEnabledSafeUnboxModelAddUserEnabledGetValue = false;
        java.lang.Integer modelMaxProfilesGetValue = null;
        java.lang.Boolean modelHasErrorsGetValue = null;
        boolean modelHasErrorsSafeUnboxModelHasErrorsGetValue = false;
        boolean viewIsVisibleModelHasErrorsSafeUnboxModelHasErrorsGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAddUserEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelOccupiedProfiles = null;
        java.lang.Integer modelOccupiedProfilesGetValue = null;
        java.lang.Boolean modelIsLoadingGetValue = null;
        java.lang.String modelMasterUserProfileNameGetValue = null;
        boolean hasErrorValue = false;
        com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel model = mModel;

        // 0x3ff covers bits 0 to 9, every bit that can be stored in mDirtyFlags; bits 0x400 and
        // 0x800 are only ever set on this local copy during the pass.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 joins the image bit with the model and full-invalidation bits; each block
            // below uses the same pattern with its own field bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.masterUserProfileImage
                        modelMasterUserProfileImage = model.getMasterUserProfileImage();
                    }
                    // Registration happens even when the model is null, so passing null drops any
                    // observation of a previous model's LiveData in this slot.
                    updateLiveDataRegistration(0, modelMasterUserProfileImage);


                    if (modelMasterUserProfileImage != null) {
                        // read model.masterUserProfileImage.getValue()
                        modelMasterUserProfileImageGetValue = modelMasterUserProfileImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.masterUserProfileName
                        modelMasterUserProfileName = model.getMasterUserProfileName();
                    }
                    updateLiveDataRegistration(1, modelMasterUserProfileName);


                    if (modelMasterUserProfileName != null) {
                        // read model.masterUserProfileName.getValue()
                        modelMasterUserProfileNameGetValue = modelMasterUserProfileName.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.addUserEnabled
                        modelAddUserEnabled = model.getAddUserEnabled();
                    }
                    updateLiveDataRegistration(2, modelAddUserEnabled);


                    if (modelAddUserEnabled != null) {
                        // read model.addUserEnabled.getValue()
                        modelAddUserEnabledGetValue = modelAddUserEnabled.getValue();
                    }


                    // read safeUnbox(model.addUserEnabled.getValue())
                    modelAddUserEnabledSafeUnboxModelAddUserEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelAddUserEnabledGetValue);
            }
            // 0x318 holds both count bits, so a change to either count re-reads both and rebuilds
            // the text; with occupied 3 and max 5, getString receives 3 then 5 as its format
            // arguments.
            if ((dirtyFlags & 0x318L) != 0) {

                    if (model != null) {
                        // read model.maxProfiles
                        modelMaxProfiles = model.getMaxProfiles();
                        // read model.occupiedProfiles
                        modelOccupiedProfiles = model.getOccupiedProfiles();
                    }
                    updateLiveDataRegistration(3, modelMaxProfiles);
                    updateLiveDataRegistration(4, modelOccupiedProfiles);


                    // A null LiveData or unset value leaves its argument null, and it is still
                    // passed to getString.
                    if (modelMaxProfiles != null) {
                        // read model.maxProfiles.getValue()
                        modelMaxProfilesGetValue = modelMaxProfiles.getValue();
                    }
                    if (modelOccupiedProfiles != null) {
                        // read model.occupiedProfiles.getValue()
                        modelOccupiedProfilesGetValue = modelOccupiedProfiles.getValue();
                    }


                    // read context.getString(R.string.vehicle_profile_list_possible_users, model.occupiedProfiles.getValue(), model.maxProfiles.getValue())
                    stringValueOfModelOccupiedProfilesGetValueModelMaxProfilesGetValueAndroidStringVehicle_profile_list_possible_users1 = vehicleProfileCount.getResources().getString(R.string.vehicle_profile_list_possible_users, modelOccupiedProfilesGetValue, modelMaxProfilesGetValue);
            }
            // 0x360 also includes the hasErrors bit 0x20, because hasErrors is read only on the
            // branch chosen here; a hasErrors change therefore re-reads isLoading to decide
            // whether to read it.
            if ((dirtyFlags & 0x360L) != 0) {

                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                    updateLiveDataRegistration(6, modelIsLoading);


                    if (modelIsLoading != null) {
                        // read model.isLoading.getValue()
                        modelIsLoadingGetValue = modelIsLoading.getValue();
                    }


                    // read safeUnbox(model.isLoading.getValue())
                    modelIsLoadingSafeUnboxModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoadingGetValue);
                // Picks the branch bit for the rest of this pass: 0x800 when not loading, 0x400
                // when loading. safeUnbox has already turned a null value into false, so a missing
                // isLoading counts as not loading.
                if((dirtyFlags & 0x360L) != 0) {
                    if(!modelIsLoadingSafeUnboxModelIsLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read !model.isLoading.getValue()
                    viewIsGoneModelIsLoading = !modelIsLoadingSafeUnboxModelIsLoadingGetValue;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    // setItems receives the MutableLiveArrayList object itself, not the value read
                    // from it just below.
                    updateLiveDataRegistration(7, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
        }
        // Runs only on the not-loading branch, so while loading, the hasErrors value is not read
        // and slot 5 is not re-registered in that pass.
        if ((dirtyFlags & 0x800L) != 0) {

                if (model != null) {
                    // read model.hasErrors
                    modelHasErrors = model.getHasErrors();
                }
                updateLiveDataRegistration(5, modelHasErrors);


                if (modelHasErrors != null) {
                    // read model.hasErrors.getValue()
                    modelHasErrorsGetValue = modelHasErrors.getValue();
                }


                // read safeUnbox(model.hasErrors.getValue())
                modelHasErrorsSafeUnboxModelHasErrorsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelHasErrorsGetValue);


                // read !safeUnbox(model.hasErrors.getValue())
                viewIsVisibleModelHasErrorsSafeUnboxModelHasErrorsGetValue = !modelHasErrorsSafeUnboxModelHasErrorsGetValue;
        }

        // Worked cases: not loading and no errors gives true && true = true; not loading with
        // errors gives false; while loading 0x800 is unset, so this is skipped and hasErrorValue
        // stays false.
        if (((dirtyFlags & 0x360L) != 0) && ((dirtyFlags & 0x800L) != 0)) {

                // read !model.isLoading.getValue() && !safeUnbox(model.hasErrors.getValue())
                hasErrorValue = viewIsGoneModelIsLoading && viewIsVisibleModelHasErrorsSafeUnboxModelHasErrorsGetValue;
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // safeUnbox makes a null or unset addUserEnabled value disable the button.
            this.addNewVehicleProfile.setEnabled(modelAddUserEnabledSafeUnboxModelAddUserEnabledGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.addNewVehicleProfile.setOnClickListener(mAddUserClickCallback);
        }
        if ((dirtyFlags & 0x360L) != 0) {

            // The scroll content's visibility input is true only when the model is neither loading
            // nor reporting errors.
            this.contentScrollView.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(hasErrorValue));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageBitmap(this.profileImage, modelMasterUserProfileImageGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, modelMasterUserProfileNameGetValue);
        }
        // 0x340 leaves out the hasErrors bit because the spinner depends only on isLoading; its
        // input is the loading value itself, the opposite of the scroll content's loading
        // condition.
        if ((dirtyFlags & 0x340L) != 0) {

            this.progressInitial.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelIsLoadingSafeUnboxModelIsLoadingGetValue));
        }
        if ((dirtyFlags & 0x318L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleProfileCount, stringValueOfModelOccupiedProfilesGetValueModelMaxProfilesGetValueAndroidStringVehicle_profile_list_possible_users1);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.vehicleUsersList, modelItems);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // The local copy keeps the null check and the call on the same model even if setModel runs
        // meanwhile; with no model the click does nothing, and the clicked view is not passed on.
        com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onAddNewUserClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.masterUserProfileImage
        flag 1 (0x2L): model.masterUserProfileName
        flag 2 (0x4L): model.addUserEnabled
        flag 3 (0x8L): model.maxProfiles
        flag 4 (0x10L): model.occupiedProfiles
        flag 5 (0x20L): model.hasErrors
        flag 6 (0x40L): model.isLoading
        flag 7 (0x80L): model.items
        flag 8 (0x100L): model
        flag 9 (0x200L): null
        flag 10 (0x400L): model.isLoading.getValue() is true
        flag 11 (0x800L): model.isLoading.getValue() is false
    flag mapping end*/
}
