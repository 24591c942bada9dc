/*
 * Binds the stage-selector screen to a StageSelectorViewModel: a RecyclerView fed from the model's
 * items list and two radio buttons whose checked states follow selectedAuthenticationType. Bits in
 * mDirtyFlags mark what changed (0x1 items, 0x2 selected type, 0x4 model, 0x8 full invalidation),
 * and executeBindings refreshes only the matching views. Clicking a radio button passes the
 * matching AuthenticationType constant to the model's onAuthenticationTypeSelected.
 */
package com.ixtatia.mbappfamily.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityStageSelectorBindingImpl extends ActivityStageSelectorBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_authentication has an id but no bound expression; it takes slot 4, so the bindings
        // array has 5 entries.
        sViewsWithIds.put(R.id.tv_authentication, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback110 carries source id 2 and is attached to rbCiam; mCallback109 carries id 1 and is
     * attached to rbKeycloak.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    public ActivityStageSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityStageSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local observable fields: slot 0 is the items list and slot 1 is
        // selectedAuthenticationType.
        super(bindingComponent, root, 2
            , (com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton) bindings[3]
            , (com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbCiam.setTag(null);
        this.rbKeycloak.setTag(null);
        this.regionStageList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        mCallback109 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits in masks 0xd and 0xe and gates the listeners, so setting just this bit
                // refreshes everything.
                mDirtyFlags = 0x8L;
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
            setModel((com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model rebinds both the list and the radio
            // buttons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.stageselector.BaseStageItem>) object, fieldId);
            case 1 :
                return onChangeModelSelectedAuthenticationType((androidx.lifecycle.MutableLiveData<com.ixtatia.mbingresskit.common.authentication.AuthenticationType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.stageselector.BaseStageItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelSelectedAuthenticationType(androidx.lifecycle.MutableLiveData<com.ixtatia.mbingresskit.common.authentication.AuthenticationType> ModelSelectedAuthenticationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets a change during this pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.stageselector.BaseStageItem> modelItems = null;
        com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<com.ixtatia.mbingresskit.common.authentication.AuthenticationType> modelSelectedAuthenticationType = null;
        java.lang.Object modelSelectedAuthenticationTypeGetValue = null;
        boolean modelSelectedAuthenticationTypeCiam = false;
        boolean modelSelectedAuthenticationTypeKeycloak = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is items, model and full invalidation; a selection-only change (0x2) skips the
            // list.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    // The MutableLiveArrayList is registered as LiveData in slot 0, so its
                    // reported changes lead back here and re-run setItems.
                    updateLiveDataRegistration(0, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.selectedAuthenticationType
                        modelSelectedAuthenticationType = model.getSelectedAuthenticationType();
                    }
                    updateLiveDataRegistration(1, modelSelectedAuthenticationType);


                    // The value is compared by reference with each constant. A null value leaves
                    // both flags false, so neither button is checked; CIAM checks rbCiam and
                    // unchecks rbKeycloak.
                    if (modelSelectedAuthenticationType != null) {
                        // read model.selectedAuthenticationType.getValue()
                        modelSelectedAuthenticationTypeGetValue = modelSelectedAuthenticationType.getValue();
                    }


                    // read com.ixtatia.mbingresskit.common.authentication.AuthenticationType.CIAM == model.selectedAuthenticationType.getValue()
                    modelSelectedAuthenticationTypeCiam = (modelSelectedAuthenticationTypeGetValue) == (com.ixtatia.mbingresskit.common.authentication.AuthenticationType.CIAM);
                    // read com.ixtatia.mbingresskit.common.authentication.AuthenticationType.KEYCLOAK == model.selectedAuthenticationType.getValue()
                    modelSelectedAuthenticationTypeKeycloak = (modelSelectedAuthenticationTypeGetValue) == (com.ixtatia.mbingresskit.common.authentication.AuthenticationType.KEYCLOAK);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Both buttons are set in the same pass from one value, so at most one of them is
            // checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCiam, modelSelectedAuthenticationTypeCiam);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbKeycloak, modelSelectedAuthenticationTypeKeycloak);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidation; the listeners read mModel when clicked.
            this.rbCiam.setOnClickListener(mCallback110);
            this.rbKeycloak.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setItems receives the list object itself, not its value, or null when there is no
            // model.
            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.regionStageList, modelItems);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull1 = false;
        // model
        com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel model = mModel;



        // Id 1 (rbKeycloak) selects KEYCLOAK and id 2 (rbCiam) selects CIAM; with no model set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onAuthenticationTypeSelected(com.ixtatia.mbingresskit.common.authentication.AuthenticationType.KEYCLOAK);
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {




                    model.onAuthenticationTypeSelected(com.ixtatia.mbingresskit.common.authentication.AuthenticationType.CIAM);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model.selectedAuthenticationType
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
