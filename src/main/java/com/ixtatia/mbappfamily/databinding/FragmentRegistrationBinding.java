/*
 * Typed access to fragment_registration: fourteen final view fields set once in the constructor
 * and a RegistrationViewModel variable held in mModel. Unlike the bindings built on
 * PlainViewDataBinding, it extends ViewDataBinding directly and forwards a local field count.
 * setModel is left to a concrete subclass, while getModel reads the shared field. The static
 * factories pass this layout id and the default component to the data binding library.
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
 * Base of the binding made for layout/fragment_registration: the views that have ids and the layout's variables.
 */
public abstract class FragmentRegistrationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnRegister;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout footerContainer;

    /**
     * gEnd and gStart are ConstraintLayout guidelines, invisible anchors that other views are
     * constrained to.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline gStart;

    @NonNull
    public final android.widget.FrameLayout itemsRoot;

    @NonNull
    public final android.widget.ImageView ivMmeId;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton legalButton;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView mandatoryDescription;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressBottom;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressGeneral;

    /**
     * Needs an adapter and a layout manager before it shows any rows, and this class sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerLegal;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout rootMeId;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvHeadline;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBStageIndicatorView viewStages;

    @Bindable
    protected com.ixtatia.mbappfamily.registration.RegistrationViewModel mModel;

    /**
     * localFieldCount is passed on to ViewDataBinding, and the view arguments come in the same
     * order as the fields they fill.
     */
    protected FragmentRegistrationBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnRegister
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout footerContainer
        , androidx.constraintlayout.widget.Guideline gEnd
        , androidx.constraintlayout.widget.Guideline gStart
        , android.widget.FrameLayout itemsRoot
        , android.widget.ImageView ivMmeId
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton legalButton
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView mandatoryDescription
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressBottom
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressGeneral
        , androidx.recyclerview.widget.RecyclerView recyclerLegal
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout rootMeId
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvHeadline
        , com.ixtatia.mbappfamily.views.MBStageIndicatorView viewStages
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnRegister = btnRegister;
        this.footerContainer = footerContainer;
        this.gEnd = gEnd;
        this.gStart = gStart;
        this.itemsRoot = itemsRoot;
        this.ivMmeId = ivMmeId;
        this.legalButton = legalButton;
        this.mandatoryDescription = mandatoryDescription;
        this.progressBottom = progressBottom;
        this.progressGeneral = progressGeneral;
        this.recyclerLegal = recyclerLegal;
        this.rootMeId = rootMeId;
        this.tvHeadline = tvHeadline;
        this.viewStages = viewStages;
    }

    /**
     * Abstract here. Because getModel only returns mModel, a subclass must store the argument
     * there for the two to agree.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.registration.RegistrationViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.registration.RegistrationViewModel getModel() {
        // Nullable, and null from construction, since nothing in this class assigns mModel.
        return mModel;
    }

    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent decides whether the root is added to root at once; with false, root can
        // still be given so its layout params are used.
        return androidx.databinding.ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the caller places the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistrationBinding bind(@NonNull View view) {
        // The view must come from fragment_registration, since the library looks up the binding by
        // that layout id.
        return (FragmentRegistrationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_registration);
    }
}
