/*
 * Supplies the binding entry points for R.layout.activity_vehicle_synchronization: two inflate
 * overloads that build a new tree and a bind that wraps an existing root. Only the component and
 * root reach the base, and there are no view fields.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_vehicle_synchronization: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityVehicleSynchronizationBinding extends PlainViewDataBinding {
    protected ActivityVehicleSynchronizationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityVehicleSynchronizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default DataBindingComponent, which is null if none was set on DataBindingUtil.
        return androidx.databinding.ViewDataBinding.<ActivityVehicleSynchronizationBinding>inflateInternal(inflater, R.layout.activity_vehicle_synchronization, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehicleSynchronizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleSynchronizationBinding bind(@NonNull View view) {
        return (ActivityVehicleSynchronizationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vehicle_synchronization);
    }
}
