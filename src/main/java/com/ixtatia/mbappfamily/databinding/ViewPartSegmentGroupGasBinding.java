/*
 * Wraps the view_part_segment_group_gas layout without fields for its children, and obtains the
 * binding by inflating the layout or from a view inflated from it. PlainViewDataBinding keeps the
 * screen's view model or item and rebinds when an Observable variable reports a change.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/view_part_segment_group_gas: its views with ids; the screen sets its model as the layout variable. */
public abstract class ViewPartSegmentGroupGasBinding extends PlainViewDataBinding {
    protected ViewPartSegmentGroupGasBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ViewPartSegmentGroupGasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ViewPartSegmentGroupGasBinding>inflateInternal(inflater, R.layout.view_part_segment_group_gas, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPartSegmentGroupGasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPartSegmentGroupGasBinding bind(@NonNull View view) {
        // Passes the default component, the same one that both inflate methods use.
        return (ViewPartSegmentGroupGasBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.view_part_segment_group_gas);
    }
}
