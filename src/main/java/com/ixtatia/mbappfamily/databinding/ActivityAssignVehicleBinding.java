/*
 * Binds layout/activity_assign_vehicle. The layout exposes no views with ids, so only the static
 * inflate and bind methods are offered, each using the data binding library's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_assign_vehicle: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityAssignVehicleBinding extends PlainViewDataBinding {
    protected ActivityAssignVehicleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityAssignVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates the layout and attaches it to root only if attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityAssignVehicleBinding>inflateInternal(inflater, R.layout.activity_assign_vehicle, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssignVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view and does not attach, so placing the root view is left to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssignVehicleBinding bind(@NonNull View view) {
        // The view passed in must be the root of an activity_assign_vehicle layout for the cast to
        // hold.
        return (ActivityAssignVehicleBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_assign_vehicle);
    }
}
