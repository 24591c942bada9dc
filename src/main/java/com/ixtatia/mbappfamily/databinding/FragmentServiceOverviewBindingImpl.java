/*
 * Binds a ServiceOverviewViewModel to the service overview layout. The constructor maps the 13
 * views. After that, setModel and LiveData changes set bits in a 64-bit dirty mask and request a
 * rebind, and executeBindings later reads the model and updates only the views whose bits were
 * set. Bits 0x1 to 0x40 stand for the seven observed LiveData fields (local ids 0 to 6), 0x80 for
 * the model variable and 0x100 for a full invalidation. During binding, servicesAvailable also
 * sets 0x200 or 0x400. Both buttons share one click entry point that routes by source id to
 * whatever model is current at click time.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

public class FragmentServiceOverviewBindingImpl extends FragmentServiceOverviewBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only items_container is listed here, so mapBindings stores it at index 12 of the view
        // array, after the indices 0 to 11 used by the other mapped views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.items_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView11;
    @NonNull
    private final android.view.View.OnClickListener mcallback1;
    @NonNull
    private final android.view.View.OnClickListener mcallback2;
    @NonNull
    private final android.view.View mboundView8;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentServiceOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array that mapBindings fills; index 12 comes from
        // sViewsWithIds and the rest come from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentServiceOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching ids 0 to 6 that onFieldChange
        // dispatches on and that updateLiveDataRegistration uses in executeBindings.
        super(bindingComponent, root, 7
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[6]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[10]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[5]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView) bindings[2]
            , (com.ixtatia.mbuikit.image.background.MBBrandBackgroundView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView) bindings[4]
            );
        // The tags are cleared because mapBindings has already used them to place each view in the
        // bindings array.
        this.btnActivateAll.setTag(null);
        this.btnReady.setTag(null);
        this.containerActions.setTag(null);
        this.containerBottomActions.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[11];
        this.mboundView11.setTag(null);
        // mboundView8 is a plain View kept only so its visibility can follow servicesAvailable
        // together with containerActions.
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerServices.setTag(null);
        this.title.setTag(null);
        this.vehicleBackground.setTag(null);
        this.vehicleModel.setTag(null);
        setRootTag(root);
        // listeners
        mcallback1 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // In _internalCallbackOnClick, source id 1 selects onActivateAllClicked and id 2 selects
        // onNextClicked; executeBindings attaches these listeners to btnActivateAll and btnReady.
        mcallback2 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x100 and schedules the first pass. Every mask
        // in executeBindings includes 0x100, so that pass reads all fields and attaches the
        // listeners even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is assigned rather than ORed, which drops any pending bits; 0x100 alone already
        // selects every update step.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, even a single LiveData change; executeBindings zeroes the
        // mask at its start.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than BR.model, which tells the caller that this
     * layout has no such variable; a value of the wrong type for BR.model fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.serviceactivation.ServiceOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.serviceactivation.ServiceOverviewViewModel Model) {
        // Bit 0x80 is part of every model-dependent mask, so the next pass re-reads all getters
        // and re-registers the observers on the new model's LiveData. With a null model, the views
        // receive false and null values.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the id under which executeBindings registered each LiveData: 0 is
     * progressVisible, up through 6 for carImage. An unknown id returns false and requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelBrand((androidx.lifecycle.MutableLiveData<com.ixtatia.mbuikit.image.background.Brand>) object, fieldId);
            case 2 :
                return onChangeModelServicesAvailable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelVehicleModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelServicesActivatable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelServiceItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.serviceactivation.BaseServiceItem>) object, fieldId);
            case 6 :
                return onChangeModelCarImage((androidx.lifecycle.MutableLiveData<byte[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and returns true, which makes the base
        // class request a rebind; other field ids are ignored. The six handlers below follow the
        // same rule with bits 0x2 to 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBrand(androidx.lifecycle.MutableLiveData<com.ixtatia.mbuikit.image.background.Brand> ModelBrand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServicesAvailable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelServicesAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVehicleModel(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVehicleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServicesActivatable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelServicesActivatable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServiceItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.serviceactivation.BaseServiceItem> ModelServiceItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCarImage(androidx.lifecycle.MutableLiveData<byte[]> ModelCarImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and is handled in a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelActivateAllButtonText = null;
        java.lang.String modelNextButtonText = null;
        java.lang.String modelTitleText = null;
        java.lang.String modelDescriptionText = null;
        boolean modelProgressVisibleGetValue = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelServicesActivatable = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.serviceactivation.BaseServiceItem> modelServiceItems = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelServicesAvailable = null;
        com.ixtatia.mbappfamily.serviceactivation.ServiceOverviewViewModel model = mModel;
        byte[] modelCarImageGetValue = null;
        androidx.lifecycle.MutableLiveData<com.ixtatia.mbuikit.image.background.Brand> modelBrand = null;
        boolean modelServicesActivatableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        com.ixtatia.mbuikit.image.background.Brand modelBrandGetValue = null;
        boolean modelIsRegistration = false;
        java.lang.String modelVehicleModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVehicleModel = null;
        boolean modelServicesAvailableGetValue = false;
        androidx.lifecycle.MutableLiveData<byte[]> modelCarImage = null;
        boolean modelServicesAvailableModelIsRegistration = false;

        // 0x1ff covers bits 0 to 8, which are all the source bits. If none is set, every later
        // step is skipped too, because 0x400 can only be added inside this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block re-reads one LiveData when its own bit, 0x80 or 0x100 is set. For
            // example, a progressVisible change gives 0x1: that matches 0x181 but not 0x180, so
            // the texts are not re-read.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (model != null) {
                            // read model.progressVisible
                            modelProgressVisible = model.getProgressVisible();
                        }
                        // Registration runs even when the model is null and passes null, so an
                        // observer left from an earlier model is dropped instead of staying
                        // attached.
                        updateLiveDataRegistration(0, modelProgressVisible);


                        if (modelProgressVisible != null) {
                            // read model.progressVisible.getValue()
                            modelProgressVisibleGetValue = safeUnbox(modelProgressVisible.getValue());
                        }
            }
            // These are plain String getters, not LiveData, so the texts refresh only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (model != null) {
                        // read model.titleText
                        modelTitleText = model.getTitleText();
                        // read model.nextButtonText
                        modelNextButtonText = model.getNextButtonText();
                        // read model.activateAllButtonText
                        modelActivateAllButtonText = model.getActivateAllButtonText();
                        // read model.descriptionText
                        modelDescriptionText = model.getDescriptionText();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                        if (model != null) {
                            // read model.brand
                            modelBrand = model.getBrand();
                        }
                        updateLiveDataRegistration(1, modelBrand);


                        if (modelBrand != null) {
                            // read model.brand.getValue()
                            modelBrandGetValue = modelBrand.getValue();
                        }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                        if (model != null) {
                            // read model.servicesAvailable
                            modelServicesAvailable = model.getServicesAvailable();
                        }
                        updateLiveDataRegistration(2, modelServicesAvailable);


                        if (modelServicesAvailable != null) {
                            // read model.servicesAvailable.getValue()
                            modelServicesAvailableGetValue = safeUnbox(modelServicesAvailable.getValue());
                        }
                // 0x400 marks available services, which makes model.registration relevant
                if((dirtyFlags & 0x184L) != 0) {
                    // If servicesAvailable is true, 0x400 is set and model.registration is read
                    // further down; if it is false, 0x200 is set and registration stays false.
                    if(modelServicesAvailableGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                        if (model != null) {
                            // read model.vehicleModel
                            modelVehicleModel = model.getVehicleModel();
                        }
                        updateLiveDataRegistration(3, modelVehicleModel);


                        if (modelVehicleModel != null) {
                            // read model.vehicleModel.getValue()
                            modelVehicleModelGetValue = modelVehicleModel.getValue();
                        }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                        if (model != null) {
                            // read model.servicesActivatable
                            modelServicesActivatable = model.getServicesActivatable();
                        }
                        updateLiveDataRegistration(4, modelServicesActivatable);


                        if (modelServicesActivatable != null) {
                            // read model.servicesActivatable.getValue()
                            modelServicesActivatableGetValue = safeUnbox(modelServicesActivatable.getValue());
                        }
            }
            // setItems receives the list object itself rather than its value; the list stays null
            // when there is no model.
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (model != null) {
                            // read model.serviceItems
                            modelServiceItems = model.getServiceItems();
                        }
                        updateLiveDataRegistration(5, modelServiceItems);


                        if (modelServiceItems != null) {
                            // read model.serviceItems.getValue()
                            modelServiceItems.getValue();
                        }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                        if (model != null) {
                            // read model.carImage
                            modelCarImage = model.getCarImage();
                        }
                        updateLiveDataRegistration(6, modelCarImage);


                        if (modelCarImage != null) {
                            // read model.carImage.getValue()
                            modelCarImageGetValue = modelCarImage.getValue();
                        }
            }
        }

        // isRegistration is called only when servicesAvailable was true in this pass.
        if ((dirtyFlags & 0x400L) != 0) {

                if (model != null) {
                    // read model.registration
                    modelIsRegistration = model.isRegistration();
                }
        }
        // Example: servicesAvailable true and registration false gives false, so containerActions
        // shows while containerBottomActions receives false. If servicesAvailable is false, both
        // receive false whatever registration holds.
        if ((dirtyFlags & 0x184L) != 0) {

                // read (model.servicesAvailable.getValue()) ? (model.registration) : (false)
                modelServicesAvailableModelIsRegistration = ((modelServicesAvailableGetValue) ? (modelIsRegistration) : (false));
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.btnActivateAll.setEnabled(modelServicesActivatableGetValue);
        }
        // Listeners are attached only on full invalidation. The two callback objects never change
        // and read mModel at click time, so a new model needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnActivateAll.setOnClickListener(mcallback1);
            this.btnReady.setOnClickListener(mcallback2);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnActivateAll, modelActivateAllButtonText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReady, modelNextButtonText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelDescriptionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitleText);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                this.containerActions.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelServicesAvailableGetValue));
                this.containerBottomActions.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelServicesAvailableModelIsRegistration));
                this.mboundView8.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelServicesAvailableGetValue));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView11.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValue));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerServices, modelServiceItems);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Brand and vehicle image use separate bits, so a brand change does not send the image
            // bytes again.
            this.vehicleBackground.setBrand(modelBrandGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.vehicleBackground.setVehicleImage(modelCarImageGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleModel, modelVehicleModelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.serviceactivation.ServiceOverviewViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Source id 2 comes from mcallback2 on btnReady and id 1 from mcallback1 on
        // btnActivateAll. mModel is read once into a local, so a click with no model does nothing.
        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // callback function
                    model.onNextClicked();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // callback function
                    model.onActivateAllClicked();
                }
                break;
            }
        }
    }
}
