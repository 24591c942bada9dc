/*
 * Binds the PIN setup screen to a UserPinViewModel. The three PIN inputs and the Save, Later and
 * Reset buttons forward their events to the model. The model's progress flag, PIN category, digit
 * count and reset flag drive enabled states, visibility, input length and the description text.
 * Pending work is kept as bits in mDirtyFlags: setModel, invalidateAll and the progressVisible
 * LiveData observer set bits and request a rebind. executeBindings then takes and clears the bits
 * under the object lock and refreshes only the views tied to those bits.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Implements both listener interfaces so that each callback wrapper built in the constructor
 * routes back here with its numeric source id, which the two _internalCallback methods switch on.
 */
public class FragmentUserPinBindingImpl extends FragmentUserPinBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener, com.ixtatia.mbappfamily.generated.callback.PinListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have an id but no bound expression; mapBindings places them at indices
        // 11 to 16 of the bindings array, after the tagged views at 0 to 10, and the constructor
        // does not clear their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_old_pin, 11);
        sViewsWithIds.put(R.id.barrier_new_pin, 12);
        sViewsWithIds.put(R.id.pin_setup_headline, 13);
        sViewsWithIds.put(R.id.tv_old_pin, 14);
        sViewsWithIds.put(R.id.tv_new_pin, 15);
        sViewsWithIds.put(R.id.tv_confirm_pin, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput.PinListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput.PinListener mCallback143;
    @Nullable
    private final com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput.PinListener mCallback141;
    @Nullable
    private final android.view.View.OnClickListener mCallback144;

    /**
     * mapBindings walks root and collects its 17 views (indices 0 to 16) into an array, which the
     * private constructor unpacks into the base class fields.
     */
    public FragmentUserPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUserPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the base class is the number of observed local fields; here that is only
        // model.progressVisible, registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[9]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[7]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput) bindings[6]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput) bindings[5]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView) bindings[13]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[14]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
        this.btnLater.setTag(null);
        this.btnReset.setTag(null);
        this.btnSave.setTag(null);
        this.editPinConfirm.setTag(null);
        this.editPinNew.setTag(null);
        this.editPinOld.setTag(null);
        this.groupAssignmentPin.setTag(null);
        this.groupOldPin.setTag(null);
        // The root ConstraintLayout, index 0, is kept here because the base class receives only
        // the child views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 6);
        // Each wrapper carries the source id that the callback switches use: 1 old PIN, 2 new PIN,
        // 3 confirm PIN, 4 Save, 5 Later, 6 Reset.
        mCallback144 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 4);
        mCallback142 = new com.ixtatia.mbappfamily.generated.callback.PinListener(this, 2);
        mCallback145 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 5);
        mCallback143 = new com.ixtatia.mbappfamily.generated.callback.PinListener(this, 3);
        mCallback141 = new com.ixtatia.mbappfamily.generated.callback.PinListener(this, 1);
        // Leaves only bit 0x4 set, which lies inside both the 0x7 and 0x6 masks, so the first pass
        // computes every value and also installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet still forces a full refresh, because 0x4 is part of
                // every mask executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made close together can be merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change whose pass has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.pin.UserPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model itself is not registered as an observable; only its progressVisible LiveData is
     * watched. pinDigits, pinCategory and resetPinVisible therefore refresh only when setModel or
     * invalidateAll runs again.
     */
    public void setModel(@Nullable com.ixtatia.mbappfamily.pin.UserPinViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls inside both the 0x7 and 0x6 masks, so a new model refreshes every
            // value derived from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the progressVisible LiveData registered in executeBindings; any other
        // id is not observed here and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Only a whole-object notification marks bit 0x1; returning false for other field ids
        // tells the caller that no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        com.ixtatia.mbappfamily.pin.PinCategory modelPinCategory = null;
        com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
        java.lang.Boolean modelProgressVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue = false;
        boolean viewVISIBLEViewGONEProgressVisible = false;
        int modelPinDigits = 0;
        boolean modelResetPinVisible = false;
        java.lang.String tvDescriptionAndroidStringCustomPinSetupDescriptionTvDescriptionAndroidStringCustomPinDescription = null;
        boolean viewVISIBLEViewGONEModelPinCategoryEnumNameModelPinCategoryEnumString = false;
        boolean btnLaterEnabledProgressVisible = false;
        boolean btnResetVisibleModelResetPinVisible = false;
        boolean viewVISIBLEViewGONEModelPinCategoryEnumNameAssignment = false;
        boolean editPinConfirmEnabledProgressVisible = false;
        boolean modelPinCategoryEnumNameAssignment = false;
        boolean modelPinCategoryEnumNameChange = false;

        // Example: a progressVisible change sets only 0x1, so this block runs, but 0x1 & 0x6 is 0
        // and the category-derived views keep their current values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.progressVisible
                    modelProgressVisible = model.getProgressVisible();
                }
                // Registering on every pass moves the observer to whichever LiveData the current
                // model returns, and passing null drops the old registration.
                updateLiveDataRegistration(0, modelProgressVisible);


                // A null model, null LiveData or null value leaves modelProgressVisibleGetValue
                // null, which safeUnbox turns into false. The enabled flags are its negation, so
                // the buttons and inputs end up enabled.
                if (modelProgressVisible != null) {
                    // read model.progressVisible.getValue()
                    modelProgressVisibleGetValue = modelProgressVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue()))
                btnLaterEnabledProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
                editPinConfirmEnabledProgressVisible = !androidxDatabindingViewDataBindingSafeUnboxModelProgressVisibleGetValue;
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
                viewVISIBLEViewGONEProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
            // Digits, category and reset flag are read only when the model was replaced or
            // everything was invalidated, because none of them is observed.
            if ((dirtyFlags & 0x6L) != 0) {
                // With no model, pinDigits stays 0 and the category stays null, so both category
                // comparisons are false and the description falls back to custom_pin_description.
                if (model != null) {
                    // read model.pinDigits
                    modelPinDigits = model.getPinDigits();
                    // read model.pinCategory
                    modelPinCategory = model.getPinCategory();
                    // read model.resetPinVisible
                    modelResetPinVisible = model.getResetPinVisible();
                }


                // read model.pinCategory == PinCategory.CHANGE
                modelPinCategoryEnumNameChange = (modelPinCategory) == (com.ixtatia.mbappfamily.pin.PinCategory.CHANGE);
                // read model.pinCategory == PinCategory.ASSIGNMENT
                modelPinCategoryEnumNameAssignment = (modelPinCategory) == (com.ixtatia.mbappfamily.pin.PinCategory.ASSIGNMENT);
                // groupOldPin is driven by the CHANGE comparison and groupAssignmentPin by the
                // ASSIGNMENT comparison.
                viewVISIBLEViewGONEModelPinCategoryEnumNameModelPinCategoryEnumString = androidx.databinding.ViewDataBinding.safeUnbox(modelPinCategoryEnumNameChange);
                viewVISIBLEViewGONEModelPinCategoryEnumNameAssignment = androidx.databinding.ViewDataBinding.safeUnbox(modelPinCategoryEnumNameAssignment);
                // btnReset gets true only when resetPinVisible is true and the category is CHANGE.
                // For example, resetPinVisible true with ASSIGNMENT gives false.
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelResetPinVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.resetPinVisible ? model.pinCategory == PinCategory.CHANGE : false
                    btnResetVisibleModelResetPinVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(modelResetPinVisible ? modelPinCategoryEnumNameChange : false));
                // Example: the category ASSIGNMENT selects custom_pin_setup_description, while any
                // other category, or null, selects custom_pin_description. Both strings are read
                // from tvDescription's resources.
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelPinCategoryEnumNameAssignment) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read model.pinCategory == PinCategory.ASSIGNMENT ? tvDescription.getResources().getString(R.string.custom_pin_setup_description) : tvDescription.getResources().getString(R.string.custom_pin_description)
                tvDescriptionAndroidStringCustomPinSetupDescriptionTvDescriptionAndroidStringCustomPinDescription = modelPinCategoryEnumNameAssignment ? tvDescription.getResources().getString(R.string.custom_pin_setup_description) : tvDescription.getResources().getString(R.string.custom_pin_description);
            }
        }

        // The listeners depend on no data, so they are attached only on the 0x4 pass from
        // invalidateAll. setModel does not need to reattach them, because each callback reads
        // mModel when the event fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLater.setOnClickListener(mCallback145);
            this.btnReset.setOnClickListener(mCallback146);
            this.btnSave.setOnClickListener(mCallback144);
            this.editPinConfirm.setPinListener(mCallback143);
            this.editPinNew.setPinListener(mCallback142);
            this.editPinOld.setPinListener(mCallback141);
        }
        // Save and Later share one enabled value and the three inputs share another. Both are the
        // negation of progressVisible, so all five are disabled while progressVisible is true.
        if ((dirtyFlags & 0x7L) != 0) {

                this.btnLater.setEnabled(btnLaterEnabledProgressVisible);
                this.btnSave.setEnabled(btnLaterEnabledProgressVisible);
                this.editPinConfirm.setEnabled(editPinConfirmEnabledProgressVisible);
                this.editPinNew.setEnabled(editPinConfirmEnabledProgressVisible);
                this.editPinOld.setEnabled(editPinConfirmEnabledProgressVisible);
                this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewVISIBLEViewGONEProgressVisible));
        }
        // All three PIN inputs receive the same length, taken from pinDigits.
        if ((dirtyFlags & 0x6L) != 0) {

                this.btnReset.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(btnResetVisibleModelResetPinVisible));
                com.ixtatia.mbuikit.utils.bindings.PinInputBindingsKt.setInputLength(this.editPinConfirm, modelPinDigits);
                com.ixtatia.mbuikit.utils.bindings.PinInputBindingsKt.setInputLength(this.editPinNew, modelPinDigits);
                com.ixtatia.mbuikit.utils.bindings.PinInputBindingsKt.setInputLength(this.editPinOld, modelPinDigits);
                this.groupAssignmentPin.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewVISIBLEViewGONEModelPinCategoryEnumNameAssignment));
                this.groupOldPin.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewVISIBLEViewGONEModelPinCategoryEnumNameModelPinCategoryEnumString));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, tvDescriptionAndroidStringCustomPinSetupDescriptionTvDescriptionAndroidStringCustomPinDescription);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 4 to 6 belong to the click wrappers; any other id falls through and does
        // nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // With no model bound the click is dropped without error.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onSaveClicked()
                    model.onSaveClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onLaterClicked()
                    model.onLaterClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onResetPinClicked()
                    model.onResetPinClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnPinChanged(int sourceId , java.lang.String callbackArg_0) {
        // Ids 1 to 3 come from the old, new and confirm PIN inputs; each forwards the entered
        // string unchanged to the matching model method.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                // With no model bound the entered text is discarded.
                if (modelJavaLangObjectNull) {

                    // model.onOldPinInputChanged(callbackArg_0)
                    model.onOldPinInputChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onNewPinInputChanged(callbackArg_0)
                    model.onNewPinInputChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.pin.UserPinViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    // model.onConfirmPinInputChanged(callbackArg_0)
                    model.onConfirmPinInputChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.pinCategory == PinCategory.ASSIGNMENT ? tvDescription.getResources().getString(R.string.custom_pin_setup_description) : tvDescription.getResources().getString(R.string.custom_pin_description)
        flag 4 (0x10L): model.pinCategory == PinCategory.ASSIGNMENT ? tvDescription.getResources().getString(R.string.custom_pin_setup_description) : tvDescription.getResources().getString(R.string.custom_pin_description)
        flag 5 (0x20L): model.resetPinVisible ? model.pinCategory == PinCategory.CHANGE : false
        flag 6 (0x40L): model.resetPinVisible ? model.pinCategory == PinCategory.CHANGE : false
    flag mapping end*/
}
