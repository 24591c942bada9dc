/*
 * Typed handle for the add-vehicle garage item. It holds a single text view field and static
 * factories for R.layout.item_add_vehicle_garage.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_add_vehicle_garage: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemAddVehicleGarageBinding extends PlainViewDataBinding {
    /**
     * Set once from the constructor argument. The NonNull annotation tells callers they need no
     * null check.
     */
    @NonNull
    public final android.widget.TextView tvAddVehicle;

    /**
     * The concrete subclass supplies tvAddVehicle from its mapped view array.
     */
    protected ItemAddVehicleGarageBinding(Object bindingComponent, View root, android.widget.TextView tvAddVehicle) {
        super(bindingComponent, root);
        this.tvAddVehicle = tvAddVehicle;
    }

    @NonNull
    public static ItemAddVehicleGarageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemAddVehicleGarageBinding>inflateInternal(inflater, R.layout.item_add_vehicle_garage, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the caller adds the returned root itself.
     */
    @NonNull
    public static ItemAddVehicleGarageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that was already inflated from item_add_vehicle_garage.
     */
    @NonNull
    public static ItemAddVehicleGarageBinding bind(@NonNull View view) {
        return (ItemAddVehicleGarageBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_add_vehicle_garage);
    }
}
