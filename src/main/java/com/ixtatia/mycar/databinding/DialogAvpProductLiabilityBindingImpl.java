/*
 * Connects the valet-parking product-liability dialog's views to a ProductLiabilityViewModel.
 * Setting the view model, or a change to its nextButtonText LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the instance lock,
 * reads the LiveData again and puts its text on the next button. Clicks on the two buttons go
 * through _internalCallbackOnClick, keyed by source id, to the view model's cancel and next
 * handlers.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.mercedesme.kr.android.R;

public class DialogAvpProductLiabilityBindingImpl extends DialogAvpProductLiabilityBinding implements com.ixtatia.mycar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expressions are placed straight into slots 3, 4 and 5 of the
        // bindings array. The two buttons and the root fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_avp_container, 3);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.vp_indicator, 4);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.divider_avp_product_liability, 5);
    }
    // views
    @NonNull
    private final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout mboundView0;

    public DialogAvpProductLiabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 6 views into an array indexed by slot. The private constructor then
        // passes each slot to the base class in a fixed order, so the slot numbers here and there
        // must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAvpProductLiabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Only nextButtonText, registered as local
        // field 0, is watched.
        super(bindingComponent, root, 1
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[1]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView) bindings[4]
            );
        // Tags are cleared once the views have been mapped, so the views are left without them.
        this.btnAvpCancel.setTag(null);
        this.btnAvpNext.setTag(null);
        this.mboundView0 = (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 2);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules
        // the first pass, which attaches the click listeners and sets the button text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but it passes both the 0x7 test and the 0x4 test in
                // executeBindings, so this causes a full pass.
                mDirtyFlags = 0x4L;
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
        // Id 17 is the only variable id this binding accepts. Any other id returns false and
        // changes nothing.
        if (17 == variableId) {
            setViewModel((com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass reads nextButtonText from the
            // new view model and moves the slot-0 observer onto that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nextButtonText LiveData registered in executeBindings. Any
                // other id returns false, so no rebind is requested.
                return onChangeViewModelNextButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNextButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNextButtonText, int fieldId) {
        // Only field id 0 marks the text dirty. Other field ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while this pass
        // runs sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNextButtonText = null;
        java.lang.String viewModelNextButtonTextGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nextButtonText
                    viewModelNextButtonText = viewModel.getNextButtonText();
                }
                // This runs on every pass that gets here, so the slot-0 observer always follows
                // the LiveData that the current view model returns.
                updateLiveDataRegistration(0, viewModelNextButtonText);


                if (viewModelNextButtonText != null) {
                    // read viewModel.nextButtonText.getValue()
                    viewModelNextButtonTextGetValue = viewModelNextButtonText.getValue();
                }
        }
        // Only invalidateAll sets bit 0x4, so listeners are attached on the first pass and after a
        // full invalidation, not on every text change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAvpCancel.setOnClickListener(mCallback8);
            this.btnAvpNext.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, or no LiveData value, the next button's text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAvpNext, viewModelNextButtonTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // If no view model is set, the click is ignored in both cases.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nextButtonText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
