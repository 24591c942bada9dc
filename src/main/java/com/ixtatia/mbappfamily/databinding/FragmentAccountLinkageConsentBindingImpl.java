/*
 * Connects the account-linkage consent screen's views to an AccountLinkageConsentViewModel. Three
 * LiveData values (progress visibility, content visibility and consent text) and the model
 * reference each own one bit in mDirtyFlags, and a fifth bit asks for full setup. setModel and the
 * LiveData observers (through onFieldChange) set bits and request a rebind. executeBindings copies
 * and clears the bits under the lock, then refreshes only the views whose inputs changed. Clicks
 * on the two buttons reach _internalCallbackOnClick by source id, which forwards them to the
 * model's confirm or cancel handler and ignores them while no model is set.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;

public class FragmentAccountLinkageConsentBindingImpl extends FragmentAccountLinkageConsentBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so no layouts are included and no view is located by id alone;
     * mapBindings finds all six views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView5;
    /**
     * Calls back into _internalCallbackOnClick with source id 1; executeBindings attaches it to
     * btnConfirm.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    /**
     * Calls back with source id 2; attaches to btnCancel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback154;

    public FragmentAccountLinkageConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers indices 0 to 5, which the private constructor casts to the
        // root, the content container, the text view, both buttons and the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAccountLinkageConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, slots 0 to 2, matching the ids handled in
        // onFieldChange and registered in executeBindings.
        super(bindingComponent, root, 3
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view, so it no longer carries a
        // layout tag.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5];
        this.mboundView5.setTag(null);
        this.rootContent.setTag(null);
        this.tvConsent.setTag(null);
        // Attaches this binding to the root view so the binding can be retrieved from it later.
        setRootTag(root);
        // listeners
        mCallback153 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        mCallback154 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Starts with only bit 4 (0x10) set; every mask in executeBindings includes that bit, so
        // the first pass reads all values and attaches the click listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 4 alone already satisfies the masks 0x19, 0x1a and
                // 0x1c and the listener check, so any other pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true from any change until executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.model and returns false for any other id without changing state; an object
     * that is not an AccountLinkageConsentViewModel fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel Model) {
        // The field is assigned before the bit is set, so the rebind this triggers reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 3 is part of all three read masks (0x19, 0x1a, 0x1c), so a new model re-reads
            // every LiveData and re-registers its observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is progressVisible, 1
        // is contentVisible and 2 is consentText. Any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelContentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelConsentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0 dirty; returning true tells the base class a rebind is needed,
     * while other field ids are ignored.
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
    private boolean onChangeModelContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelContentVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelConsentText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelConsentText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on a local copy, so one pass sees a single model even if setModel runs meanwhile.
        com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel Model = mModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelContentVisible = null;
        java.lang.String modelConsentTextValue = null;
        int MboundView5VisibilityConvertBooleanToVisibilityModelProgressVisibleValue = 0;
        boolean modelProgressVisibleValue = false;
        boolean NotModelProgressVisibleValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelConsentText = null;
        int RootContentVisibilityConvertBooleanToVisibilityModelContentVisibleValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible = null;
        boolean modelContentVisibleValue = false;

        // 0x19 combines progressVisible (0x1), model (0x8) and full setup (0x10). For example, a
        // progress change alone gives 0x1 & 0x19 = 0x1 and runs this block, but skips the content
        // and text blocks (0x1 & 0x1a = 0 and 0x1 & 0x1c = 0).
        if ((dirtyFlags & 0x19L) != 0) {

                if (Model != null) {
                    // read model.progressVisible
                    ModelProgressVisible = Model.getProgressVisible();
                }
                // Points slot 0's observer at the current LiveData, or at null when there is no
                // model. A null LiveData or a null value unboxes to false, which enables both
                // buttons.
                updateLiveDataRegistration(0, ModelProgressVisible);


                // read safeUnbox(model.progressVisible.getValue())
                modelProgressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelProgressVisible != null ? ModelProgressVisible.getValue() : null);
                // buttons are only enabled while no progress is shown
                NotModelProgressVisibleValue = !modelProgressVisibleValue;
                // read BindingConversions.convertBooleanToVisibility(safeUnbox(model.progressVisible.value))
                MboundView5VisibilityConvertBooleanToVisibilityModelProgressVisibleValue = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleValue);
        }
        // 0x1a combines contentVisible (0x2), model and full setup.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (Model != null) {
                    // read model.contentVisible
                    ModelContentVisible = Model.getContentVisible();
                }
                // With no model, slot 1 gets null and contentVisible reads as false before
                // conversion to a visibility.
                updateLiveDataRegistration(1, ModelContentVisible);


                // read safeUnbox(model.contentVisible.getValue())
                modelContentVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelContentVisible != null ? ModelContentVisible.getValue() : null);
                // read BindingConversions.convertBooleanToVisibility(safeUnbox(model.contentVisible.value))
                RootContentVisibilityConvertBooleanToVisibilityModelContentVisibleValue = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelContentVisibleValue);
        }
        // 0x1c combines consentText (0x4), model and full setup.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (Model != null) {
                    // read model.consentText
                    ModelConsentText = Model.getConsentText();
                }
                updateLiveDataRegistration(2, ModelConsentText);


                // With no model or no LiveData, the text view is given null.
                if (ModelConsentText != null) {
                    // read model.consentText.getValue()
                    modelConsentTextValue = ModelConsentText.getValue();
                }
        }
        // Listeners are attached only on full setup, not on each model change, because the
        // callbacks read mModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCancel.setOnClickListener(mCallback154);
            this.btnConfirm.setOnClickListener(mCallback153);
        }
        // View writes come after all reads and use the same masks, so a view is only touched when
        // one of its inputs was marked dirty.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnCancel.setEnabled(NotModelProgressVisibleValue);
            this.btnConfirm.setEnabled(NotModelProgressVisibleValue);
            this.mboundView5.setVisibility(MboundView5VisibilityConvertBooleanToVisibilityModelProgressVisibleValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rootContent.setVisibility(RootContentVisibilityConvertBooleanToVisibilityModelContentVisibleValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConsent, modelConsentTextValue);
        }
    }
    /**
     * sourceId 1 (btnConfirm) calls onConfirmClicked and 2 (btnCancel) calls onCancelClicked. The
     * model is read when the click happens, so a click while no model is bound does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel Model = mModel;



        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onConfirmClicked();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model.contentVisible
        flag 2 (0x4L): model.consentText
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
