/*
 * Binds the pre-service-activation screen's views to a PreServiceActivationViewModel. LiveData
 * values such as brand, car image, licence plate, progress and service availability flow into the
 * views. Button clicks and the plate field's keyboard callback flow back into view-model methods,
 * and edits to the plate field are written back into the model's licensePlate LiveData. All state
 * is shared through the bit mask mDirtyFlags: setModel, invalidateAll and the seven LiveData
 * change handlers set bits under the object's lock, and executeBindings takes and clears the mask,
 * then touches only the views whose bits are set. The constructor must locate the views first; its
 * closing invalidateAll then schedules the first full pass, which also attaches the listeners.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Binding for the pre-service-activation layout; it is both the click target and the
 * keyboard-closed target for the callback wrappers it creates, which report back through a small
 * integer source id (1 keyboard, 2 to 5 buttons).
 */
@SuppressWarnings("unchecked")
public class FragmentPreServiceActivationBindingImpl extends FragmentPreServiceActivationBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener, com.ixtatia.mbappfamily.generated.callback.OnKeyboardClosedListener.Listener {

    /**
     * Stays null, so mapBindings treats the layout as having no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 12 through 23 of the bindings
     * array, so the constructor can pick them out by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in this static block before any instance exists, so every instance shares
        // the same read-only table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description_container, 12);
        sViewsWithIds.put(R.id.pairing_info, 13);
        sViewsWithIds.put(R.id.vehicle_info, 14);
        sViewsWithIds.put(R.id.vehicle_fin_title, 15);
        sViewsWithIds.put(R.id.divider_vehicle_info, 16);
        sViewsWithIds.put(R.id.edit_license_plate, 17);
        sViewsWithIds.put(R.id.service_container, 18);
        sViewsWithIds.put(R.id.service_activation_title, 19);
        sViewsWithIds.put(R.id.service_activation_info, 20);
        sViewsWithIds.put(R.id.root_legal_info, 21);
        sViewsWithIds.put(R.id.tv_legal_info, 22);
        sViewsWithIds.put(R.id.root_help, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The plate entry field in slot 5; it gets text from the model and feeds edits back through
     * mboundView5androidTextAttrChanged.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView5;
    // listeners
    private final View.OnClickListener mCallback112;
    /**
     * Each click wrapper holds this binding plus a source id (2 to 5) that
     * _internalCallbackOnClick switches on to pick the view-model method.
     */
    private final View.OnClickListener mCallback113;
    private final View.OnClickListener mCallback114;
    private final View.OnClickListener mCallback115;
    /**
     * Source id 1; routes the plate field's keyboard callback to
     * _internalCallbackOnKeyboardClosed.
     */
    private final com.ixtatia.mbappfamily.utils.bindings.OnKeyboardClosedListener mCallback111;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of the plate field; an edit arriving while no model, or a
        // model whose licensePlate is null, is set is silently dropped.
        @Override
        public void onChange() {
            // Inverse of model.getLicensePlate().getValue()
            //         is model.getLicensePlate().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // model
            com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getLicensePlate()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLicensePlate = null;
            // model.getLicensePlate() != null
            boolean modelLicensePlateJavaLangObjectNull = false;



            // mModel is copied to a local once, so a concurrent setModel cannot make the null
            // check and the use see different models.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelLicensePlate = model.getLicensePlate();
                // The LiveData itself can be null, so it is checked separately from the model.
                modelLicensePlateJavaLangObjectNull = (modelLicensePlate) != (null);
                if (modelLicensePlateJavaLangObjectNull) {




                    // setValue notifies the LiveData's observers, including this binding's own
                    // registration, which sets flag 0x8 and rebinds the field from the stored
                    // value.
                    modelLicensePlate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Property holders
    // androidx.lifecycle.LiveData<com.ixtatia.mbuikit.image.background.Brand>
    private static final int LIVE_DATA_BRAND = 0;
    // androidx.lifecycle.LiveData<java.lang.Boolean>
    private static final int LIVE_DATA_ACTIVATEALLALLOWED = 1;
    // androidx.lifecycle.LiveData<byte[]>
    private static final int LIVE_DATA_CARIMAGE = 2;
    // androidx.lifecycle.LiveData<java.lang.String>
    private static final int LIVE_DATA_LICENSEPLATE = 3;
    // androidx.lifecycle.LiveData<java.lang.Boolean>
    private static final int LIVE_DATA_PROGRESSVISIBLE = 4;
    // androidx.lifecycle.LiveData<java.lang.Boolean>
    private static final int LIVE_DATA_SERVICESAVAILABLE = 5;
    // androidx.lifecycle.LiveData<java.lang.String>
    private static final int LIVE_DATA_VEHICLEMODEL = 6;

    /**
     * Public entry point: builds the bindings array from the inflated root, then delegates to the
     * private constructor.
     */
    public FragmentPreServiceActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array; the id table fills slots 12 through 23, and the
        // private constructor reads slots 0 through 23 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the located views and hands them, in the base class's fixed order, to the
     * superclass constructor.
     */
    private FragmentPreServiceActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots this binding observes, matching the LIVE_DATA_*
        // indices 0 through 6.
        super(bindingComponent, root, 7
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[9]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[11]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView) bindings[13]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[20]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView) bindings[19]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[18]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[22]
            , (com.ixtatia.mbuikit.image.background.MBBrandBackgroundView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[15]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView) bindings[3]
            , (com.ixtatia.mbappfamily.views.MBStageIndicatorView) bindings[2]
            );
        // Each located view's tag is cleared, so these views carry a null tag after construction.
        this.btnActivateIndividually.setTag(null);
        this.btnLater.setTag(null);
        this.btnLegal.setTag(null);
        this.btnSelectAllServices.setTag(null);
        this.ivIconLegalInfo.setTag(null);
        this.loadingServices.setTag(null);
        // The root layout and the plate field have no public field in the base class, so they are
        // kept here privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.vehicleBackground.setTag(null);
        this.vehicleFinContent.setTag(null);
        this.vehicleModel.setTag(null);
        this.viewStages.setTag(null);
        // Attaches this binding to the root view, so the root can be mapped back to its binding.
        setRootTag(root);
        // listeners
        mCallback112 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // The listeners are created once here and only attached to views during the first full
        // binding pass, when flag 0x100 is set.
        mCallback113 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 3);
        mCallback114 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 4);
        mCallback115 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 5);
        mCallback111 = new com.ixtatia.mbappfamily.generated.callback.OnKeyboardClosedListener(this, 1);
        // Sets only flag 0x100; the first executeBindings therefore runs every block, since each
        // mask below includes 0x100.
        invalidateAll();
    }

    /**
     * Marks everything stale by setting the init flag and asks for a rebind; views are not updated
     * synchronously here.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against change handlers and setModel running at the same
        // time.
        synchronized(this) {
                // Assignment rather than OR: 0x100 alone already selects every block in
                // executeBindings, so any other pending bits are redundant.
                mDirtyFlags = 0x100L;
        }
        // Rebind is scheduled by the base class; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, whether from setModel, invalidateAll or a LiveData
     * change.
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
     * Generic setter used by the binding framework; only BR.model is recognised.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true when the id was handled; any other id leaves state untouched and returns
        // false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast throws ClassCastException if a caller passes another type under BR.model.
            setModel((com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the model forces every model-derived value to be re-read and every LiveData
     * registration to be moved to the new model's instances.
     */
    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x80 is part of every data mask (0x181 through 0x1c0), so all eight data blocks
            // in executeBindings run; listeners, keyed on 0x100 alone, are not re-attached.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its model property changed; a null model is allowed
        // and leaves the views showing empty or default values.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData slot reports a change; the return value says whether a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings passed to
        // updateLiveDataRegistration, so each slot maps to exactly one dirty bit (slot n to bit 1
        // << n).
        switch (localFieldId) {
            case LIVE_DATA_BRAND :
                return onChangeModelBrand((androidx.lifecycle.MutableLiveData<com.ixtatia.mbuikit.image.background.Brand>) object, fieldId);
            case LIVE_DATA_ACTIVATEALLALLOWED :
                return onChangeModelActivateAllAllowed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_CARIMAGE :
                return onChangeModelCarImage((androidx.lifecycle.MutableLiveData<byte[]>) object, fieldId);
            case LIVE_DATA_LICENSEPLATE :
                return onChangeModelLicensePlate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case LIVE_DATA_PROGRESSVISIBLE :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_SERVICESAVAILABLE :
                return onChangeModelServicesAvailable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_VEHICLEMODEL :
                return onChangeModelVehicleModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and requests no rebind.
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all; any other field id is ignored and returns
     * false.
     */
    private boolean onChangeModelBrand(androidx.lifecycle.MutableLiveData<com.ixtatia.mbuikit.image.background.Brand> ModelBrand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 selects the brand block via mask 0x181.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelActivateAllAllowed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelActivateAllAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 drives the enabled state of the select-all button.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCarImage(androidx.lifecycle.MutableLiveData<byte[]> ModelCarImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 drives the background's vehicle image.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLicensePlate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLicensePlate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 re-sets the plate field's text from the model.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 drives the loading spinner's visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServicesAvailable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelServicesAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 5 drives the enabled state of the activate-individually button.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVehicleModel(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVehicleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 6 drives the vehicle model text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, reads only the model values those bits cover, then
     * pushes them into the views; for example, a licence-plate change sets 0x8, which matches mask
     * 0x188 but not 0x181, so only the plate field is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0, which is what the views receive when the model
        // or a LiveData is missing.
        java.lang.String modelLicensePlateGetValue = null;
        com.ixtatia.mbuikit.image.background.Brand modelBrandGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVehicleModel = null;
        com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationViewModel model = mModel;
        java.lang.Boolean modelActivateAllAllowedGetValue = null;
        java.lang.String modelVehicleFinOrVin1 = null;
        java.lang.String modelVehicleModelGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelServicesAvailable = null;
        androidx.lifecycle.MutableLiveData<byte[]> modelCarImage = null;
        java.lang.Boolean modelServicesAvailableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelActivateAllAllowed = null;
        int modelStageConfigSelectedStage = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        boolean modelActivateAllAllowedGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<com.ixtatia.mbuikit.image.background.Brand> modelBrand = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLicensePlate = null;
        com.ixtatia.mbappfamily.vehiclestage.StageConfig modelStageConfig = null;
        com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo modelVehicle = null;
        boolean modelStageConfigStagesVisible = false;
        java.lang.Boolean modelProgressVisibleGetValue = null;
        boolean modelProgressVisibleGetValueJavaLangObjectNull = false;
        boolean modelServicesAvailableGetValueJavaLangObjectNull = false;
        byte[] modelCarImageGetValue = null;
        int modelStageConfigStages = 0;

        // 0x1ff covers bits 0 through 8, so this whole read phase runs whenever any flag is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (brand) plus bit 7 (model) plus bit 8 (init), so the brand is re-read
            // when it changes, when the model is swapped, or on a full rebind.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.brand
                        modelBrand = model.getBrand();
                    }
                    // Re-registering on every run keeps slot 0 watching the current model's brand
                    // LiveData, so later emissions come back through onFieldChange.
                    updateLiveDataRegistration(LIVE_DATA_BRAND, modelBrand);


                    if (modelBrand != null) {
                        // read model.brand.getValue()
                        modelBrandGetValue = modelBrand.getValue();
                    }
            }
            // Mask 0x182: activateAllAllowed changed, model swapped, or full rebind.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.activateAllAllowed
                        modelActivateAllAllowed = model.getActivateAllAllowed();
                    }
                    // Slot 1 now observes the current activateAllAllowed LiveData; safeUnbox below
                    // turns a null value into false, so the button ends up disabled when nothing
                    // is known.
                    updateLiveDataRegistration(LIVE_DATA_ACTIVATEALLALLOWED, modelActivateAllAllowed);


                    if (modelActivateAllAllowed != null) {
                        // read model.activateAllAllowed.getValue()
                        modelActivateAllAllowedGetValue = modelActivateAllAllowed.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.activateAllAllowed.getValue())
                    modelActivateAllAllowedGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(modelActivateAllAllowedGetValue);
            }
            // Mask 0x184 covers the car image, held as a byte array.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        // read model.carImage
                        modelCarImage = model.getCarImage();
                    }
                    updateLiveDataRegistration(LIVE_DATA_CARIMAGE, modelCarImage);


                    if (modelCarImage != null) {
                        // read model.carImage.getValue()
                        modelCarImageGetValue = modelCarImage.getValue();
                    }
            }
            // Mask 0x180 has no LiveData bit: vehicle and stageConfig are plain getters, so they
            // are re-read only after setModel or invalidateAll, and changes inside them alone do
            // not refresh the views.
            if ((dirtyFlags & 0x180L) != 0) {

                    // Both values are read in one pass, so the FIN/VIN text and the stage
                    // indicator always come from the same model.
                    if (model != null) {
                        // read model.vehicle
                        modelVehicle = model.getVehicle();
                        // read model.stageConfig
                        modelStageConfig = model.getStageConfig();
                    }


                    // With no vehicle, the FIN/VIN text is set to null.
                    if (modelVehicle != null) {
                        // read model.vehicle.finOrVin
                        modelVehicleFinOrVin1 = modelVehicle.getFinOrVin();
                    }


                    // Without a stage config the indicator gets stage 0, zero stages and a false
                    // visibility flag.
                    if (modelStageConfig != null) {
                        // read model.stageConfig.selectedStage
                        modelStageConfigSelectedStage = modelStageConfig.getSelectedStage();
                        // read model.stageConfig.stagesVisible
                        modelStageConfigStagesVisible = modelStageConfig.getStagesVisible();
                        // read model.stageConfig.stages
                        modelStageConfigStages = modelStageConfig.getStages();
                    }
            }
            // Mask 0x188 covers the licence plate, which is also written by the plate field's
            // inverse listener.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.licensePlate
                        modelLicensePlate = model.getLicensePlate();
                    }
                    // Slot 3 observes the plate LiveData; writes from the plate field come back
                    // through this registration.
                    updateLiveDataRegistration(LIVE_DATA_LICENSEPLATE, modelLicensePlate);


                    if (modelLicensePlate != null) {
                        // read model.licensePlate.getValue()
                        modelLicensePlateGetValue = modelLicensePlate.getValue();
                    }
            }
            // Mask 0x190 covers the progress flag; a null value unboxes to false.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    updateLiveDataRegistration(LIVE_DATA_PROGRESSVISIBLE, modelProgressVisible);


                    if (modelProgressVisible != null) {
                        // read model.progressVisible.getValue()
                        modelProgressVisibleGetValue = modelProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
                    modelProgressVisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
            }
            // Mask 0x1a0 covers servicesAvailable, which is a MediatorLiveData rather than a
            // MutableLiveData.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.servicesAvailable
                        modelServicesAvailable = model.getServicesAvailable();
                    }
                    updateLiveDataRegistration(LIVE_DATA_SERVICESAVAILABLE, modelServicesAvailable);


                    if (modelServicesAvailable != null) {
                        // read model.servicesAvailable.getValue()
                        modelServicesAvailableGetValue = modelServicesAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.servicesAvailable.getValue())
                    modelServicesAvailableGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(modelServicesAvailableGetValue);
            }
            // Mask 0x1c0 covers the vehicle model name.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.vehicleModel
                        modelVehicleModel = model.getVehicleModel();
                    }
                    updateLiveDataRegistration(LIVE_DATA_VEHICLEMODEL, modelVehicleModel);


                    if (modelVehicleModel != null) {
                        // read model.vehicleModel.getValue()
                        modelVehicleModelGetValue = modelVehicleModel.getValue();
                    }
            }
        }
        // The write phase uses the same masks as the read phase, so each view is updated only from
        // values read in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Enabled only when servicesAvailable holds true; null or false disables the button.
            this.btnActivateIndividually.setEnabled(modelServicesAvailableGetValueJavaLangObjectNull);
        }
        // Runs only on the first pass or after invalidateAll, never for a mere data change or
        // setModel.
        if ((dirtyFlags & 0x100L) != 0) {

            // Click-wrapper source ids: 3 choose individually, 4 later, 5 legal, 2 select all;
            // _internalCallbackOnClick maps these ids to view-model calls.
            this.btnActivateIndividually.setOnClickListener(mCallback113);
            this.btnLater.setOnClickListener(mCallback114);
            this.btnLegal.setOnClickListener(mCallback115);
            this.btnSelectAllServices.setOnClickListener(mCallback112);
            // The colour is looked up from resources and applied as a filter once per full rebind;
            // it does not depend on the model.
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setColorFilter(this.ivIconLegalInfo, getColorFromResource(this.ivIconLegalInfo, R.color.mb_grey2));
            // Connects the plate field to the keyboard callback with source id 1, which ends in
            // model.onLicensePlateEntered.
            com.ixtatia.mbappfamily.utils.bindings.EditTextKt.closeKeyboardOnDone(this.mboundView5, mCallback111);
            // Only the after-change inverse listener is installed; the null arguments mean no
            // before, on or after text hooks of their own.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Enabled only when activateAllAllowed holds true.
            this.btnSelectAllServices.setEnabled(modelActivateAllAllowedGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The unboxed progress flag is converted to a visibility value by
            // convertBooleanToVisibility.
            this.loadingServices.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValueJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // TextViewBindingAdapter.setText leaves the field unchanged when the text already
            // matches, which keeps the edit, LiveData and rebind round trip from resetting the
            // cursor or looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelLicensePlateGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Brand and image are set by separate calls, each on its own bit, so a new image does
            // not re-apply the brand.
            this.vehicleBackground.setBrand(modelBrandGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.vehicleBackground.setVehicleImage(modelCarImageGetValue);
        }
        // All four values here come from non-LiveData getters read under mask 0x180.
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleFinContent, modelVehicleFinOrVin1);
            // The stage count and selected stage are set after visibility, each taken from the
            // same stage config.
            this.viewStages.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelStageConfigStagesVisible));
            this.viewStages.setSelectedStage(modelStageConfigSelectedStage);
            this.viewStages.setStages(modelStageConfigStages);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // A null vehicle model value, or a missing model, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleModel, modelVehicleModelGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Source ids come from the wrappers built in the constructor; any other id falls through
        // and does nothing, and every case does nothing when no model is set.
        switch(sourceId) {
            // Id 2 is the select-all-services button.
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onActivateAllClicked();
                }
                break;
            }
            // Id 3 is the activate-individually button.
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onChooseIndividuallyClicked();
                }
                break;
            }
            // Id 4 is the later button.
            case 4: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLaterClicked();
                }
                break;
            }
            // Id 5 is the legal button.
            case 5: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLegalClicked();
                }
                break;
            }
        }
    }
    /**
     * Only one keyboard wrapper exists (source id 1), so sourceId is not examined.
     */
    public final void _internalCallbackOnKeyboardClosed(int sourceId ) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Without a model the keyboard event is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // Reads nothing from the field here; the plate text has already been pushed into the
            // model by the inverse listener on each edit.
            model.onLicensePlateEntered();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.brand
        flag 1 (0x2L): model.activateAllAllowed
        flag 2 (0x4L): model.carImage
        flag 3 (0x8L): model.licensePlate
        flag 4 (0x10L): model.progressVisible
        flag 5 (0x20L): model.servicesAvailable
        flag 6 (0x40L): model.vehicleModel
        flag 7 (0x80L): model
        flag 8 (0x100L): null
        flag mapping end*/
}
