/*
 * Base binding for the garage layout. It keeps ten views that have ids as final fields, plus a
 * @Bindable model field. Unlike the PlainViewDataBinding ones, it extends ViewDataBinding directly
 * and takes a local field count. A subclass fills the views through the constructor and implements
 * setModel, while the static inflate and bind methods resolve this layout's resource id through
 * the data-binding library with the default component.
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
 * Base of the binding made for layout/fragment_garage: the views that have ids and the layout's variables.
 */
public abstract class FragmentGarageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so hiding it hides them all.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupVehicleActions;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressLoading;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerVehicles;

    @NonNull
    public final com.ixtatia.mbappfamily.views.GarageDeleteVehicleView viewDeleteVehicle;

    @NonNull
    public final com.ixtatia.mbappfamily.views.GarageItemIndicatorView viewIndicators;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout viewPairingInformation;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView viewPairingInformationAssignInstructionOverviewTitle;

    /**
     * Same type as viewPreferredDealerService; the two are told apart only by their layout ids.
     */
    @NonNull
    public final com.ixtatia.mbappfamily.views.GaragePreferredDealerView viewPreferredDealerSales;

    @NonNull
    public final com.ixtatia.mbappfamily.views.GaragePreferredDealerView viewPreferredDealerService;

    @NonNull
    public final com.ixtatia.mbappfamily.views.GarageVehicleInformationView viewVehicleInformation;

    @Bindable
    protected com.ixtatia.mbappfamily.vehicleselection.GarageViewModel mModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields by
     * it; the views follow in the same order as the fields.
     */
    protected FragmentGarageBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Group groupVehicleActions
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressLoading
        , androidx.recyclerview.widget.RecyclerView recyclerVehicles
        , com.ixtatia.mbappfamily.views.GarageDeleteVehicleView viewDeleteVehicle
        , com.ixtatia.mbappfamily.views.GarageItemIndicatorView viewIndicators
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout viewPairingInformation
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView viewPairingInformationAssignInstructionOverviewTitle
        , com.ixtatia.mbappfamily.views.GaragePreferredDealerView viewPreferredDealerSales
        , com.ixtatia.mbappfamily.views.GaragePreferredDealerView viewPreferredDealerService
        , com.ixtatia.mbappfamily.views.GarageVehicleInformationView viewVehicleInformation
        ) {
        super(bindingComponent, root, localFieldCount);
        this.groupVehicleActions = groupVehicleActions;
        this.progressLoading = progressLoading;
        this.recyclerVehicles = recyclerVehicles;
        this.viewDeleteVehicle = viewDeleteVehicle;
        this.viewIndicators = viewIndicators;
        this.viewPairingInformation = viewPairingInformation;
        this.viewPairingInformationAssignInstructionOverviewTitle = viewPairingInformationAssignInstructionOverviewTitle;
        this.viewPreferredDealerSales = viewPreferredDealerSales;
        this.viewPreferredDealerService = viewPreferredDealerService;
        this.viewVehicleInformation = viewVehicleInformation;
    }

    /**
     * Abstract: the implementing subclass decides how the new model is stored and when views are
     * rebound; the annotation allows null.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.vehicleselection.GarageViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.vehicleselection.GarageViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates fragment_garage through the library with the default component; attachToParent
        // true adds the root to the given parent.
        return androidx.databinding.ViewDataBinding.<FragmentGarageBinding>inflateInternal(inflater, R.layout.fragment_garage, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGarageBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_garage; the cast assumes the library
        // maps that layout to this type.
        return (FragmentGarageBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_garage);
    }
}
