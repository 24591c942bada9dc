/*
 * Binds a card-entry form layout to a CaptureCardViewModel and a CCStringProvider in both
 * directions. Setting either variable, or a change in any of the twelve observed LiveData fields,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, re-reads only the sources whose masks match, and pushes the values into the views. In the
 * other direction, six InverseBindingListeners are attached to the text and checkbox widgets on
 * the first full bind; they copy what the user enters back into the matching LiveData, which marks
 * that field dirty again. Label strings come from the string provider, and the view model's
 * isLoading value disables the inputs and shows the progress bar.
 */
package com.drasazo.android;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the only mutable binding state, mDirtyFlags, and guards every read and write of it with
 * synchronized(this), so setters and LiveData callbacks on any thread can mark work while
 * executeBindings runs. Bits 0 to 11 follow the LiveData slot numbers (slot n is bit 1 << n), bit
 * 12 is the string provider, bit 13 the view model and bit 14 a full refresh.
 */
public class CCViewDataBindingImpl extends CCViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three guideline view ids to the fixed slots 20, 21 and 22 of the bindings array, so
     * mapBindings can place those views, which carry no binding tag, at known indexes that the
     * constructor then casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideline, 20);
        sViewsWithIds.put(R.id.rightGuideline, 21);
        sViewsWithIds.put(R.id.centerGuideline, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cardNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the card number field's text changes and copies the current text into
        // viewmodel.cardNumber. This is the reverse half of the two-way binding whose forward half
        // is the setText call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewmodel.cardNumber.getValue()
            //         is viewmodel.getCardNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEditText);
            // viewmodel.cardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCardNumber = null;
            // viewmodel
            com.drasazo.android.view.CaptureCardViewModel viewmodel = mViewmodel;

            // With no view model yet, or a view model that returns a null LiveData, the typed text
            // is simply dropped, and the view keeps whatever the user entered.
            if (viewmodel != null) {
                viewmodelCardNumber = viewmodel.getCardNumber();
                if (viewmodelCardNumber != null) {
                    // setValue notifies observers, including this binding through slot 5, so the
                    // value comes back as dirty bit 0x20 and is written to the field on the next
                    // pass. TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, which stops the round trip from looping or moving the cursor.
                    viewmodelCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the consent checkbox state into viewmodel.consentGiven whenever it is toggled. It is
     * attached on the first full bind through CompoundButtonBindingAdapter.setListeners, with no
     * extra OnCheckedChangeListener.
     */
    private androidx.databinding.InverseBindingListener consentCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.consentGiven.getValue()
            //         is viewmodel.getConsentGiven().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = consentCheckBox.isChecked();
            // viewmodel
            com.drasazo.android.view.CaptureCardViewModel viewmodel = mViewmodel;
            // viewmodel.consentGiven
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelConsentGiven = null;

            if (viewmodel != null) {
                viewmodelConsentGiven = viewmodel.getConsentGiven();
                if (viewmodelConsentGiven != null) {
                    // The primitive boolean read from the checkbox is boxed into the Boolean
                    // LiveData, so a user toggle always stores TRUE or FALSE and never null.
                    viewmodelConsentGiven.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the CVV field's text into viewmodel.cvv, using the same null checks and the same echo
     * through slot 10 (bit 0x400) as the card number listener.
     */
    private androidx.databinding.InverseBindingListener cvvEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.cvv.getValue()
            //         is viewmodel.getCvv().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cvvEditText);
            // viewmodel.cvv
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCvv = null;
            // viewmodel
            com.drasazo.android.view.CaptureCardViewModel viewmodel = mViewmodel;

            if (viewmodel != null) {
                viewmodelCvv = viewmodel.getCvv();
                if (viewmodelCvv != null) {
                    viewmodelCvv.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the month field's text into viewmodel.expiryMonth, which comes back through slot 1
     * (bit 0x2) on the next rebind.
     */
    private androidx.databinding.InverseBindingListener monthEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.expiryMonth.getValue()
            //         is viewmodel.getExpiryMonth().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(monthEditText);
            // viewmodel
            com.drasazo.android.view.CaptureCardViewModel viewmodel = mViewmodel;
            // viewmodel.expiryMonth
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelExpiryMonth = null;

            if (viewmodel != null) {
                viewmodelExpiryMonth = viewmodel.getExpiryMonth();
                if (viewmodelExpiryMonth != null) {
                    viewmodelExpiryMonth.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the name field's text into viewmodel.name, which comes back through slot 8 (bit
     * 0x100) on the next rebind.
     */
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.name.getValue()
            //         is viewmodel.getName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // viewmodel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelName = null;
            // viewmodel
            com.drasazo.android.view.CaptureCardViewModel viewmodel = mViewmodel;

            if (viewmodel != null) {
                viewmodelName = viewmodel.getName();
                if (viewmodelName != null) {
                    viewmodelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the year field's text into viewmodel.expiryYear, which comes back through slot 9 (bit
     * 0x200) on the next rebind.
     */
    private androidx.databinding.InverseBindingListener yearEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.expiryYear.getValue()
            //         is viewmodel.getExpiryYear().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(yearEditText);
            // viewmodel
            com.drasazo.android.view.CaptureCardViewModel viewmodel = mViewmodel;
            // viewmodel.expiryYear
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelExpiryYear = null;

            if (viewmodel != null) {
                viewmodelExpiryYear = viewmodel.getExpiryYear();
                if (viewmodelExpiryYear != null) {
                    viewmodelExpiryYear.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // state variables
    private long mDirtyFlags = -1L;

    /**
     * Entry point for inflating the form. mapBindings walks the view tree under root and fills a
     * 23-element array: slots 0 to 19 hold the tagged views and slots 20 to 22 hold the guidelines
     * from sViewsWithIds.
     */
    public CCViewDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands each slot to the superclass, which keeps the
     * typed view fields. The cast order must match the superclass constructor's parameter order
     * exactly.
     */
    @SuppressLint("RestrictedApi")
    private CCViewDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 sets the number of LiveData observer slots. It must cover every index passed to
        // updateLiveDataRegistration and handled in onFieldChange, which are 0 to 11.
        super(bindingComponent, root, 12
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.Button) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            );
        // Clears the binding tags that mapBindings relied on, so that they do not stay on the
        // views once the views are mapped.
        this.cardNumberEditText.setTag(null);
        this.cardNumberLayout.setTag(null);
        this.consentBox.setTag(null);
        this.consentCheckBox.setTag(null);
        this.consentCheckBoxText.setTag(null);
        this.consentTextView.setTag(null);
        this.cvvEditText.setTag(null);
        this.cvvImageView.setTag(null);
        this.cvvLayout.setTag(null);
        this.expiryDateImageView.setTag(null);
        this.expiryDateImageView2.setTag(null);
        // The root LinearLayout is slot 0 and is kept only in this class, since the superclass
        // receives slots 1 to 22.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthEditLayout.setTag(null);
        this.monthEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.nameLayout.setTag(null);
        this.progressBar.setTag(null);
        this.saveButton.setTag(null);
        this.yearEditLayout.setTag(null);
        this.yearEditText.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Forces the first full bind. Until it runs, mDirtyFlags is -1L, so hasPendingBindings
        // already reports true.
        invalidateAll();
    }

    /**
     * Marks everything for refresh and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits set earlier are replaced. That loses
                // nothing, because 0x4000 is contained in every mask that executeBindings tests
                // (0x5000, 0x6fff, 0x6001 through 0x6800, and 0x4000 itself), so every section
                // runs on the next pass.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings. It becomes false only
     * after a pass has taken and cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the binding framework, keyed by the BR id. It returns false for any
     * id other than stringProvider or viewmodel, and a value of the wrong type fails at the cast
     * with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stringProvider == variableId) {
            setStringProvider((com.drasazo.android.view.CCStringProvider) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.drasazo.android.view.CaptureCardViewModel) variable);
        }
        else {
            // Tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the label source and marks bit 0x1000, which only the 0x5000 mask contains. A new
     * provider therefore refreshes the seven label texts but none of the view model fields.
     */
    public void setStringProvider(@Nullable com.drasazo.android.view.CCStringProvider StringProvider) {
        this.mStringProvider = StringProvider;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.stringProvider);
        // Schedules executeBindings, so several setter calls in a row can be folded into one pass.
        super.requestRebind();
    }
    /**
     * Stores the view model and marks bit 0x2000. Every 0x6xxx mask contains that bit, so the next
     * pass re-reads every LiveData, moves each observer to the new view model's objects and
     * refreshes the consent visibility, while the labels are left as they are.
     */
    public void setViewmodel(@Nullable com.drasazo.android.view.CaptureCardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // For example, with only 0x2000 set, 0x2000 & 0x6020 is not zero, so the card number
            // section re-reads viewmodel.getCardNumber(), whereas 0x2000 & 0x5000 is zero, so the
            // string provider is not read.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration, so case n must point at the handler for the field registered in
     * slot n, and that handler must set bit 1 << n. Returning true tells the base class that a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCardNumberError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelExpiryMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelConsentGiven((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelCvvError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelExpiryYearError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelExpiryYear((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelCvv((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelExpiryMonthError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot causes no rebind.
        return false;
    }
    /**
     * Marks slot 0, the card number error, dirty. Only a BR._all notification, which is what
     * LiveData observers report, counts. Each of the following handlers works the same way for its
     * own slot and bit.
     */
    private boolean onChangeViewmodelCardNumberError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCardNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the expiry month text.
     */
    private boolean onChangeViewmodelExpiryMonth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelExpiryMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: the name error message.
     */
    private boolean onChangeViewmodelNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: the consent checkbox state.
     */
    private boolean onChangeViewmodelConsentGiven(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelConsentGiven, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the CVV error message.
     */
    private boolean onChangeViewmodelCvvError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCvvError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the card number text.
     */
    private boolean onChangeViewmodelCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: the expiry year error message.
     */
    private boolean onChangeViewmodelExpiryYearError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelExpiryYearError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the loading state, which drives the enabled state of thirteen widgets, the
     * progress bar and three icons.
     */
    private boolean onChangeViewmodelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: the holder name text.
     */
    private boolean onChangeViewmodelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: the expiry year text.
     */
    private boolean onChangeViewmodelExpiryYear(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelExpiryYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: the CVV text.
     */
    private boolean onChangeViewmodelCvv(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCvv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: the expiry month error message.
     */
    private boolean onChangeViewmodelExpiryMonthError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelExpiryMonthError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads each source whose mask matches the
     * dirty bits into locals, then it writes to the views only under the same masks. For example,
     * after the user edits the CVV, only bit 0x400 is set: 0x400 & 0x6400 selects the CVV read and
     * setText, while 0x400 & 0x6001 is zero, so the card number error is neither read nor
     * rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change that arrives while the
        // views are being updated then sets fresh bits for a later pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so a setter called midway through this pass cannot mix old
        // and new sources. That call has already marked its own bit for the next pass.
        com.drasazo.android.view.CCStringProvider stringProvider = mStringProvider;
        com.drasazo.android.view.CaptureCardViewModel viewmodel = mViewmodel;
        android.graphics.drawable.Drawable viewmodelIsLoadingBooleanTrueAppCompatResourcesGetDrawableCvvImageViewGetContextR_drawable_info_filledDisabledAppCompatResourcesGetDrawableCvvImageViewGetContextR_drawable_info_filled = null;
        int viewmodelIsLoadingBooleanTrueViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewmodelCardNumberError = null;
        int viewmodelConsentUIVisible0ViewGONE0ViewVISIBLE = 0;
        java.lang.String creditCardFormExpirych = null;
        java.lang.String creditCardFormSubmit = null;
        java.lang.String viewmodelExpiryMonth = null;
        boolean viewmodelIsLoadingBooleanTrue = false;
        java.lang.String viewmodelNameError = null;
        java.lang.String creditCardFormConsent = null;
        boolean viewmodelConsentGivenSafeUnboxViewmodelConsentGiven = false;
        java.lang.String viewmodelExpiryMonthError = null;
        java.lang.String viewmodelCvvError = null;
        java.lang.String creditCardFormExpiration = null;
        java.lang.String viewmodelCardNumber = null;
        java.lang.String creditCardForm = null;
        android.graphics.drawable.Drawable viewmodelIsLoadingBooleanTrueAppCompatResourcesGetDrawableYearImageView2GetContextR_drawable_info_filledDisabledAppCompatResourcesGetDrawableYearImageView2GetContextR_drawable_info_filled = null;
        java.lang.String viewmodelExpiryYear = null;
        java.lang.String creditCardFormHolder = null;
        java.lang.String viewmodelExpiryYearError = null;
        android.graphics.drawable.Drawable viewmodelIsLoadingBooleanTrueAppCompatResourcesGetDrawableExpirygetContextR_drawable_info_filledDisabledAppCompatResourcesGetDrawableExpirygetContextR_drawable_info_filled = null;
        boolean viewmodelIsLoadingSafeUnboxViewmodelIsLoading = false;
        java.lang.String viewmodelName = null;
        java.lang.String viewmodelCvv = null;
        java.lang.String creditCardFormExpiry = null;

        // 0x5000 is the string provider bit plus the full-refresh bit.
        if ((dirtyFlags & 0x5000L) != 0) {



                // With a null provider every label local stays null, so the later write phase
                // clears the hints, the consent text and the button text rather than keeping the
                // old ones.
                if (stringProvider != null) {
                    // read stringProvider.getCreditCardFormExpiryYearLabel()
                    creditCardFormExpirych = stringProvider.getCreditCardFormExpiryYearLabel();
                    // read stringProvider.getCreditCardFormExpiryMonthLabel()
                    creditCardFormExpiry = stringProvider.getCreditCardFormExpiryMonthLabel();
                    // read stringProvider.getCreditCardFormCvcLabel()
                    creditCardFormExpiration = stringProvider.getCreditCardFormCvcLabel();
                    // read stringProvider.getCreditCardFormConsentLabel()
                    creditCardFormConsent = stringProvider.getCreditCardFormConsentLabel();
                    // read stringProvider.getCreditCardFormNumberLabel()
                    creditCardForm = stringProvider.getCreditCardFormNumberLabel();
                    // read stringProvider.getCreditCardFormSubmitLabel()
                    creditCardFormSubmit = stringProvider.getCreditCardFormSubmitLabel();
                    // read stringProvider.getCreditCardFormHolderNameLabel()
                    creditCardFormHolder = stringProvider.getCreditCardFormHolderNameLabel();
                }
        }
        // 0x6fff covers the twelve LiveData bits plus the view model and full-refresh bits. It
        // leaves out 0x1000, so a new string provider alone skips all of this.
        if ((dirtyFlags & 0x6fffL) != 0) {

                // Each field section follows the same pattern. It fetches the LiveData if there is
                // a view model, re-registers the observer for that slot even when the LiveData is
                // null, which drops the old observer, and reads the current value, leaving null
                // when there is nothing to read.
                if ((dirtyFlags & 0x6001L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> cardNumberErrorData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getCardNumberError()
                            cardNumberErrorData = viewmodel.getCardNumberError();
                        }
                        // Moves slot 0's observer to the current LiveData object, so a different
                        // object returned after a view model swap is watched from now on.
                        updateLiveDataRegistration(0, cardNumberErrorData);
                        if (cardNumberErrorData != null) {
                            viewmodelCardNumberError = cardNumberErrorData.getValue();
                        }
                }
                if ((dirtyFlags & 0x6002L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> expiryMonthData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getExpiryMonth()
                            expiryMonthData = viewmodel.getExpiryMonth();
                        }
                        updateLiveDataRegistration(1, expiryMonthData);
                        if (expiryMonthData != null) {
                            viewmodelExpiryMonth = expiryMonthData.getValue();
                        }
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> nameErrorData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getNameError()
                            nameErrorData = viewmodel.getNameError();
                        }
                        updateLiveDataRegistration(2, nameErrorData);
                        if (nameErrorData != null) {
                            viewmodelNameError = nameErrorData.getValue();
                        }
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> consentGivenData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getConsentGiven()
                            consentGivenData = viewmodel.getConsentGiven();
                        }
                        updateLiveDataRegistration(3, consentGivenData);
                        // safeUnbox turns a null Boolean into false, so a missing view model, a
                        // missing LiveData or an unset value all leave the checkbox unchecked.
                        viewmodelConsentGivenSafeUnboxViewmodelConsentGiven = androidx.databinding.ViewDataBinding.safeUnbox(consentGivenData != null ? consentGivenData.getValue() : null);
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> cvvErrorData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getCvvError()
                            cvvErrorData = viewmodel.getCvvError();
                        }
                        updateLiveDataRegistration(4, cvvErrorData);
                        if (cvvErrorData != null) {
                            viewmodelCvvError = cvvErrorData.getValue();
                        }
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> cardNumberData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getCardNumber()
                            cardNumberData = viewmodel.getCardNumber();
                        }
                        updateLiveDataRegistration(5, cardNumberData);
                        if (cardNumberData != null) {
                            viewmodelCardNumber = cardNumberData.getValue();
                        }
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> expiryYearErrorData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getExpiryYearError()
                            expiryYearErrorData = viewmodel.getExpiryYearError();
                        }
                        updateLiveDataRegistration(6, expiryYearErrorData);
                        if (expiryYearErrorData != null) {
                            viewmodelExpiryYearError = expiryYearErrorData.getValue();
                        }
                }
                // The loading state is read here only when bit 0x80, 0x2000 or 0x4000 is set. The
                // values derived from it are written only under the same mask, so the locals keep
                // their defaults only when they are not used.
                if ((dirtyFlags & 0x6080L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isLoadingData = null;
                        if (viewmodel != null) {
                            // read viewmodel.isLoading()
                            isLoadingData = viewmodel.isLoading();
                        }
                        updateLiveDataRegistration(7, isLoadingData);
                        viewmodelIsLoadingSafeUnboxViewmodelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
                    // Records in the local flags which branch of the loading condition was taken,
                    // as bits 15 to 20 and 23 to 24 of the flag mapping. Nothing below tests these
                    // bits.
                    if((dirtyFlags & 0x6080L) != 0) {
                        if(viewmodelIsLoadingSafeUnboxViewmodelIsLoading) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                        }
                    }


                    // read isLoading ? R.drawable.info_filled_disabled : R.drawable.info_filled
                    viewmodelIsLoadingBooleanTrueAppCompatResourcesGetDrawableExpirygetContextR_drawable_info_filledDisabledAppCompatResourcesGetDrawableExpirygetContextR_drawable_info_filled = androidx.appcompat.content.res.AppCompatResources.getDrawable(expiryDateImageView.getContext(), ((viewmodelIsLoadingSafeUnboxViewmodelIsLoading) ? (com.drasazo.android.R.drawable.info_filled_disabled) : (com.drasazo.android.R.drawable.info_filled)));
                    // Loads the same info drawable for each of the three icons, choosing the
                    // disabled variant while loading. Each icon uses its own view's context.
                    viewmodelIsLoadingBooleanTrueAppCompatResourcesGetDrawableCvvImageViewGetContextR_drawable_info_filledDisabledAppCompatResourcesGetDrawableCvvImageViewGetContextR_drawable_info_filled = androidx.appcompat.content.res.AppCompatResources.getDrawable(cvvImageView.getContext(), ((viewmodelIsLoadingSafeUnboxViewmodelIsLoading) ? (com.drasazo.android.R.drawable.info_filled_disabled) : (com.drasazo.android.R.drawable.info_filled)));
                    // read !isLoading
                    viewmodelIsLoadingBooleanTrue = !viewmodelIsLoadingSafeUnboxViewmodelIsLoading;
                    // The local with this name holds !isLoading. For example, isLoading TRUE gives
                    // false, which disables all inputs and the save button and shows the progress
                    // bar; null or FALSE gives true, which enables them and hides the bar as
                    // INVISIBLE.
                    viewmodelIsLoadingBooleanTrueAppCompatResourcesGetDrawableYearImageView2GetContextR_drawable_info_filledDisabledAppCompatResourcesGetDrawableYearImageView2GetContextR_drawable_info_filled = androidx.appcompat.content.res.AppCompatResources.getDrawable(expiryDateImageView2.getContext(), ((viewmodelIsLoadingSafeUnboxViewmodelIsLoading) ? (com.drasazo.android.R.drawable.info_filled_disabled) : (com.drasazo.android.R.drawable.info_filled)));
                    // read isLoading ? View.VISIBLE : View.INVISIBLE
                    viewmodelIsLoadingBooleanTrueViewVISIBLEViewINVISIBLE = ((viewmodelIsLoadingSafeUnboxViewmodelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> nameData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getName()
                            nameData = viewmodel.getName();
                        }
                        updateLiveDataRegistration(8, nameData);
                        if (nameData != null) {
                            viewmodelName = nameData.getValue();
                        }
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> expiryYearData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getExpiryYear()
                            expiryYearData = viewmodel.getExpiryYear();
                        }
                        updateLiveDataRegistration(9, expiryYearData);
                        if (expiryYearData != null) {
                            viewmodelExpiryYear = expiryYearData.getValue();
                        }
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> cvvData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getCvv()
                            cvvData = viewmodel.getCvv();
                        }
                        updateLiveDataRegistration(10, cvvData);
                        if (cvvData != null) {
                            viewmodelCvv = cvvData.getValue();
                        }
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> expiryMonthErrorData = null;
                        if (viewmodel != null) {
                            // read viewmodel.getExpiryMonthError()
                            expiryMonthErrorData = viewmodel.getExpiryMonthError();
                        }
                        updateLiveDataRegistration(11, expiryMonthErrorData);
                        if (expiryMonthErrorData != null) {
                            viewmodelExpiryMonthError = expiryMonthErrorData.getValue();
                        }
                }
                // getConsentUIVisible returns a plain boolean with no observer behind it, so a
                // change inside the view model is only shown after setViewmodel or invalidateAll
                // marks bit 0x2000 or 0x4000.
                if ((dirtyFlags & 0x6000L) != 0) {
                        boolean viewmodelConsentUIVisible = false;
                        if (viewmodel != null) {
                            // read viewmodel.getConsentUIVisible()
                            viewmodelConsentUIVisible = viewmodel.getConsentUIVisible();
                        }
                    if((dirtyFlags & 0x6000L) != 0) {
                        if(viewmodelConsentUIVisible) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                        // 0 equals View.VISIBLE. When consent is not needed, GONE removes the
                        // consent views from the layout instead of leaving blank space.
                        viewmodelConsentUIVisible0ViewGONE0ViewVISIBLE = ((viewmodelConsentUIVisible) ? (0) : (android.view.View.GONE));
                }
        }
        // Written only when the card number, the view model or a full refresh is dirty.
        // TextViewBindingAdapter.setText skips identical text, so the value echoed back from the
        // inverse listener does not reset the field.
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEditText, viewmodelCardNumber);
        }
        // All loading-driven widgets change together under one mask, so the inputs, the icons and
        // the progress bar cannot disagree about the loading state.
        if ((dirtyFlags & 0x6080L) != 0) {
            this.cardNumberEditText.setEnabled(viewmodelIsLoadingBooleanTrue);
            this.cardNumberLayout.setEnabled(viewmodelIsLoadingBooleanTrue);
            this.consentCheckBox.setEnabled(viewmodelIsLoadingBooleanTrue);
            this.cvvEditText.setEnabled(viewmodelIsLoadingBooleanTrue);
            // The info icons are made unclickable while loading, so their taps are ignored until
            // loading ends.
            this.cvvImageView.setClickable(viewmodelIsLoadingBooleanTrue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cvvImageView, viewmodelIsLoadingBooleanTrueAppCompatResourcesGetDrawableCvvImageViewGetContextR_drawable_info_filledDisabledAppCompatResourcesGetDrawableCvvImageViewGetContextR_drawable_info_filled);
            this.cvvLayout.setEnabled(viewmodelIsLoadingBooleanTrue);
            this.expiryDateImageView.setClickable(viewmodelIsLoadingBooleanTrue);
            this.expiryDateImageView.setEnabled(viewmodelIsLoadingBooleanTrue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expiryDateImageView, viewmodelIsLoadingBooleanTrueAppCompatResourcesGetDrawableExpirygetContextR_drawable_info_filledDisabledAppCompatResourcesGetDrawableExpirygetContextR_drawable_info_filled);
            this.expiryDateImageView2.setClickable(viewmodelIsLoadingBooleanTrue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expiryDateImageView2, viewmodelIsLoadingBooleanTrueAppCompatResourcesGetDrawableYearImageView2GetContextR_drawable_info_filledDisabledAppCompatResourcesGetDrawableYearImageView2GetContextR_drawable_info_filled);
            this.monthEditLayout.setEnabled(viewmodelIsLoadingBooleanTrue);
            this.monthEditText.setEnabled(viewmodelIsLoadingBooleanTrue);
            this.nameEditText.setEnabled(viewmodelIsLoadingBooleanTrue);
            this.nameLayout.setEnabled(viewmodelIsLoadingBooleanTrue);
            // VISIBLE while loading and INVISIBLE otherwise, so the bar keeps its space in the
            // layout and the form does not shift.
            this.progressBar.setVisibility(viewmodelIsLoadingBooleanTrueViewVISIBLEViewINVISIBLE);
            this.saveButton.setEnabled(viewmodelIsLoadingBooleanTrue);
            this.yearEditLayout.setEnabled(viewmodelIsLoadingBooleanTrue);
            this.yearEditText.setEnabled(viewmodelIsLoadingBooleanTrue);
        }
        // A null error message clears any error shown on the field.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.cardNumberEditText.setError(viewmodelCardNumberError);
        }
        // The inverse listeners are attached only on a full refresh (bit 0x4000), which happens at
        // least once because the constructor calls invalidateAll. They read mViewmodel when they
        // fire, so setting a new view model does not require attaching them again.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.consentCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, consentCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cvvEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cvvEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.monthEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, monthEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yearEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yearEditTextandroidTextAttrChanged);
        }
        // Labels are applied only when the provider or a full refresh is dirty. Hints go on the
        // input layouts, and the consent and button captions are set as text.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.cardNumberLayout.setHint(creditCardForm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentCheckBoxText, creditCardFormConsent);
            this.cvvLayout.setHint(creditCardFormExpiration);
            this.monthEditLayout.setHint(creditCardFormExpiry);
            this.nameLayout.setHint(creditCardFormHolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, creditCardFormSubmit);
            this.yearEditLayout.setHint(creditCardFormExpirych);
        }
        // The consent container and the consent text view always share one visibility.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.consentBox.setVisibility(viewmodelConsentUIVisible0ViewGONE0ViewVISIBLE);
            this.consentTextView.setVisibility(viewmodelConsentUIVisible0ViewGONE0ViewVISIBLE);
        }
        // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs, so
        // the value echoed back from consentCheckBoxandroidCheckedAttrChanged does not trigger it
        // again.
        if ((dirtyFlags & 0x6008L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.consentCheckBox, viewmodelConsentGivenSafeUnboxViewmodelConsentGiven);
        }
        // Pushes the CVV text to its field, which only happens when the CVV, the view model or a
        // full refresh is dirty.
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvvEditText, viewmodelCvv);
        }
        // Shows or clears the CVV error according to the value read from slot 4.
        if ((dirtyFlags & 0x6010L) != 0) {
            this.cvvEditText.setError(viewmodelCvvError);
        }
        // Pushes the expiry month text from slot 1 to the month field.
        if ((dirtyFlags & 0x6002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthEditText, viewmodelExpiryMonth);
        }
        // Shows or clears the month error according to the value read from slot 11.
        if ((dirtyFlags & 0x6800L) != 0) {
            this.monthEditText.setError(viewmodelExpiryMonthError);
        }
        // Pushes the holder name from slot 8 to the name field.
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewmodelName);
        }
        // Shows or clears the name error according to the value read from slot 2.
        if ((dirtyFlags & 0x6004L) != 0) {
            this.nameEditText.setError(viewmodelNameError);
        }
        // Pushes the expiry year from slot 9 to the year field.
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearEditText, viewmodelExpiryYear);
        }
        // Shows or clears the year error according to the value read from slot 6. This is the last
        // write of the pass, and the flags cleared at its start stay cleared unless a change
        // arrived in the meantime.
        if ((dirtyFlags & 0x6040L) != 0) {
            this.yearEditText.setError(viewmodelExpiryYearError);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.cardNumberError
        flag 1 (0x2L): viewmodel.expiryMonth
        flag 2 (0x4L): viewmodel.nameError
        flag 3 (0x8L): viewmodel.consentGiven
        flag 4 (0x10L): viewmodel.cvvError
        flag 5 (0x20L): viewmodel.cardNumber
        flag 6 (0x40L): viewmodel.expiryYearError
        flag 7 (0x80L): viewmodel.isLoading
        flag 8 (0x100L): viewmodel.name
        flag 9 (0x200L): viewmodel.expiryYear
        flag 10 (0x400L): viewmodel.cvv
        flag 11 (0x800L): viewmodel.expiryMonthError
        flag 12 (0x1000L): stringProvider
        flag 13 (0x2000L): viewmodel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): !viewmodelIsLoading.safeUnbox(viewmodel.isLoading().getValue ())
        flag 16 (0x10000L): viewmodelIsLoading.safeUnbox(viewmodel.isLoading().getValue ())
        flag 17 (0x20000L): !viewmodelIsLoading.safeUnbox(viewmodel.isLoading().getValue ())
        flag 18 (0x40000L): viewmodelIsLoading.safeUnbox(viewmodel.isLoading().getValue ())
        flag 19 (0x80000L): !viewmodelIsLoading.safeUnbox(viewmodel.isLoading().getValue ())
        flag 20 (0x100000L): viewmodelIsLoading.safeUnbox(viewmodel.isLoading().getValue ())
        flag 21 (0x200000L): viewmodel.safeUnbox(viewmodel.getConsentUIVisible ()) ? View.VISIBLE: View.GONE
        flag 22 (0x400000L): viewmodel.safeUnbox(viewmodel.getConsentUIVisible ()) ? View.VISIBLE: View.GONE
        flag 23 (0x800000L): viewmodelIsLoading.safeUnbox(viewmodel.isLoading().getValue ()) ? View.VISIBLE: View.INVISIBLE
        flag 24 (0x1000000L): viewmodelIsLoading.safeUnbox(viewmodel.isLoading().getValue ()) ? View.VISIBLE: View.INVISIBLE
    flag mapping end*/
}
