/*
 * Binds a registration screen's views to a RegistrationViewModel and keeps them current. Setting
 * the model, or a change in one of its five observed LiveData fields, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings takes the bit mask, clears it under the lock, reads only
 * the model values whose bits are set, and updates the matching views: button enabled state,
 * spinner and container visibility, the legal-items list and the stage header. Clicks on three
 * views go through listener objects that carry the ids 1 to 3 back into _internalCallbackOnClick,
 * which calls the model's handler when a model is set.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Implements the click Listener so the three OnClickListener objects built in the constructor can
 * call back into this binding with their source id.
 */
public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are listed here so mapBindings also captures them, in
        // bindings slots 10 to 15; the other slots, 0 to 9, hold the views the bindings update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_me_id, 10);
        sViewsWithIds.put(R.id.items_root, 11);
        sViewsWithIds.put(R.id.footer_container, 12);
        sViewsWithIds.put(R.id.g_start, 13);
        sViewsWithIds.put(R.id.g_end, 14);
        sViewsWithIds.put(R.id.mandatory_description, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Each listener reports a fixed source id: mCallback160 reports 1 for ivMmeId, mCallback161
     * reports 2 for btnRegister, and mCallback162 reports 3 for legalButton, as executeBindings
     * wires them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;

    /**
     * Bits 0 to 4 mark the LiveData slots 0 to 4, bit 5 (0x20) marks a new model, and bit 6 (0x40)
     * marks a full rebind, as the flag mapping at the end lists; the constructor's invalidateAll
     * replaces this all-ones start value with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 to 15, the tagged views and the
        // sViewsWithIds entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the base class is the number of observed fields; it matches localFieldId
        // 0 to 4 in onFieldChange and the slots given to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[7]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[15]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[6]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView) bindings[3]
            , (com.ixtatia.mbappfamily.views.MBStageIndicatorView) bindings[2]
            );
        // The tags that located these views are cleared once the views are mapped; setRootTag then
        // stores this binding on the root view.
        this.btnRegister.setTag(null);
        this.ivMmeId.setTag(null);
        this.legalButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBottom.setTag(null);
        this.progressGeneral.setTag(null);
        this.recyclerLegal.setTag(null);
        this.tvHeadline.setTag(null);
        this.viewStages.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 3);
        mCallback160 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        mCallback161 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 6 is enough for a full bind, since every mask tested in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x60, 0x70 and 0x40) contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still needs updating, whichever property caused it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and changes no state.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.registration.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.registration.RegistrationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 5 is in every mask except the listener block's 0x40. A new model therefore
            // rereads all properties and moves all LiveData observers, but it does not reattach
            // the click listeners, because they read mModel only at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each handler sets the
        // matching bit: slot 0 sets 0x1 and so on, up to slot 4, which sets 0x10. An unknown slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGeneralProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLegalItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.items.BaseRegistrationLegalItem>) object, fieldId);
            case 2 :
                return onChangeModelRegisterAllowed((com.ixtatia.mbappfamily.utils.SquashedLiveData) object, fieldId);
            case 3 :
                return onChangeModelBottomProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelContentAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGeneralProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelGeneralProgressVisible, int fieldId) {
        // A change is marked only when fieldId is BR._all, meaning the whole LiveData value
        // changed; returning true makes the base class request a rebind for the bit just set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the handler above, for slot 1 and bit 0x2.
     */
    private boolean onChangeModelLegalItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.items.BaseRegistrationLegalItem> ModelLegalItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for slot 2 and bit 0x4.
     */
    private boolean onChangeModelRegisterAllowed(com.ixtatia.mbappfamily.utils.SquashedLiveData ModelRegisterAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for slot 3 and bit 0x8.
     */
    private boolean onChangeModelBottomProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelBottomProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for slot 4 and bit 0x10.
     */
    private boolean onChangeModelContentAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelContentAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so a change that arrives while the
        // views are updating sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxModelRegisterAllowedGetValue = false;
        java.lang.Boolean modelRegisterAllowedValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelGeneralProgressVisible = null;
        java.lang.Boolean modelContentAvailableValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelBottomProgressVisible = null;
        boolean modelContentAvailableAndroidxDatabindingViewDataBindingSafeUnboxModelContentAvailableGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelBottomProgressVisibleGetValue = false;
        com.ixtatia.mbappfamily.registration.RegistrationViewModel model = mModel;
        int modelStageConfigSelectedStage = 0;
        int modelStageConfigStages = 0;
        boolean modelStageConfigStagesVisible = false;
        java.lang.String modelStageConfigStageText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelContentAvailable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleInverseAndroidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleGetValue = false;
        com.ixtatia.mbappfamily.utils.SquashedLiveData modelRegisterAllowed = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.items.BaseRegistrationLegalItem> modelLegalItems = null;
        com.ixtatia.mbappfamily.vehiclestage.StageConfig modelStageConfig = null;
        java.lang.Boolean modelGeneralProgressVisibleGetValue = null;
        java.lang.Boolean modelBottomProgressVisibleGetValue = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 joins bit 0, the model bit and the full-rebind bit. If only
            // generalProgressVisible changed, dirtyFlags is 0x1: 0x1 & 0x61 is nonzero, so this
            // block runs, while the blocks masked 0x62, 0x64, 0x68, 0x60 and 0x70 are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.generalProgressVisible
                        modelGeneralProgressVisible = model.getGeneralProgressVisible();
                    }
                    // Registering for slot 0 tracks whichever LiveData the current model returns;
                    // with no model it passes null, so after a model swap only the new model's
                    // field triggers onFieldChange.
                    updateLiveDataRegistration(0, modelGeneralProgressVisible);


                    // When the model, the LiveData or its value is null, safeUnbox yields false,
                    // so the spinner gets visibility for false and legalButton stays enabled.
                    if (modelGeneralProgressVisible != null) {
                        // read model.generalProgressVisible.value
                        modelGeneralProgressVisibleGetValue = modelGeneralProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.generalProgressVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelGeneralProgressVisibleGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.generalProgressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleInverseAndroidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleGetValue = !androidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleGetValue;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.legalItems
                        modelLegalItems = model.getLegalItems();
                    }
                    // Slot 1 observes the legal-items list, so a change to it sets bit 0x2 and
                    // resends the list to recyclerLegal.
                    updateLiveDataRegistration(1, modelLegalItems);


                    if (modelLegalItems != null) {
                        // read model.legalItems.value
                        modelLegalItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.registerAllowed
                        modelRegisterAllowed = model.getRegisterAllowed();
                    }
                    updateLiveDataRegistration(2, modelRegisterAllowed);


                    // A null or unset registerAllowed unboxes to false, so btnRegister is disabled
                    // until the model reports true.
                    if (modelRegisterAllowed != null) {
                        // read model.registerAllowed.value
                        modelRegisterAllowedValue = modelRegisterAllowed.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.registerAllowed.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelRegisterAllowedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelRegisterAllowedValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.bottomProgressVisible
                        modelBottomProgressVisible = model.getBottomProgressVisible();
                    }
                    updateLiveDataRegistration(3, modelBottomProgressVisible);


                    if (modelBottomProgressVisible != null) {
                        // read model.bottomProgressVisible.value
                        modelBottomProgressVisibleGetValue = modelBottomProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.bottomProgressVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelBottomProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelBottomProgressVisibleGetValue);
            }
            // stageConfig is never registered as observed, so the stage header refreshes only when
            // a new model is set or on a full rebind; the 0x60 mask holds exactly those two bits.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (model != null) {
                        // read model.stageConfig
                        modelStageConfig = model.getStageConfig();
                    }


                    // With a null stageConfig the header receives the defaults: stage 0, 0 stages,
                    // visibility for false and null text.
                    if (modelStageConfig != null) {
                        // read model.stageConfig.selectedStage
                        modelStageConfigSelectedStage = modelStageConfig.getSelectedStage();
                        // read model.stageConfig.stages
                        modelStageConfigStages = modelStageConfig.getStages();
                        // read model.stageConfig.stagesVisible
                        modelStageConfigStagesVisible = modelStageConfig.getStagesVisible();
                        // read model.stageConfig.stageText
                        modelStageConfigStageText = modelStageConfig.getStageText();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.contentAvailable
                        modelContentAvailable = model.getContentAvailable();
                    }
                    updateLiveDataRegistration(4, modelContentAvailable);


                    // A null contentAvailable unboxes to false, which decides the visibility of
                    // the content container mboundView1.
                    if (modelContentAvailable != null) {
                        // read model.contentAvailable.value
                        modelContentAvailableValue = modelContentAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.contentAvailable.getValue())
                    modelContentAvailableAndroidxDatabindingViewDataBindingSafeUnboxModelContentAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelContentAvailableValue);
            }
        }
        // Each view update uses the same mask as the read block that computed its value, so a view
        // is touched only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            this.btnRegister.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelRegisterAllowedGetValue);
        }
        // This block runs only with bit 6, on the first bind or after invalidateAll, so the
        // listeners and the accent color filter are not reapplied when only the model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnRegister.setOnClickListener(mCallback161);
            this.ivMmeId.setOnClickListener(mCallback160);
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setColorFilter(this.ivMmeId, getColorFromResource(ivMmeId, R.color.mb_accent_primary));
            this.legalButton.setOnClickListener(mCallback162);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // legalButton is enabled exactly when the general spinner's value is false, so it
            // stays disabled while that progress flag is true.
            this.legalButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleInverseAndroidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleGetValue);
            this.progressGeneral.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelGeneralProgressVisibleGetValue));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelContentAvailableAndroidxDatabindingViewDataBindingSafeUnboxModelContentAvailableGetValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressBottom.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelBottomProgressVisibleGetValue));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // With no model, modelLegalItems is null and null is what setItems receives.
            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerLegal, modelLegalItems);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The headline text and the stage indicator both come from the stageConfig values read
            // under mask 0x60.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadline, modelStageConfigStageText);
            this.viewStages.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelStageConfigStagesVisible));
            this.viewStages.setSelectedStage(modelStageConfigSelectedStage);
            this.viewStages.setStages(modelStageConfigStages);
        }
    }
    /**
     * Handles source id 1 (ivMmeId). mModel is read once into a local, so a model set during the
     * click cannot change between the null check and the call.
     */
    private void _internalCallbackOnClick_0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.registration.RegistrationViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // With no model set, the click is dropped.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onMmeIdClicked();
        }
    }
    /**
     * Handles source id 2 (btnRegister); it follows the same single read and null check as the
     * handler above.
     */
    private void _internalCallbackOnClick_1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.registration.RegistrationViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onRegisterClicked();
        }
    }
    /**
     * Handles source id 3 (legalButton), with the same null check.
     */
    private void _internalCallbackOnClick_2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.registration.RegistrationViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onLegalClicked();
        }
    }
    /**
     * The handler suffix is one less than the source id: id 1 goes to _0, id 2 to _1 and id 3 to
     * _2. Any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0){
        switch(sourceId) {
            case 3: {
                _internalCallbackOnClick_2(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick_0(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick_1(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.generalProgressVisible
        flag 1 (0x2L): model.legalItems
        flag 2 (0x4L): model.registerAllowed
        flag 3 (0x8L): model.bottomProgressVisible
        flag 4 (0x10L): model.contentAvailable
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
