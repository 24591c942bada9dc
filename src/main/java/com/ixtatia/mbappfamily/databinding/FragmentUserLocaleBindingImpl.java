/*
 * Connects the user locale screen's views to the BaseUserLocaleViewModel held in mModel.
 * executeBindings reads the model's LiveData and pushes the values into visibility, enabled state,
 * text and picker contents. Eight listener objects send clicks and picker changes back to model
 * methods through the two _internalCallback methods. Pending work is kept as bits in mDirtyFlags:
 * setModel, invalidateAll and onFieldChange set bits and request a rebind, and executeBindings
 * takes and clears them under the object's lock before updating only the views whose bits are set.
 * Observed LiveData are registered under slots 0 to 7, and a change in slot n marks bit 1 << n
 * dirty.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel;
import com.ixtatia.mbappfamily.views.ModelNumberPicker;
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;

/**
 * Implements both callback Listener interfaces, so each generated OnClickListener or
 * OnChangeListener built with this binding and a source id calls back into
 * _internalCallbackOnClick or _internalCallbackOnChange here, carrying that id.
 */
public class FragmentUserLocaleBindingImpl extends FragmentUserLocaleBinding implements com.ixtatia.mbappfamily.generated.callback.OnChangeListener.Listener, com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    // Binding Layout
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // Ids
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;

        // Views that have an id but no binding expression are found by id and stored at array
        // indexes 13 to 20; mapBindings fills indexes 0 to 12 without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_headline_container, 13);
        sViewsWithIds.put(R.id.tv_headline, 14);
        sViewsWithIds.put(R.id.location_title, 15);
        sViewsWithIds.put(R.id.divider_top, 16);
        sViewsWithIds.put(R.id.divider_center, 17);
        sViewsWithIds.put(R.id.language_title, 18);
        sViewsWithIds.put(R.id.divider_bottom, 19);
        sViewsWithIds.put(R.id.next_container, 20);
    }

    // Dirty Flags
    private long mDirtyFlags = -1L;

    /**
     * Holds bindings[0], the layout root; unlike the other views it is kept in this class rather
     * than passed to the superclass.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Listeners
    @Nullable
    private final com.ixtatia.mbappfamily.views.ModelNumberPicker.OnChangeListener languagesChangeListener;
    /**
     * Each listener carries the source id assigned in the constructor, and that id, not the field,
     * selects the model method in the callback switches.
     */
    @Nullable
    private final android.view.View.OnClickListener selectedCountryClickListener;
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;
    @Nullable
    private final android.view.View.OnClickListener countryArrowClickListener;
    @Nullable
    private final android.view.View.OnClickListener legalClickListener;
    @Nullable
    private final com.ixtatia.mbappfamily.views.ModelNumberPicker.OnChangeListener countriesChangeListener;
    @Nullable
    private final android.view.View.OnClickListener languageArrowClickListener;
    @Nullable
    private final android.view.View.OnClickListener selectedLanguageClickListener;

    // Constructor
    public FragmentUserLocaleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 21 views from the inflated root into an array, which the private constructor then
        // casts into the superclass fields by index.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentUserLocaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots this binding observes, matching local field ids 0
        // to 7 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 8
                , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[12]
                , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[11]
                , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[2]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[16]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[18]
                , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[15]
                , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[20]
                , (com.ixtatia.mbappfamily.views.ModelNumberPicker) bindings[5]
                , (com.ixtatia.mbappfamily.views.ModelNumberPicker) bindings[10]
                , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1]
                , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView) bindings[14]
                , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[13]
                , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
                , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7]
        );

        // Button/TextView Setup
        this.btnLegal.setTag(null);
        // Each bound view, once placed in the array and held in a field, has its tag set to null.
        this.btnNext.setTag(null);
        this.chooserContainer.setTag(null);
        this.dividerBottom2.setTag(null);
        this.dividerCenter2.setTag(null);
        this.ivArrowCountry.setTag(null);
        this.ivArrowLanguage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pickerCountry.setTag(null);
        this.pickerLanguage.setTag(null);
        this.progress.setTag(null);
        this.tvSelectedCountry.setTag(null);
        this.tvSelectedLanguage.setTag(null);

        // Tags the root view with this binding so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        this.languagesChangeListener = new com.ixtatia.mbappfamily.generated.callback.OnChangeListener(this, 6);
        this.selectedCountryClickListener = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        this.nextClickListener = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 7);
        this.countryArrowClickListener = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        this.legalClickListener = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 8);
        this.countriesChangeListener = new com.ixtatia.mbappfamily.generated.callback.OnChangeListener(this, 3);
        this.languageArrowClickListener = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 5);
        this.selectedLanguageClickListener = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 4);
        // Replaces the initial -1 flags with 0x200 and schedules the first executeBindings, which
        // is also the pass that attaches the listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 means rebind everything: every field mask in executeBindings includes it, and
            // only this bit attaches listeners. Assigning instead of OR-ing drops other pending
            // bits, but 0x200 already covers all of them.
            mDirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; the read holds the same lock as
            // the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false so the caller knows
        // nothing was set. A value of another type makes the cast throw ClassCastException.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel Model) {
        // Bit 0x100 makes every LiveData block in executeBindings re-read from the new model and
        // re-register its observer. It does not re-attach listeners, because the callbacks read
        // mModel when they fire.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x100;
        }
        // Informs observers of this binding's bindable model property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 selected language
     * text, 2 next-button availability, 3 countries, 4 countries expanded, 5 languages expanded, 6
     * languages, 7 selected country text. The casts rely on this pairing; an unknown id leaves
     * rebind false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebind = false;
        switch (localFieldId) {
            case 0: {
                rebind = onChangeModelLoading((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
            case 1: {
                rebind = onChangeModelSelectedLanguageDisplayValue((MutableLiveData<String>) object, fieldId);
                break;
            }
            case 2: {
                rebind = onChangeModelNextButtonAvailable((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
            case 3: {
                rebind = onChangeModelCountries((MutableLiveArrayList<LocaleModel>) object, fieldId);
                break;
            }
            case 4: {
                rebind = onChangeModelCountriesExpanded((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
            case 5: {
                rebind = onChangeModelLanguagesExpanded((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
            case 6: {
                rebind = onChangeModelLanguages((MutableLiveArrayList<LocaleModel>) object, fieldId);
                break;
            }
            case 7: {
                rebind = onChangeModelSelectedCountryDisplayValue((MutableLiveData<String>) object, fieldId);
                break;
            }
        }
        return rebind;
    }

    private boolean onChangeModelLoading(MutableLiveData<Boolean> modelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Example: posting a new
        // loading value reaches here, sets 0x1 (1 << slot 0) and returns true so a rebind runs.
        // executeBindings then passes only the 0x301 test and updates just chooserContainer and
        // progress.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x000000001L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSelectedLanguageDisplayValue(MutableLiveData<String> modelSelectedLanguageDisplayValue, int fieldId) {
        // Slot 1 follows the same pattern with bit 0x2, which refreshes the language picker
        // selection and text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x000000002L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNextButtonAvailable(MutableLiveData<Boolean> modelNextButtonAvailable, int fieldId) {
        // Slot 2 uses bit 0x4, which re-evaluates whether btnNext is enabled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x000000004L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCountries(MutableLiveArrayList<LocaleModel> modelCountries, int fieldId) {
        // Slot 3 uses bit 0x8, after which the country picker's items are set again from the list.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x000000008L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCountriesExpanded(MutableLiveData<Boolean> modelCountriesExpanded, int fieldId) {
        // Slot 4 uses bit 0x10, which covers the country divider, arrow and picker visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x000000010L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLanguagesExpanded(MutableLiveData<Boolean> modelLanguagesExpanded, int fieldId) {
        // Slot 5 uses bit 0x20, which covers the language divider, arrow and picker visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x000000020L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLanguages(MutableLiveArrayList<LocaleModel> modelLanguages, int fieldId) {
        // Slot 6 uses bit 0x40, after which the language picker's items are set again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x000000040L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSelectedCountryDisplayValue(MutableLiveData<String> modelSelectedCountryDisplayValue, int fieldId) {
        // Slot 7 uses bit 0x80, which refreshes the country picker selection and text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x000000080L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive while views are being updated
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // mModel is read once. If it is null, every LiveData local stays null, the booleans stay
        // false, and updateLiveDataRegistration is still called, with null.
        com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel modelValue = mModel;
        boolean modelNextButtonAvailableBoolean = false;
        java.lang.String modelSelectedLanguageDisplayValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLanguagesExpanded = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.locale.model.LocaleModel> modelLanguages = null;
        int modelCountriesExpandedBooleanInt1 = 0;
        int modelLanguagesExpandedBooleanInt1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.String modelSelectedCountryDisplayValueGetValue = null;
        boolean modelCountriesExpandedBoolean = false;
        boolean modelLoadingBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelNextButtonAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSelectedLanguageDisplayValue = null;
        boolean modelLanguagesExpandedBoolean = false;
        boolean modelLoadingBoolean1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCountriesExpanded = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.locale.model.LocaleModel> modelCountries = null;
        boolean modelLegalVisibleBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSelectedCountryDisplayValue = null;

        // 0x3ff covers bits 0 to 9: the eight slots plus model (0x100) and full invalidation
        // (0x200). Each block below tests its own bit together with those two; for example 0x301
        // is loading, model or all.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (modelValue != null) {
                        // read model.loading
                        modelLoading = modelValue.getLoading();
                    }
                    // Registering under slot 0 routes later changes of this LiveData to
                    // onFieldChange case 0 and bit 0x1.
                    updateLiveDataRegistration(0, modelLoading);


                // safeUnbox turns a null Boolean into false, so a loading LiveData with no value
                // yet counts as not loading, and modelLoadingBoolean1 becomes true.
                if (modelLoading != null) {
                    // read model.loading.getValue()
                    modelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelLoading.getValue());
                }


                // read !model.loading.getValue()
                modelLoadingBoolean1 = !modelLoadingBoolean;
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (modelValue != null) {
                        // read model.selectedLanguageDisplayValue
                        modelSelectedLanguageDisplayValue = modelValue.getSelectedLanguageDisplayValue();
                    }
                    updateLiveDataRegistration(1, modelSelectedLanguageDisplayValue);


                if (modelSelectedLanguageDisplayValue != null) {
                    // read model.selectedLanguageDisplayValue.getValue()
                    modelSelectedLanguageDisplayValueGetValue = modelSelectedLanguageDisplayValue.getValue();
                }
            }
            // legalVisible is read through a plain getter with no registration, so it is re-read
            // only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (modelValue != null) {
                        // read model.legalVisible
                        modelLegalVisibleBoolean = modelValue.getLegalVisible();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (modelValue != null) {
                        // read model.nextButtonAvailable
                        modelNextButtonAvailable = modelValue.getNextButtonAvailable();
                    }
                    updateLiveDataRegistration(2, modelNextButtonAvailable);


                // A missing or null value unboxes to false, which leaves btnNext disabled.
                if (modelNextButtonAvailable != null) {
                    // read model.nextButtonAvailable.getValue()
                    modelNextButtonAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelNextButtonAvailable.getValue());
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (modelValue != null) {
                        // read model.countries
                        modelCountries = modelValue.getCountries();
                    }
                    updateLiveDataRegistration(3, modelCountries);


                // The value read here is discarded; the list object itself is what goes to
                // setItems below.
                if (modelCountries != null) {
                    // read model.countries.getValue()
                    modelCountries.getValue();
                }
            }
            // countriesExpanded drives three country views below: the divider gets VISIBLE or
            // INVISIBLE (INVISIBLE keeps its layout space), the arrow is rotated, and the picker's
            // visibility comes from convertBooleanToVisibility.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (modelValue != null) {
                        // read model.countriesExpanded
                        modelCountriesExpanded = modelValue.getCountriesExpanded();
                    }
                    updateLiveDataRegistration(4, modelCountriesExpanded);


                if (modelCountriesExpanded != null) {
                    // read model.countriesExpanded.getValue()
                    modelCountriesExpandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelCountriesExpanded.getValue());
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(modelCountriesExpandedBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read model.countriesExpanded.getValue() ? View.VISIBLE : View.INVISIBLE
                modelCountriesExpandedBooleanInt1 = ((modelCountriesExpandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Same handling as the country block, applied to the language divider, arrow and
            // picker.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (modelValue != null) {
                        // read model.languagesExpanded
                        modelLanguagesExpanded = modelValue.getLanguagesExpanded();
                    }
                    updateLiveDataRegistration(5, modelLanguagesExpanded);


                if (modelLanguagesExpanded != null) {
                    // read model.languagesExpanded.getValue()
                    modelLanguagesExpandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelLanguagesExpanded.getValue());
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(modelLanguagesExpandedBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read model.languagesExpanded.getValue() ? View.VISIBLE : View.INVISIBLE
                modelLanguagesExpandedBooleanInt1 = ((modelLanguagesExpandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (modelValue != null) {
                        // read model.languages
                        modelLanguages = modelValue.getLanguages();
                    }
                    updateLiveDataRegistration(6, modelLanguages);


                if (modelLanguages != null) {
                    // read model.languages.getValue()
                    modelLanguages.getValue();
                }
            }
            // Keeps both the LiveData and its current string: setInitialSelection receives the
            // LiveData, and the text view receives the string.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (modelValue != null) {
                        // read model.selectedCountryDisplayValue
                        modelSelectedCountryDisplayValue = modelValue.getSelectedCountryDisplayValue();
                    }
                    updateLiveDataRegistration(7, modelSelectedCountryDisplayValue);


                if (modelSelectedCountryDisplayValue != null) {
                    // read model.selectedCountryDisplayValue.getValue()
                    modelSelectedCountryDisplayValueGetValue = modelSelectedCountryDisplayValue.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on full invalidation (0x200), which the constructor
            // triggers. A later setModel needs no re-attachment because each callback reads mModel
            // when it fires.
            this.btnLegal.setOnClickListener(this.legalClickListener);
            this.btnNext.setOnClickListener(this.nextClickListener);
            this.ivArrowCountry.setOnClickListener(this.countryArrowClickListener);
            this.ivArrowLanguage.setOnClickListener(this.languageArrowClickListener);
            this.pickerCountry.setOnChangeListener(this.countriesChangeListener);
            this.pickerLanguage.setOnChangeListener(this.languagesChangeListener);
            this.tvSelectedCountry.setOnClickListener(this.selectedCountryClickListener);
            this.tvSelectedLanguage.setOnClickListener(this.selectedLanguageClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Runs only on a new model or full invalidation, because legalVisible has no slot of
            // its own.
            this.btnLegal.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLegalVisibleBoolean));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.btnNext.setEnabled(modelNextButtonAvailableBoolean);
        }
        // chooserContainer and progress receive opposite booleans from the same loading value, so
        // each loading change updates both views in one pass.
        if ((dirtyFlags & 0x301L) != 0) {

            this.chooserContainer.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingBoolean1));
            this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingBoolean));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.dividerBottom2.setVisibility(modelLanguagesExpandedBooleanInt1);
            // The arrow is rotated according to the expanded flag, in step with the picker and
            // divider around it.
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.rotateImageOpposite(this.ivArrowLanguage, modelLanguagesExpandedBoolean);
            this.pickerLanguage.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLanguagesExpandedBoolean));
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.dividerCenter2.setVisibility(modelCountriesExpandedBooleanInt1);
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.rotateImageOpposite(this.ivArrowCountry, modelCountriesExpandedBoolean);
            this.pickerCountry.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelCountriesExpandedBoolean));
        }
        // When both are dirty in one pass, this selection step runs before setItems for the same
        // picker in the 0x308 block. With no model, both calls receive null.
        if ((dirtyFlags & 0x380L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ModelNumberPickerBindingsKt.setInitialSelection(this.pickerCountry, modelSelectedCountryDisplayValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedCountry, modelSelectedCountryDisplayValueGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // setItems receives the list object itself, not its current value.
            com.ixtatia.mbappfamily.utils.bindings.ModelNumberPickerBindingsKt.setItems(this.pickerCountry, modelCountries);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The language picker gets the same LiveData-for-selection, string-for-text pair as
            // the country row.
            com.ixtatia.mbappfamily.utils.bindings.ModelNumberPickerBindingsKt.setInitialSelection(this.pickerLanguage, modelSelectedLanguageDisplayValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedLanguage, modelSelectedLanguageDisplayValueGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ModelNumberPickerBindingsKt.setItems(this.pickerLanguage, modelLanguages);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnChange(int sourceId , ModelNumberPicker.Pickable callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull_1 = false;
        // model
        com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel modelValue = mModel;



        // mModel is copied once above, so a concurrent setModel cannot change it between the null
        // check and the call. Both pickers (ids 3 and 6) call the same onLocaleChanged with the
        // picked item and pass no other sign of which picker fired. Unknown ids do nothing.
        switch(sourceId) {
            case 3: {
                // model != null
                modelJavaLangObjectNull_1 = (modelValue) != (null);
                // With no model set, the picker change is dropped.
                if (modelJavaLangObjectNull_1) {


                    modelValue.onLocaleChanged(callbackArg_0);
                }
                break;
            }
            case 6: {
                // model != null
                modelJavaLangObjectNull = (modelValue) != (null);
                if (modelJavaLangObjectNull) {


                    modelValue.onLocaleChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel modelValue = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull_1 = false;
        // model != null
        boolean modelJavaLangObjectNull_2 = false;
        // model != null
        boolean modelJavaLangObjectNull_3 = false;
        // model != null
        boolean modelJavaLangObjectNull_4 = false;
        // model != null
        boolean modelJavaLangObjectNull_5 = false;
        // model != null
        boolean modelJavaLangObjectNull_6 = false;



        // The text and the arrow of each row call the same model method: ids 1 and 2 call
        // onCountryClicked, ids 4 and 5 call onLanguageClicked. Unknown ids do nothing.
        switch(sourceId) {
            case 8: {
                // model != null
                modelJavaLangObjectNull_6 = (modelValue) != (null);
                // A click with no model set does nothing; the same check guards every case below.
                if (modelJavaLangObjectNull_6) {


                    modelValue.onLegalClicked();
                }
                break;
            }
            case 7: {
                // model != null
                modelJavaLangObjectNull_5 = (modelValue) != (null);
                if (modelJavaLangObjectNull_5) {


                    modelValue.onNextClicked();
                }
                break;
            }
            case 5: {
                // model != null
                modelJavaLangObjectNull_4 = (modelValue) != (null);
                if (modelJavaLangObjectNull_4) {


                    modelValue.onLanguageClicked();
                }
                break;
            }
            // Tapping the selected language text acts like tapping the language arrow (id 5).
            case 4: {
                // model != null
                modelJavaLangObjectNull_3 = (modelValue) != (null);
                if (modelJavaLangObjectNull_3) {


                    modelValue.onLanguageClicked();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull_2 = (modelValue) != (null);
                if (modelJavaLangObjectNull_2) {


                    modelValue.onCountryClicked();
                }
                break;
            }
            // Tapping the selected country text acts like tapping the country arrow (id 2).
            case 1: {
                // model != null
                modelJavaLangObjectNull_1 = (modelValue) != (null);
                if (modelJavaLangObjectNull_1) {


                    modelValue.onCountryClicked();
                }
                break;
            }
        }
    }
}
