/*
 * Gives a screen typed access to the stage header text view and obtains the binding by inflating
 * item_stage_header or from a view already inflated from it. ItemStageHeaderBindingImpl passes the
 * view it found by id into the protected constructor. Setting the layout variable, and any
 * rebinding that triggers, happen in PlainViewDataBinding.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_stage_header: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemStageHeaderBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvStageHeader;

    protected ItemStageHeaderBinding(Object bindingComponent, View root, android.widget.TextView tvStageHeader) {
        super(bindingComponent, root);
        this.tvStageHeader = tvStageHeader;
    }

    @NonNull
    public static ItemStageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemStageHeaderBinding>inflateInternal(inflater, R.layout.item_stage_header, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStageHeaderBinding bind(@NonNull View view) {
        // The cast holds only if the library produces a binding of this type for this layout id.
        return (ItemStageHeaderBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_stage_header);
    }
}
