/*
 * Declares the binding type for the vehicle address fragment layout. It holds seven view
 * references and the bindable VehicleAddressViewModel, and offers static inflate and bind entry
 * points that all resolve to R.layout.fragment_address_vehicle. A concrete subclass fills the view
 * fields through the protected constructor and implements setViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel;

public abstract class FragmentAddressVehicleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeVehicleAddress;
    @NonNull
    public final TextView vehicleAddress;
    @NonNull
    public final ConstraintLayout vehicleAddressContainer;
    @NonNull
    public final MBLoadingSpinner vehicleAddressProgressBar;
    @NonNull
    public final TextView vehicleAddressUpdated;
    @NonNull
    public final ImageView vehicleIcon;
    @NonNull
    public final TextView vehicleLocationTitle;
    /**
     * Read through getViewModel; subclasses assign it in setViewModel.
     */
    @Bindable
    protected VehicleAddressViewModel mViewModel;

    /**
     * _localFieldCount tells the superclass how many observed values the subclass registers; the
     * views are stored as passed.
     */
    protected FragmentAddressVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeVehicleAddress, TextView vehicleAddress, ConstraintLayout vehicleAddressContainer,
        MBLoadingSpinner vehicleAddressProgressBar, TextView vehicleAddressUpdated, ImageView vehicleIcon,
        TextView vehicleLocationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeVehicleAddress = closeVehicleAddress;
        this.vehicleAddress = vehicleAddress;
        this.vehicleAddressContainer = vehicleAddressContainer;
        this.vehicleAddressProgressBar = vehicleAddressProgressBar;
        this.vehicleAddressUpdated = vehicleAddressUpdated;
        this.vehicleIcon = vehicleIcon;
        this.vehicleLocationTitle = vehicleLocationTitle;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable VehicleAddressViewModel viewModel);

    @Nullable
    public VehicleAddressViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAddressVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the parent and attach flag go unchanged to the
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddressVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddressVehicleBinding>inflateInternal(inflater, R.layout.fragment_address_vehicle, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddressVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is never attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddressVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false attach flag mean the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentAddressVehicleBinding>inflateInternal(inflater, R.layout.fragment_address_vehicle, null, false, component);
    }

    public static FragmentAddressVehicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddressVehicleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_address_vehicle.
        return (FragmentAddressVehicleBinding) bind(component, view, R.layout.fragment_address_vehicle);
    }
}
