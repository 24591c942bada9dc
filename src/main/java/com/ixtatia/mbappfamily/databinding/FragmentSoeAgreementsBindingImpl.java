/*
 * Binds a SoeAgreementsViewModel to the agreements layout using the same dirty-mask scheme. Bits
 * 0x1, 0x2 and 0x4 track the itemsVisible, loading and items LiveData (local ids 0 to 2), 0x8 the
 * model variable and 0x10 a full invalidation. setModel and LiveData changes set bits and request
 * a rebind. executeBindings then reads the model and updates only the views whose mask matches.
 * The Later and Save clicks pass through one callback that routes by source id to the current
 * model.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;

public class FragmentSoeAgreementsBindingImpl extends FragmentSoeAgreementsBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no extra id map, all seven entries of the bindings array come from the layout's
        // mapped views, at indices 0 to 6.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mcallback1;
    @NonNull
    private final android.view.View.OnClickListener mcallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSoeAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSoeAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, matching ids 0 to 2 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[5]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[4]
            , (android.view.View) bindings[2]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[3]
            );
        this.btnLater.setTag(null);
        this.btnSave.setTag(null);
        this.dividerRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.recycler.setTag(null);
        this.tvMandatory.setTag(null);
        setRootTag(root);
        // listeners
        mcallback1 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // The field names and source ids run in opposite order. mcallback1 carries id 2, is
        // attached to btnLater and calls onLaterClicked; mcallback2 carries id 1, is attached to
        // btnSave and calls onSaveClicked.
        mcallback2 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // The mask becomes 0x10, which every mask in executeBindings includes, so the first pass
        // reads all fields and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; executeBindings clears the mask when it starts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.tou.soe.SoeAgreementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.tou.soe.SoeAgreementsViewModel Model) {
        this.mModel = Model;
        // Bit 0x8 is in every model-dependent mask, so the next pass re-reads all getters and
        // re-registers observers on the new model's LiveData. A null model binds false and null
        // values.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the registration slots from executeBindings: 0 is itemsVisible, 1 is loading
        // and 2 is items. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelItemsVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.tou.soe.items.SoeRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItemsVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelItemsVisible, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true to request a rebind. The loading and items
        // handlers do the same with 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.tou.soe.items.SoeRecyclerItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear under the lock makes a change that arrives during binding set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelItemsVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.tou.soe.items.SoeRecyclerItem> modelItems = null;
        boolean modelItemsVisibleGetValue = false;
        com.ixtatia.mbappfamily.tou.soe.SoeAgreementsViewModel model = mModel;
        java.lang.String modelSaveButtonText = null;
        java.lang.String modelLaterButtonText = null;
        java.lang.String modelRequiredHintText = null;
        boolean modelLoadingGetValue = false;
        boolean modelLoadingInvert = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a loading change sets 0x2. That matches 0x1a but not 0x19 or 0x18, so only
            // the loading block runs and only the enabled states and the spinner are updated.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.itemsVisible
                            modelItemsVisible = model.getItemsVisible();
                        }
                        updateLiveDataRegistration(0, modelItemsVisible);


                        if (modelItemsVisible != null) {
                            // read model.itemsVisible.getValue()
                            modelItemsVisibleGetValue = safeUnbox(modelItemsVisible.getValue());
                        }
            }
            // These are plain getters, so the button texts and hint refresh only on model
            // replacement or full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.saveButtonText
                        modelSaveButtonText = model.getSaveButtonText();
                        // read model.laterButtonText
                        modelLaterButtonText = model.getLaterButtonText();
                        // read model.requiredHintText
                        modelRequiredHintText = model.getRequiredHintText();
                    }
            }
            // safeUnbox turns a missing loading value into false, so the screen is treated as not
            // loading.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (model != null) {
                            // read model.loading
                            modelLoading = model.getLoading();
                        }
                        updateLiveDataRegistration(1, modelLoading);


                        if (modelLoading != null) {
                            // read model.loading.getValue()
                            modelLoadingGetValue = safeUnbox(modelLoading.getValue());
                        }
                    // buttons are disabled while loading
                    modelLoadingInvert = !modelLoadingGetValue;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (model != null) {
                            // read model.items
                            modelItems = model.getItems();
                        }
                        updateLiveDataRegistration(2, modelItems);


                        if (modelItems != null) {
                            // read model.items.getValue()
                            modelItems.getValue();
                        }
            }
        }

        // Example: loading true disables both buttons and passes true to the spinner's visibility;
        // loading false enables both buttons again.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnLater.setEnabled(modelLoadingInvert);
            this.btnSave.setEnabled(modelLoadingInvert);
            this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValue));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on full invalidation, because the callbacks read mModel
            // at click time.
            this.btnLater.setOnClickListener(mcallback1);
            this.btnSave.setOnClickListener(mcallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLater, modelLaterButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, modelSaveButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMandatory, modelRequiredHintText);
        }
        // itemsVisible controls the buttons, the divider and the mandatory hint together. A
        // button's visibility is set here, separately from the enabled state that loading sets.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnLater.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelItemsVisibleGetValue));
            this.btnSave.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelItemsVisibleGetValue));
            this.dividerRecycler.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelItemsVisibleGetValue));
            this.tvMandatory.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelItemsVisibleGetValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.recycler, modelItems);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.tou.soe.SoeAgreementsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel is read once into a local. Source id 2 calls onLaterClicked and id 1 calls
        // onSaveClicked; with no model, a click does nothing.
        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // callback function
                    model.onLaterClicked();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // callback function
                    model.onSaveClicked();
                }
                break;
            }
        }
    }
}
