/*
 * Connects the vehicle-assignment actions screen to an AssignVehicleActionsViewModel using plain
 * getters only; no LiveData is observed, so views refresh only after setModel or invalidateAll.
 * Bit 0 of mDirtyFlags marks a model change and bit 1 marks full setup. executeBindings re-reads
 * every model value when either bit is set, and attaches the two button listeners only on full
 * setup. Clicks reach _internalCallbackOnClick, which calls the model's later or legal handler by
 * source id and ignores clicks while no model is set.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentAssignVehicleActionsBindingImpl extends FragmentAssignVehicleActionsBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no binding expressions; mapBindings stores them at
        // indices 6 to 8, which is why the array size is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 6);
        sViewsWithIds.put(R.id.assign_instruction_overview_title, 7);
        sViewsWithIds.put(R.id.assign_instruction_overview_explanation, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 2; attached to btnLegal.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 1; attached to btnLater.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentAssignVehicleActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAssignVehicleActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, which is why onFieldChange handles no slot.
        super(bindingComponent, root, 0
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView) bindings[7]
            , (com.ixtatia.mbappfamily.views.AssignmentOverviewView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.ixtatia.mbappfamily.views.MBStageIndicatorLayout) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            );
        this.assignmentOverviewContainer.setTag(null);
        this.btnLater.setTag(null);
        this.btnLegal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootHelp.setTag(null);
        this.rootStages.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 1 set; both masks in executeBindings include it, so the first pass reads
        // the model and attaches the listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setModel((com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActionsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 selects the model-value block; the listeners stay as they are because they
            // read mModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so this always returns false and no field change schedules a
        // rebind.
        switch (localFieldId) {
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
        // With a null model the locals keep their defaults: QR and VIN entries false, listener and
        // stage config null, and initialAssignment false.
        com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActionsViewModel Model = mModel;
        boolean modelVinAssignmentAvailable = false;
        com.ixtatia.mbappfamily.vehiclestage.StageConfig modelStageConfig = null;
        boolean modelInitialAssignment = false;
        boolean modelQrAssignmentAvailable = false;
        com.ixtatia.mbappfamily.views.AssignmentOverviewView.AssignmentOverviewListener modelAssignmentListener = null;

        // 0x3 is either bit, so a model change and full setup both re-read every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read model.vinAssignmentAvailable
                    modelVinAssignmentAvailable = Model.getVinAssignmentAvailable();
                    // read model.initialAssignment
                    modelInitialAssignment = Model.getInitialAssignment();
                    // read model.stageConfig
                    modelStageConfig = Model.getStageConfig();
                    // read model.qrAssignmentAvailable
                    modelQrAssignmentAvailable = Model.getQrAssignmentAvailable();
                    // read model.assignmentListener
                    modelAssignmentListener = Model.getAssignmentListener();
                }


                // read safeUnbox(model.initialAssignment)
                modelInitialAssignment = androidx.databinding.ViewDataBinding.safeUnbox(modelInitialAssignment);
        }
        // The getter results are applied here, after every read is done.
        if ((dirtyFlags & 0x3L) != 0) {

            this.assignmentOverviewContainer.setQrVisible(modelQrAssignmentAvailable);
            this.assignmentOverviewContainer.setVinVisible(modelVinAssignmentAvailable);
            this.assignmentOverviewContainer.setListener(modelAssignmentListener);
            this.rootHelp.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelInitialAssignment));
            this.rootStages.setStageConfig(modelStageConfig);
        }
        // Only full setup (0x2) attaches the click listeners; a model change alone gives 0x1 & 0x2
        // = 0 and skips this.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnLater.setOnClickListener(mCallback6);
            this.btnLegal.setOnClickListener(mCallback7);
        }
    }
    /**
     * sourceId 1 (btnLater) calls onLaterClicked and 2 (btnLegal) calls onLegalClicked; nothing
     * happens while mModel is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActionsViewModel Model = mModel;



        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onLaterClicked();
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
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
