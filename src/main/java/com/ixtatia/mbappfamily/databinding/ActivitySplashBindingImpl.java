/*
 * Binds the splash screen's views to a SplashViewModel: a loading spinner, a group shown only for
 * an offline warning while not loading, and two buttons whose clicks go back to the model.
 * LiveData changes and setModel set bits in mDirtyFlags (0x1 warning, 0x2 loading, 0x4 model, 0x8
 * full invalidation) and request a rebind, which executeBindings consumes. Bits 0x10 and 0x20 are
 * set only in executeBindings' local copy, to record which branch of the warning condition holds.
 */
package com.ixtatia.mbappfamily.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // headline is the only view with an id but no bound expression; it takes slot 5, so the
        // bindings array has 6 entries.
        sViewsWithIds.put(R.id.headline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * The two callbacks carry source ids 1 and 2, which _internalCallbackOnClick uses to choose
     * onFossClicked or checkConnection.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    @Nullable
    private final android.view.View.OnClickListener mCallback167;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local observable fields: slot 0 is showOfflineWarningEvent and slot 1 is loading.
        super(bindingComponent, root, 2
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[4]
            );
        this.foss.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        mCallback167 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside masks 0xf and 0xe and also gates the listeners, so this bit alone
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
            setModel((com.ixtatia.mbappfamily.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.splash.SplashViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both 0xf and 0xe, so a new model re-reads and re-registers both
            // LiveData properties.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowOfflineWarningEvent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all, the change notification that fires when the LiveData's value
     * is replaced.
     */
    private boolean onChangeModelShowOfflineWarningEvent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowOfflineWarningEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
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
        // Flags are taken and cleared under the lock so changes arriving mid-pass start a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowOfflineWarningEvent = null;
        java.lang.Boolean modelShowOfflineWarningEventGetValueInt0 = null;
        boolean modelShowOfflineWarningEventGetValueInt0RetBooleanFalse = false;
        com.ixtatia.mbappfamily.splash.SplashViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.Boolean modelLoadingGetValueInt1 = null;
        boolean modelLoadingGetValueInt1RetBooleanFalse = false;
        boolean modelLoadingGetValueInt1RetBooleanFalseInt1BooleanFalse = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xf covers all four input bits, so the warning is re-read even on a
            // loading-only change, because the group's visibility depends on both.
            if ((dirtyFlags & 0xfL) != 0) {

                    if (model != null) {
                        // read model.showOfflineWarningEvent
                        modelShowOfflineWarningEvent = model.getShowOfflineWarningEvent();
                    }
                    updateLiveDataRegistration(0, modelShowOfflineWarningEvent);


                    if (modelShowOfflineWarningEvent != null) {
                        // read model.showOfflineWarningEvent.getValue()
                        modelShowOfflineWarningEventGetValueInt0 = modelShowOfflineWarningEvent.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showOfflineWarningEvent.getValue())
                    modelShowOfflineWarningEventGetValueInt0RetBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelShowOfflineWarningEventGetValueInt0);
                if((dirtyFlags & 0xfL) != 0) {
                    // A true warning sets 0x20 and a false one sets 0x10. Only 0x20 is acted on
                    // below, so loading is negated only when that result can matter.
                    if(modelShowOfflineWarningEventGetValueInt0RetBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xe leaves out 0x1, so a warning-only change skips this read; the 0x20 block below
            // supplies loading in that case.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    updateLiveDataRegistration(1, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValueInt1 = modelLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                    modelLoadingGetValueInt1RetBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValueInt1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Loading is read again because the 0xe block may have been skipped. For example, if
            // only the warning changes to true, the local flags go from 0x1 to 0x21 and loading is
            // fetched and negated here.
            if (model != null) {
                // read model.loading
                modelLoading = model.getLoading();
            }
            updateLiveDataRegistration(1, modelLoading);


            if (modelLoading != null) {
                // read model.loading.getValue()
                modelLoadingGetValueInt1 = modelLoading.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
            modelLoadingGetValueInt1RetBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValueInt1);


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue()) ? false : true
            modelLoadingGetValueInt1RetBooleanFalseInt1BooleanFalse = ((modelLoadingGetValueInt1RetBooleanFalse) ? (false) : (true));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Shown only when the warning is true and loading is false. With warning true and
            // loading true it gives false, and with warning false it gives false without
            // consulting loading.
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility((modelShowOfflineWarningEventGetValueInt0RetBooleanFalse) ? (modelLoadingGetValueInt1RetBooleanFalseInt1BooleanFalse) : (false)));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full invalidation; they read mModel at click time.
            this.foss.setOnClickListener(mCallback166);
            this.retry.setOnClickListener(mCallback167);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Spinner visibility follows loading directly; a null value unboxes to false.
            this.mboundView1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValueInt1RetBooleanFalse));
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
        com.ixtatia.mbappfamily.splash.SplashViewModel model = mModel;



        // Id 1 comes from mCallback166 on foss and id 2 from mCallback167 on retry; each case does
        // nothing when no model is set.
        switch(sourceId) {
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onFossClicked();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {




                    model.checkConnection();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showOfflineWarningEvent
        flag 1 (0x2L): model.loading
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.showOfflineWarningEvent.getValue()
        flag 5 (0x20L): model.showOfflineWarningEvent.getValue()
    flag mapping end*/
}
