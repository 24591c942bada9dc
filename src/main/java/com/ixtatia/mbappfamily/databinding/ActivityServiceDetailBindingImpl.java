/*
 * Keeps the service-detail screen's views in step with a ServiceDetailViewModel through Android
 * data binding. setModel and the LiveData observers only set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Each of the five LiveData properties has its own bit (0x1 to 0x10) and local
 * field id (0 to 4). The model has bit 0x20, and bit 0x40 marks a full invalidation, which also
 * attaches the click listener. A click on mboundView2 comes back through _internalCallbackOnClick
 * and is forwarded to the model.
 */
package com.ixtatia.mbappfamily.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityServiceDetailBindingImpl extends ActivityServiceDetailBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to slots 5 to 7 of the bindings
        // array; slots 0 to 4 hold the views that carry bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_header, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The elevated layout whose visibility and click handler are both bound.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout mboundView2;
    /**
     * A single listener instance with source id 1, created once in the constructor and reused on
     * every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ActivityServiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The bindings array has 8 entries, indices 0 to 7, which covers the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 is the number of local observable fields, matching registration ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange; the array slots are cast to the
        // superclass's view fields.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find each bound view, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvHeaderDescription.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        // listeners
        mCallback46 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Comes after the callback is built because the full pass it schedules attaches
        // mCallback46 to mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: every group mask in executeBindings contains 0x40, so this one
        // bit makes every view refresh and the listener attach.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, meaning a rebind was requested but executeBindings has
        // not yet cleared the flags.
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
            setModel((com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is part of every group mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model
            // re-reads all five properties and moves each observer to the new model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear about the model change before the rebind is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLinkageButtonTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelLinkageButtonSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelAccountLinkageVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelLinkageSubTitleColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all and sets its own bit. For example, a new title sets 0x1,
     * so only the 0x61 group passes and only tvTitle is rewritten.
     */
    private boolean onChangeModelLinkageButtonTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLinkageButtonTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelLinkageButtonSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLinkageButtonSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelAccountLinkageVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAccountLinkageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelLinkageSubTitleColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLinkageSubTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLinkageButtonTitle = null;
        java.lang.String modelLinkageButtonTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLinkageButtonSubTitle = null;
        com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailViewModel model = mModel;
        java.lang.String modelDescriptionGetValue = null;
        java.lang.String modelLinkageButtonSubTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAccountLinkageVisible = null;
        java.lang.Boolean modelAccountLinkageVisibleGetValue = null;
        boolean modelAccountLinkageVisibleGetValueInt1RetBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelLinkageSubTitleColor = null;
        java.lang.Integer modelLinkageSubTitleColorGetValue = null;
        int modelLinkageSubTitleColorGetValueInt0 = 0;
        boolean modelLinkageButtonSubTitleInt0BooleanFalseModelLinkageButtonSubTitleGetValueNull = false;

        // 0x7f covers bits 0 to 6; with none of them set, no property is read at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null model the LiveData stays null, so the registration below drops
                    // the slot's observer and the title becomes null.
                    if (model != null) {
                        // read model.linkageButtonTitle
                        modelLinkageButtonTitle = model.getLinkageButtonTitle();
                    }
                    // Registering here is what routes later title changes to onFieldChange slot 0.
                    updateLiveDataRegistration(0, modelLinkageButtonTitle);


                    if (modelLinkageButtonTitle != null) {
                        // read model.linkageButtonTitle.getValue()
                        modelLinkageButtonTitleGetValue = modelLinkageButtonTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
                    updateLiveDataRegistration(1, modelDescription);


                    if (modelDescription != null) {
                        // read model.description.getValue()
                        modelDescriptionGetValue = modelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.linkageButtonSubTitle
                        modelLinkageButtonSubTitle = model.getLinkageButtonSubTitle();
                    }
                    updateLiveDataRegistration(2, modelLinkageButtonSubTitle);


                    // The value is read only when the LiveData exists. tvSubtitle's visibility
                    // flag is then just value != null, so a missing model, LiveData or value each
                    // hide it.
                    if (modelLinkageButtonSubTitle != null) {
                        // read model.linkageButtonSubTitle.getValue()
                        modelLinkageButtonSubTitleGetValue = modelLinkageButtonSubTitle.getValue();
                    }


                    // read model.linkageButtonSubTitle.getValue() != null
                    modelLinkageButtonSubTitleInt0BooleanFalseModelLinkageButtonSubTitleGetValueNull = modelLinkageButtonSubTitleGetValue != null;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.accountLinkageVisible
                        modelAccountLinkageVisible = model.getAccountLinkageVisible();
                    }
                    updateLiveDataRegistration(3, modelAccountLinkageVisible);


                    // safeUnbox turns a null Boolean into false, so an unset accountLinkageVisible
                    // gives false.
                    if (modelAccountLinkageVisible != null) {
                        // read model.accountLinkageVisible.getValue()
                        modelAccountLinkageVisibleGetValue = modelAccountLinkageVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.accountLinkageVisible.getValue())
                    modelAccountLinkageVisibleGetValueInt1RetBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelAccountLinkageVisibleGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.linkageSubTitleColor
                        modelLinkageSubTitleColor = model.getLinkageSubTitleColor();
                    }
                    updateLiveDataRegistration(4, modelLinkageSubTitleColor);


                    // safeUnbox turns a null Integer into 0, and that 0 is passed to setTextColor
                    // as the colour.
                    if (modelLinkageSubTitleColor != null) {
                        // read model.linkageSubTitleColor.getValue()
                        modelLinkageSubTitleColorGetValue = modelLinkageSubTitleColor.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.linkageSubTitleColor.getValue())
                    modelLinkageSubTitleColorGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLinkageSubTitleColorGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full invalidation (0x40), not on setModel; the listener reads
            // mModel when clicked, so a later model swap needs no reattachment.
            this.mboundView2.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView2's visibility follows accountLinkageVisible through
            // convertBooleanToVisibility.
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelAccountLinkageVisibleGetValueInt1RetBooleanFalse));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderDescription, modelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelLinkageButtonSubTitleGetValue);
            // Text and visibility are refreshed together because both come from the same subtitle
            // value under mask 0x64.
            this.tvSubtitle.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLinkageButtonSubTitleInt0BooleanFalseModelLinkageButtonSubTitleGetValueNull));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Colour is under its own mask 0x70, so a colour change leaves the subtitle text
            // untouched.
            this.tvSubtitle.setTextColor(modelLinkageSubTitleColorGetValueInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelLinkageButtonTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailViewModel model = mModel;



        // sourceId is not checked because 1 is the only id created. The model is read at click
        // time, so a click before setModel or after a null model does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onAccountLinkageSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.linkageButtonTitle
        flag 1 (0x2L): model.description
        flag 2 (0x4L): model.linkageButtonSubTitle
        flag 3 (0x8L): model.accountLinkageVisible
        flag 4 (0x10L): model.linkageSubTitleColor
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
