/*
 * Gives typed access to the vehicle info screen's four views with ids: a save button, a license
 * plate EditText, an ImageView and a TextView. The inflate overloads create the tree and bind
 * wraps an existing one. Either way, a subclass constructor picks the four views out of the mapped
 * slots and passes them in, so each final field is set once.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_vehicle_info: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityVehicleInfoBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnSaveLicensePlate;

    @NonNull
    public final android.widget.EditText etLicensePlate;

    @NonNull
    public final android.widget.ImageView ivVehicleInfo;

    @NonNull
    public final android.widget.TextView tvVehicleInfo;

    /**
     * ActivityVehicleInfoBindingImpl fills these from slots 1 to 4 in this order. Button and
     * EditText are both TextViews, so swapping either with tvVehicleInfo could pass the casts and
     * store the wrong view.
     */
    protected ActivityVehicleInfoBinding(Object bindingComponent, View root, android.widget.Button btnSaveLicensePlate, android.widget.EditText etLicensePlate, android.widget.ImageView ivVehicleInfo, android.widget.TextView tvVehicleInfo) {
        super(bindingComponent, root);
        this.btnSaveLicensePlate = btnSaveLicensePlate;
        this.etLicensePlate = etLicensePlate;
        this.ivVehicleInfo = ivVehicleInfo;
        this.tvVehicleInfo = tvVehicleInfo;
    }

    @NonNull
    public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityVehicleInfoBinding>inflateInternal(inflater, R.layout.activity_vehicle_info, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleInfoBinding bind(@NonNull View view) {
        return (ActivityVehicleInfoBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vehicle_info);
    }
}
