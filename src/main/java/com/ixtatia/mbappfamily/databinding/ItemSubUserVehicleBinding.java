/*
 * Gives a screen typed access to the user image view and the name and temporary text views of the
 * item_sub_user_vehicle row, and obtains the binding by inflating that layout or from an inflated
 * view. ItemSubUserVehicleBindingImpl sets all three final fields through the protected
 * constructor, so they are ready right after inflate. The layout variable goes through
 * PlainViewDataBinding.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_sub_user_vehicle: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemSubUserVehicleBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivUser;

    @NonNull
    public final android.widget.TextView tvUserName;

    @NonNull
    public final android.widget.TextView tvUserTemporary;

    /**
     * The parameter order must match the Impl's call, which passes slots 1, 2 and 3 in this order.
     */
    protected ItemSubUserVehicleBinding(Object bindingComponent, View root, android.widget.ImageView ivUser, android.widget.TextView tvUserName, android.widget.TextView tvUserTemporary) {
        super(bindingComponent, root);
        this.ivUser = ivUser;
        this.tvUserName = tvUserName;
        this.tvUserTemporary = tvUserTemporary;
    }

    @NonNull
    public static ItemSubUserVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemSubUserVehicleBinding>inflateInternal(inflater, R.layout.item_sub_user_vehicle, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubUserVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubUserVehicleBinding bind(@NonNull View view) {
        return (ItemSubUserVehicleBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_sub_user_vehicle);
    }
}
