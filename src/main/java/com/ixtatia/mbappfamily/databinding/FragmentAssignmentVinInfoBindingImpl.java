/*
 * Connects the VIN assignment info screen to an AssignVehicleVinInfoViewModel. The screen observes
 * one LiveData, progressVisible, in slot 0, and reads the legal-button flag through a plain
 * getter. mDirtyFlags bit 0 marks a progress change, bit 1 a model change and bit 2 full setup.
 * executeBindings re-reads progress for any bit, but re-reads the legal flag only for a model
 * change or full setup. The scan and legal buttons reach _internalCallbackOnClick, which forwards
 * each click by source id to the model and ignores it while no model is set.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentAssignmentVinInfoBindingImpl extends FragmentAssignmentVinInfoBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views without binding expressions are located by id at indices 4 to 8; with indices
        // 0 to 3 this gives the array size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_subtitle, 6);
        sViewsWithIds.put(R.id.image_paper, 7);
        sViewsWithIds.put(R.id.root_help, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;

    public FragmentAssignmentVinInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAssignmentVinInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, progressVisible.
        super(bindingComponent, root, 1
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[3]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView) bindings[5]
            );
        this.btnLegal.setTag(null);
        this.btnScanQr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Source id 1; attached to btnScanQr.
        mCallback147 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone satisfies the masks 0x7, 0x6 and 0x4, so the first pass sets
                // everything up.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 1 makes the next pass re-read both progress and the legal flag (0x2 & 0x7 and
            // 0x2 & 0x6 are both nonzero).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks bit 0 dirty and returns true to request a rebind; other field ids are ignored.
     */
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoViewModel Model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible = null;
        boolean modelLegalButtonAllowed = false;
        int ProgressBarVisibilityConvertBooleanToVisibilityModelProgressVisibleValue = 0;
        int BtnLegalVisibilityConvertBooleanToVisibilityModelLegalButtonAllowed = 0;
        boolean modelProgressVisibleValue = false;

        // Any of the three bits re-registers the observer and re-reads progress; a null model or a
        // null value gives false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Model != null) {
                    // read model.progressVisible
                    ModelProgressVisible = Model.getProgressVisible();
                }
                updateLiveDataRegistration(0, ModelProgressVisible);


                // read safeUnbox(model.progressVisible.getValue())
                modelProgressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelProgressVisible != null ? ModelProgressVisible.getValue() : null);
                // read BindingConversions.convertBooleanToVisibility(safeUnbox(model.progressVisible.value))
                ProgressBarVisibilityConvertBooleanToVisibilityModelProgressVisibleValue = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleValue);
            // 0x6 leaves out the progress bit, so a progress-only change (0x1 & 0x6 = 0) keeps the
            // earlier legal-button visibility and skips the getter.
            if((dirtyFlags & 0x6L) != 0) {
                if(Model != null) {
                    // read model.legalButtonAllowed
                    modelLegalButtonAllowed = Model.isLegalButtonAllowed();
                }
                // read BindingConversions.convertBooleanToVisibility(model.legalButtonAllowed)
                BtnLegalVisibilityConvertBooleanToVisibilityModelLegalButtonAllowed = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLegalButtonAllowed);
            }
        }
        // Listeners are attached only on full setup, because they read mModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLegal.setOnClickListener(mCallback148);
            this.btnScanQr.setOnClickListener(mCallback147);
        }
        // Uses the same 0x6 mask as the read, so this local is only applied when it was computed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnLegal.setVisibility(BtnLegalVisibilityConvertBooleanToVisibilityModelLegalButtonAllowed);
        }
        // The spinner's visibility follows progressVisible on any dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(ProgressBarVisibilityConvertBooleanToVisibilityModelProgressVisibleValue);
        }
    }
    /**
     * sourceId 1 (btnScanQr) calls onVinClicked and 2 (btnLegal) calls onLegalClicked; nothing
     * happens while mModel is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoViewModel Model = mModel;



        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onVinClicked();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onLegalClicked();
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
    flag mapping end*/
}
