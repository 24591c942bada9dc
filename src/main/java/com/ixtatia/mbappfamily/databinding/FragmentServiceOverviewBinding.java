/*
 * Typed access to fragment_service_overview: ten final view fields filled once in the constructor
 * and a ServiceOverviewViewModel in mModel. It extends ViewDataBinding directly and forwards a
 * local field count. setModel is left to a concrete subclass, and getModel reads the field. The
 * static factories give this layout id and the default component to the data binding library.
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
 * Base of the binding made for layout/fragment_service_overview: the views that have ids and the layout's variables.
 */
public abstract class FragmentServiceOverviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnActivateAll;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnReady;

    /**
     * containerActions, containerBottomActions and itemsContainer share one layout type, so code
     * must choose the right field by name.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerActions;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerBottomActions;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView description;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout itemsContainer;

    /**
     * This class sets no adapter, so rows appear only after one is attached.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerServices;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView title;

    /**
     * Background view from the UI kit. The binding only holds the reference and sets nothing on
     * it.
     */
    @NonNull
    public final com.ixtatia.mbuikit.image.background.MBBrandBackgroundView vehicleBackground;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView vehicleModel;

    @Bindable
    protected com.ixtatia.mbappfamily.serviceactivation.ServiceOverviewViewModel mModel;

    /**
     * The view arguments follow the field order, and localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected FragmentServiceOverviewBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnActivateAll
        , com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnReady
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerActions
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerBottomActions
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView description
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout itemsContainer
        , androidx.recyclerview.widget.RecyclerView recyclerServices
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView title
        , com.ixtatia.mbuikit.image.background.MBBrandBackgroundView vehicleBackground
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView vehicleModel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnActivateAll = btnActivateAll;
        this.btnReady = btnReady;
        this.containerActions = containerActions;
        this.containerBottomActions = containerBottomActions;
        this.description = description;
        this.itemsContainer = itemsContainer;
        this.recyclerServices = recyclerServices;
        this.title = title;
        this.vehicleBackground = vehicleBackground;
        this.vehicleModel = vehicleModel;
    }

    /**
     * Abstract here. Since getModel just returns mModel, the subclass must store the argument in
     * that field.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.serviceactivation.ServiceOverviewViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.serviceactivation.ServiceOverviewViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentServiceOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent false, root may still be given so its layout params are used.
        return androidx.databinding.ViewDataBinding.<FragmentServiceOverviewBinding>inflateInternal(inflater, R.layout.fragment_service_overview, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the caller adds the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceOverviewBinding bind(@NonNull View view) {
        // Valid only for a view inflated from fragment_service_overview, the layout id the library
        // checks.
        return (FragmentServiceOverviewBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_service_overview);
    }
}
