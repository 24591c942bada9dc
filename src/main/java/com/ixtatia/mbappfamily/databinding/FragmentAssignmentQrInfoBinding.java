/*
 * Gives typed access to the fragment_assignment_qr_info layout and its three views with ids: a QR
 * assignment button, a legal button and an info text. The runtime-built subclass finds them once
 * and passes them in, so callers use the fields directly. The static factories inflate the layout
 * or bind a view already inflated from it.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_assignment_qr_info: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentAssignmentQrInfoBinding extends PlainViewDataBinding {
    /**
     * Final, set once by the constructor, and the same view for the binding's lifetime, like the
     * other two fields.
     */
    @NonNull
    public final android.widget.Button btnAssignQr;

    @NonNull
    public final android.widget.Button btnLegal;

    @NonNull
    public final android.widget.TextView tvQrInfo;

    /**
     * The subclass passes the views in this parameter order, matching the slots in its id table.
     */
    protected FragmentAssignmentQrInfoBinding(Object bindingComponent, View root, android.widget.Button btnAssignQr, android.widget.Button btnLegal, android.widget.TextView tvQrInfo) {
        super(bindingComponent, root);
        this.btnAssignQr = btnAssignQr;
        this.btnLegal = btnLegal;
        this.tvQrInfo = tvQrInfo;
    }

    @NonNull
    public static FragmentAssignmentQrInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Default component. With attachToParent false, root is used only for layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentAssignmentQrInfoBinding>inflateInternal(inflater, R.layout.fragment_assignment_qr_info, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAssignmentQrInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssignmentQrInfoBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; otherwise the cast does not hold.
        return (FragmentAssignmentQrInfoBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_assignment_qr_info);
    }
}
