/*
 * Typed handle for the vehicle-detected layout, with its two buttons and one text view. It also
 * has static inflate and bind factories tied to R.layout.fragment_vehicle_detected.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_vehicle_detected: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentVehicleDetectedBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.Button btnContinue;

    @NonNull
    public final android.widget.TextView tvVehicleDetected;

    /**
     * Takes the three views in the order btnCancel, btnContinue, tvVehicleDetected. The two Button
     * parameters share a type, so swapping them still compiles but wires each field to the other
     * button.
     */
    protected FragmentVehicleDetectedBinding(Object bindingComponent, View root, android.widget.Button btnCancel, android.widget.Button btnContinue, android.widget.TextView tvVehicleDetected) {
        super(bindingComponent, root);
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.tvVehicleDetected = tvVehicleDetected;
    }

    @NonNull
    public static FragmentVehicleDetectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentVehicleDetectedBinding>inflateInternal(inflater, R.layout.fragment_vehicle_detected, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Short form with a null parent and attachToParent false. The caller adds the returned root
     * view to a container itself.
     */
    @NonNull
    public static FragmentVehicleDetectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleDetectedBinding bind(@NonNull View view) {
        return (FragmentVehicleDetectedBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vehicle_detected);
    }
}
