/*
 * Gives a screen typed access to the vehicle image view and the license plate and model text views
 * of the item_vehicle_garage row, and obtains the binding by inflating that layout or from an
 * inflated view. ItemVehicleGarageBindingImpl passes the three views, found by id, into the
 * protected constructor. PlainViewDataBinding stores the screen's model and rebinds it.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_vehicle_garage: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemVehicleGarageBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivVehicle;

    @NonNull
    public final android.widget.TextView tvVehicleLicensePlate;

    @NonNull
    public final android.widget.TextView tvVehicleModel;

    protected ItemVehicleGarageBinding(Object bindingComponent, View root, android.widget.ImageView ivVehicle, android.widget.TextView tvVehicleLicensePlate, android.widget.TextView tvVehicleModel) {
        super(bindingComponent, root);
        this.ivVehicle = ivVehicle;
        this.tvVehicleLicensePlate = tvVehicleLicensePlate;
        this.tvVehicleModel = tvVehicleModel;
    }

    @NonNull
    public static ItemVehicleGarageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemVehicleGarageBinding>inflateInternal(inflater, R.layout.item_vehicle_garage, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVehicleGarageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVehicleGarageBinding bind(@NonNull View view) {
        // Unlike inflate, this creates no views; it looks up the children of an existing root.
        return (ItemVehicleGarageBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_vehicle_garage);
    }
}
