/*
 * Abstract binding for layout item_pending_vehicle_garage that keeps its one TextView with an id
 * in a public field; the subclass supplies that view, and the static inflate and bind methods
 * return the subclass using the default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_pending_vehicle_garage: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemPendingVehicleGarageBinding extends PlainViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found by id; final afterwards.
     */
    @NonNull
    public final android.widget.TextView tvPendingVehicle;

    protected ItemPendingVehicleGarageBinding(Object bindingComponent, View root, android.widget.TextView tvPendingVehicle) {
        super(bindingComponent, root);
        this.tvPendingVehicle = tvPendingVehicle;
    }

    @NonNull
    public static ItemPendingVehicleGarageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemPendingVehicleGarageBinding>inflateInternal(inflater, R.layout.item_pending_vehicle_garage, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPendingVehicleGarageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the view is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPendingVehicleGarageBinding bind(@NonNull View view) {
        return (ItemPendingVehicleGarageBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_pending_vehicle_garage);
    }
}
