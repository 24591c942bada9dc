/*
 * Declares the typed handle for the user locale layout. It holds one final field per view with an
 * id, a bindable BaseUserLocaleViewModel slot, and static factories that either inflate the layout
 * or bind a view that already exists. Callers get an instance through inflate or bind, then pass a
 * model through setModel, which a subclass implements. The view fields are fixed when the binding
 * is built, while the model can be replaced.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixtatia.mbappfamily.R;

/**
 * Base of the binding made for layout/fragment_user_locale: the views that have ids and the layout's variables.
 */
public abstract class FragmentUserLocaleBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and NonNull. It is assigned once in the constructor from the
     * argument of the same name, so callers can use it without a null check.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnNext;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout chooserContainer;

    /**
     * All five divider fields have the plain View type, so the compiler cannot tell them apart in
     * the constructor call.
     */
    @NonNull
    public final android.view.View dividerBottom;

    @NonNull
    public final android.view.View dividerBottom2;

    @NonNull
    public final android.view.View dividerCenter;

    @NonNull
    public final android.view.View dividerCenter2;

    @NonNull
    public final android.view.View dividerTop;

    @NonNull
    public final android.widget.ImageView ivArrowCountry;

    @NonNull
    public final android.widget.ImageView ivArrowLanguage;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView languageTitle;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView locationTitle;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout nextContainer;

    /**
     * pickerCountry and pickerLanguage share the ModelNumberPicker type, and tvSelectedCountry and
     * tvSelectedLanguage share a type too. If either pair is swapped, the code still compiles but
     * each field points at the other view.
     */
    @NonNull
    public final com.ixtatia.mbappfamily.views.ModelNumberPicker pickerCountry;

    @NonNull
    public final com.ixtatia.mbappfamily.views.ModelNumberPicker pickerLanguage;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progress;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvHeadline;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout tvHeadlineContainer;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvSelectedCountry;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvSelectedLanguage;

    @Bindable
    protected com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel mModel;

    /**
     * localFieldCount goes to the base class unchanged. The view arguments must come in the
     * declared order, because several of them share a type with another argument.
     */
    protected FragmentUserLocaleBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnNext
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout chooserContainer
        , android.view.View dividerBottom
        , android.view.View dividerBottom2
        , android.view.View dividerCenter
        , android.view.View dividerCenter2
        , android.view.View dividerTop
        , android.widget.ImageView ivArrowCountry
        , android.widget.ImageView ivArrowLanguage
        , com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView languageTitle
        , com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView locationTitle
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout nextContainer
        , com.ixtatia.mbappfamily.views.ModelNumberPicker pickerCountry
        , com.ixtatia.mbappfamily.views.ModelNumberPicker pickerLanguage
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progress
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvHeadline
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout tvHeadlineContainer
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvSelectedCountry
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvSelectedLanguage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLegal = btnLegal;
        this.btnNext = btnNext;
        this.chooserContainer = chooserContainer;
        this.dividerBottom = dividerBottom;
        this.dividerBottom2 = dividerBottom2;
        this.dividerCenter = dividerCenter;
        this.dividerCenter2 = dividerCenter2;
        this.dividerTop = dividerTop;
        this.ivArrowCountry = ivArrowCountry;
        this.ivArrowLanguage = ivArrowLanguage;
        this.languageTitle = languageTitle;
        this.locationTitle = locationTitle;
        this.nextContainer = nextContainer;
        this.pickerCountry = pickerCountry;
        this.pickerLanguage = pickerLanguage;
        this.progress = progress;
        this.tvHeadline = tvHeadline;
        this.tvHeadlineContainer = tvHeadlineContainer;
        this.tvSelectedCountry = tvSelectedCountry;
        this.tvSelectedLanguage = tvSelectedLanguage;
    }

    /**
     * Abstract, so each subclass decides how a new model reaches the views. The parameter is
     * Nullable, so null is an accepted value.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel Model);

    /**
     * Returns the current model reference, or null if none has been stored yet.
     */
    @Nullable
    public com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel getModel() {
        return mModel;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with this layout id and the default binding
     * component. The library inflates the layout and creates the binding registered for it, and
     * the generic call casts the result to this type. root may be null, and attachToParent only
     * adds the view when a root is given.
     */
    @NonNull
    public static FragmentUserLocaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentUserLocaleBinding>inflateInternal(inflater, R.layout.fragment_user_locale, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Short form with no parent and no attach, so the layout parameters on the layout's root are
     * not built against a container. The caller adds the returned view itself.
     */
    @NonNull
    public static FragmentUserLocaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for a view already inflated from fragment_user_locale, using the default
     * component. The view is expected to be that layout's root.
     */
    @NonNull
    public static FragmentUserLocaleBinding bind(@NonNull View view) {
        return (FragmentUserLocaleBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_locale);
    }
}
