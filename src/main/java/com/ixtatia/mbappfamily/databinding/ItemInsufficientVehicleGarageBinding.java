/*
 * Typed handle for the insufficient-vehicle garage item. It holds one text view and static
 * factories for R.layout.item_insufficient_vehicle_garage.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_insufficient_vehicle_garage: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemInsufficientVehicleGarageBinding extends PlainViewDataBinding {
    /**
     * Final and NonNull, stored once from the constructor argument.
     */
    @NonNull
    public final android.widget.TextView tvInsufficientVehicle;

    /**
     * The subclass passes in the view it mapped for this id. This field is the only view the
     * binding exposes.
     */
    protected ItemInsufficientVehicleGarageBinding(Object bindingComponent, View root, android.widget.TextView tvInsufficientVehicle) {
        super(bindingComponent, root);
        this.tvInsufficientVehicle = tvInsufficientVehicle;
    }

    /**
     * Inflates through the library and casts the result to this type. With a non-null root and
     * attachToParent set to true, the view is added to root.
     */
    @NonNull
    public static ItemInsufficientVehicleGarageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemInsufficientVehicleGarageBinding>inflateInternal(inflater, R.layout.item_insufficient_vehicle_garage, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInsufficientVehicleGarageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller places the root view itself.
        return inflate(inflater, null, false);
    }

    /**
     * For a view already inflated from this layout, which is expected to be its root.
     */
    @NonNull
    public static ItemInsufficientVehicleGarageBinding bind(@NonNull View view) {
        return (ItemInsufficientVehicleGarageBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_insufficient_vehicle_garage);
    }
}
