/*
 * Connects a code-validation screen's views to an AssignmentCodeVacViewModel, using a long bitmask
 * of dirty flags as the shared state between the change hooks and the binding pass. setModel and
 * the four LiveData change handlers only set bits and request a rebind. executeBindings then takes
 * and clears the mask under the lock, re-reads just the model values whose bits are set,
 * re-registers their LiveData observers and pushes the results onto the buttons, legal group and
 * code field. Text typed into the code field flows back into the model's validation code through
 * an inverse-binding listener, and the three button clicks are routed by source id to model
 * methods.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentCodeValidationBindingImpl extends FragmentCodeValidationBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here and only walks this layout's own view
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 5 are not listed because
     * they hold the root, code field, buttons and legal group that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_text, 8);
        sViewsWithIds.put(R.id.iv_car_front, 9);
        sViewsWithIds.put(R.id.tv_step_first, 10);
        sViewsWithIds.put(R.id.divider_1, 11);
        sViewsWithIds.put(R.id.iv_car_hotspot, 12);
        sViewsWithIds.put(R.id.tv_step_second, 13);
        sViewsWithIds.put(R.id.divider_2, 14);
        sViewsWithIds.put(R.id.iv_check, 15);
        sViewsWithIds.put(R.id.tv_step_third, 16);
        sViewsWithIds.put(R.id.edit_vin, 17);
        sViewsWithIds.put(R.id.divider_legal, 18);
        sViewsWithIds.put(R.id.root_help, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held here rather than in the parent because it is the view whose text is two-way bound to
     * model.validationCode.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText codeEditText;

    public FragmentCodeValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, enough for slots 0 to 19, the highest index mapped
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCodeValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, the localFieldId values 0 to 3 handled in
        // onFieldChange; the casts must follow the parent constructor's parameter order, so a slot
        // moved in sViewsWithIds has to move here too.
        super(bindingComponent, root, 4
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[5]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton) bindings[3]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ScrollView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[13]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView) bindings[7]
            );
        // Tags on the bound views are cleared once mapBindings has located them.
        this.btnLegal.setTag(null);
        this.btnRetry.setTag(null);
        this.btnValidate.setTag(null);
        this.groupLegalContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeEditText = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[1];
        this.codeEditText.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 2 goes
        // to generate code, 1 to validate, 3 to legal, so the field names do not follow the ids.
        mCallback6 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 3);
        // Must come last, after every view and callback field is assigned, because the first
        // binding pass uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so it overwrites the all-ones start value; 0x20
                // alone is enough because each mask tested in executeBindings (0x30, 0x31, 0x32,
                // 0x34, 0x38) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first binding pass clears the flags, and again after any change hook
            // sets a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout; any other id returns false so the caller
        // can tell the variable was not taken, and a null model is accepted because
        // executeBindings checks for null.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel Model) {
        // Bit 0x10 marks every model-derived value dirty, since all the masks from 0x30 to 0x38
        // contain it; the field itself is written outside the lock.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules a binding pass; the views change when executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValidationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelValidationProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelGenerateCodeProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelValidationEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValidationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelValidationCode, int fieldId) {
        // Only whole-object notifications mark the flag; returning true tells the caller a rebind
        // is needed, and each of the four handlers sets the bit 1 shifted by its slot number.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValidationProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelValidationProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGenerateCodeProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelGenerateCodeProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValidationEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelValidationEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that lands during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsLegalAllowed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValidationCode = null;
        boolean modelValidationProgressVisibleGetValueSafeUnbox1 = false;
        boolean modelValidationProgressVisibleGetValueSafeUnbox = false;
        java.lang.String modelValidationCodeGetValue = null;
        boolean modelGenerateCodeProgressVisibleGetValueSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelValidationProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelGenerateCodeProgressVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelValidationEnabled = null;
        boolean modelValidationEnabledGetValueSafeUnbox = false;
        com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel model = mModel;
        java.lang.Boolean modelGenerateCodeProgressVisibleGetValue = null;
        java.lang.Boolean modelValidationProgressVisibleGetValue = null;

        // 0x3f covers all six flags, so nothing is read from the model when the mask is empty.
        if ((dirtyFlags & 0x3fL) != 0) {



                // isLegalAllowed is a plain getter, not LiveData, so it is re-read only when the
                // model is replaced or on the initial pass; later changes inside the model do not
                // update the view.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (model != null) {
                            // read model.isLegalAllowed()
                            modelIsLegalAllowed = model.isLegalAllowed();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.validationCode
                            modelValidationCode = model.getValidationCode();
                        }
                        // Called even when the LiveData is null so slot 0 always tracks the
                        // current model's validation code; its updates come back through
                        // onFieldChange case 0 as flag 0x1.
                        updateLiveDataRegistration(0, modelValidationCode);


                        if (modelValidationCode != null) {
                            // read model.validationCode.getValue()
                            modelValidationCodeGetValue = modelValidationCode.getValue();
                        }
                }
                // safeUnbox turns a null Boolean into false, and the negated copy drives btnRetry:
                // with progress true, btnValidate shows processing and btnRetry is disabled; with
                // progress null or false, retry is enabled.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (model != null) {
                            // read model.validationProgressVisible
                            modelValidationProgressVisible = model.getValidationProgressVisible();
                        }
                        updateLiveDataRegistration(1, modelValidationProgressVisible);


                        if (modelValidationProgressVisible != null) {
                            // read model.validationProgressVisible.getValue()
                            modelValidationProgressVisibleGetValue = modelValidationProgressVisible.getValue();
                        }


                        // read safeUnbox(model.validationProgressVisible.getValue())
                        modelValidationProgressVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelValidationProgressVisibleGetValue);
                    // read !safeUnbox(model.validationProgressVisible.getValue())
                    modelValidationProgressVisibleGetValueSafeUnbox1 = !modelValidationProgressVisibleGetValueSafeUnbox;
                }
                // Bit 0x4 alone (generate-code progress changed) refreshes only btnRetry's
                // processing state, leaving the other views untouched.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (model != null) {
                            // read model.generateCodeProgressVisible
                            modelGenerateCodeProgressVisible = model.getGenerateCodeProgressVisible();
                        }
                        updateLiveDataRegistration(2, modelGenerateCodeProgressVisible);


                        if (modelGenerateCodeProgressVisible != null) {
                            // read model.generateCodeProgressVisible.getValue()
                            modelGenerateCodeProgressVisibleGetValue = modelGenerateCodeProgressVisible.getValue();
                        }


                        // read safeUnbox(model.generateCodeProgressVisible.getValue())
                        modelGenerateCodeProgressVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelGenerateCodeProgressVisibleGetValue);
                }
                // validationEnabled is read-only LiveData, so it is bound one way and has no
                // inverse listener.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (model != null) {
                            // read model.validationEnabled
                            modelValidationEnabled = model.getValidationEnabled();
                        }
                        updateLiveDataRegistration(3, modelValidationEnabled);


                        if (modelValidationEnabled != null) {
                            // read model.validationEnabled.getValue()
                            modelValidationEnabledGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelValidationEnabled.getValue());
                        }
                }
        }
        // Listeners and the text watcher are attached only on the initial pass; replacing the
        // model does not reattach them because the click and text callbacks read mModel each time
        // they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnLegal.setOnClickListener(mCallback7);
            this.btnRetry.setOnClickListener(mCallback6);
            this.btnValidate.setOnClickListener(mCallback4);
            // Only the inverse-binding hook is supplied; the before, on and after text callbacks
            // are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)codeTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnRetry.setIsProcessing(modelGenerateCodeProgressVisibleGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.btnRetry.setEnabled(modelValidationProgressVisibleGetValueSafeUnbox1);
            this.btnValidate.setIsProcessing(modelValidationProgressVisibleGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnValidate.setEnabled(modelValidationEnabledGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // convertBooleanToVisibility maps the legal flag to a visibility value for the whole
            // legal group.
            this.groupLegalContainer.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelIsLegalAllowed));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // a value that just came from typing does not reset the field or bounce back through
            // codeTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, modelValidationCodeGetValue);
        }
    }
    // inverse binding implementations
    private androidx.databinding.InverseBindingListener codeTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text and writes it into model.validationCode; that setValue
        // then triggers flag 0x1 and a rebind, which setText ignores because the text already
        // matches.
        @Override
        public void onChange() {
            // Inverse of model.validationCode.getValue()
            //         is model.validationCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel model = mModel;
            // model.validationCode != null
            boolean modelValidationCodeJavaLangObjectNull = false;
            // model.validationCode.setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> modelValidationCode = null;



            // With no model or no validation code LiveData, the typed text stays only in the view
            // and is not recorded anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelValidationCode = model.getValidationCode();

                modelValidationCodeJavaLangObjectNull = (modelValidationCode) != (null);
                if (modelValidationCodeJavaLangObjectNull) {




                    modelValidationCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel model = mModel;



        // Each branch ignores the click when no model is set; an id other than 1, 2 or 3 does
        // nothing.
        switch(sourceId) {
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onGenerateCodeClicked();
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onValidateCodeClicked();
                }
                break;
            }
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLegalClicked();
                }
                break;
            }
        }
        return;
    }
    // Listeners
    // callback
    private final android.view.View.OnClickListener mCallback6;
    // callback
    private final android.view.View.OnClickListener mCallback4;
    // callback
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.validationCode
        flag 1 (0x2L): model.validationProgressVisible
        flag 2 (0x4L): model.generateCodeProgressVisible
        flag 3 (0x8L): model.validationEnabled
        flag 4 (0x10L): model
        flag 5 (0x20L): initial binding (listeners and text watcher)
    flag mapping end*/
}
