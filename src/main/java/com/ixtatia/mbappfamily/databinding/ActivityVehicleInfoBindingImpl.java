/*
 * Builds the vehicle info binding by mapping the root and four views with ids into a five-slot
 * array, then casting slots 1 to 4 into the base constructor.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ActivityVehicleInfoBindingImpl extends ActivityVehicleInfoBinding {
    /**
     * View id to slot: button 1, license plate field 2, image 3, text 4; slot 0 stays for the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_save_license_plate, 1);
        sViewsWithIds.put(R.id.et_license_plate, 2);
        sViewsWithIds.put(R.id.iv_vehicle_info, 3);
        sViewsWithIds.put(R.id.tv_vehicle_info, 4);
    }

    public ActivityVehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityVehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view under that id has a different type.
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.EditText) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
