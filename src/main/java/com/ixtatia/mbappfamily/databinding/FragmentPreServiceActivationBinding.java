/*
 * Base binding for the pre-service-activation layout. It keeps twenty-two views that have ids as
 * final fields, plus a @Bindable model field, and extends ViewDataBinding directly with a local
 * field count. A subclass passes the views in constructor order and implements setModel, while
 * getModel reads the field back. The static inflate and bind methods resolve this layout's
 * resource id through the data-binding library with the default component.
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
 * Base of the binding made for layout/fragment_pre_service_activation: the views that have ids and the layout's variables.
 */
public abstract class FragmentPreServiceActivationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Same button type as btnLater; the two differ only by layout id.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnActivateIndividually;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnLater;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnSelectAllServices;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout descriptionContainer;

    @NonNull
    public final android.view.View dividerVehicleInfo;

    /**
     * A TextInputLayout wraps the actual text field. Read or set the plate text through
     * getEditText(), which returns null if the layout holds no child field.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout editLicensePlate;

    @NonNull
    public final android.widget.ImageView ivIconLegalInfo;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadingServices;

    /**
     * pairingInfo, serviceActivationTitle and vehicleModel share this text type; only the layout
     * id tells them apart.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView pairingInfo;

    /**
     * rootHelp, serviceContainer and vehicleInfo are all MBElevatedConstraintLayout, so a cast
     * cannot catch an id swapped among them.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout rootHelp;

    @NonNull
    public final android.widget.LinearLayout rootLegalInfo;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView serviceActivationInfo;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView serviceActivationTitle;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout serviceContainer;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvLegalInfo;

    @NonNull
    public final com.ixtatia.mbuikit.image.background.MBBrandBackgroundView vehicleBackground;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView vehicleFinContent;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView vehicleFinTitle;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout vehicleInfo;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView vehicleModel;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBStageIndicatorView viewStages;

    @Bindable
    protected com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationViewModel mModel;

    /**
     * localFieldCount sizes ViewDataBinding's table of observed local fields. The twenty-two views
     * must come in exactly this order: several share a type, so a misordered call still compiles.
     */
    protected FragmentPreServiceActivationBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnActivateIndividually
        , com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnLater
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnSelectAllServices
        , androidx.constraintlayout.widget.ConstraintLayout descriptionContainer
        , android.view.View dividerVehicleInfo
        , com.google.android.material.textfield.TextInputLayout editLicensePlate
        , android.widget.ImageView ivIconLegalInfo
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadingServices
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView pairingInfo
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout rootHelp
        , android.widget.LinearLayout rootLegalInfo
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView serviceActivationInfo
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView serviceActivationTitle
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout serviceContainer
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvLegalInfo
        , com.ixtatia.mbuikit.image.background.MBBrandBackgroundView vehicleBackground
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView vehicleFinContent
        , com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView vehicleFinTitle
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout vehicleInfo
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView vehicleModel
        , com.ixtatia.mbappfamily.views.MBStageIndicatorView viewStages
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnActivateIndividually = btnActivateIndividually;
        this.btnLater = btnLater;
        this.btnLegal = btnLegal;
        this.btnSelectAllServices = btnSelectAllServices;
        this.descriptionContainer = descriptionContainer;
        this.dividerVehicleInfo = dividerVehicleInfo;
        this.editLicensePlate = editLicensePlate;
        this.ivIconLegalInfo = ivIconLegalInfo;
        this.loadingServices = loadingServices;
        this.pairingInfo = pairingInfo;
        this.rootHelp = rootHelp;
        this.rootLegalInfo = rootLegalInfo;
        this.serviceActivationInfo = serviceActivationInfo;
        this.serviceActivationTitle = serviceActivationTitle;
        this.serviceContainer = serviceContainer;
        this.tvLegalInfo = tvLegalInfo;
        this.vehicleBackground = vehicleBackground;
        this.vehicleFinContent = vehicleFinContent;
        this.vehicleFinTitle = vehicleFinTitle;
        this.vehicleInfo = vehicleInfo;
        this.vehicleModel = vehicleModel;
        this.viewStages = viewStages;
    }

    /**
     * Abstract: the implementing subclass decides how the model is stored and when views rebind;
     * null is allowed.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentPreServiceActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent true adds the inflated root to the given parent; the default component
        // supplies any binding adapters that need one.
        return androidx.databinding.ViewDataBinding.<FragmentPreServiceActivationBinding>inflateInternal(inflater, R.layout.fragment_pre_service_activation, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPreServiceActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreServiceActivationBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_pre_service_activation; the cast
        // assumes the library maps that layout to this type.
        return (FragmentPreServiceActivationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pre_service_activation);
    }
}
