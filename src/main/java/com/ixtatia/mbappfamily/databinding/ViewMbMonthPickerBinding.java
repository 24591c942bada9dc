/*
 * Wraps the view_mb_month_picker layout without fields for its children, and obtains the binding
 * by inflating the layout or from an inflated view. Its only state is the layout variable held by
 * PlainViewDataBinding, whose ViewBinder, if the variable is one, fills the views from the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/view_mb_month_picker: its views with ids; the screen sets its model as the layout variable. */
public abstract class ViewMbMonthPickerBinding extends PlainViewDataBinding {
    /**
     * Takes only the root, because the binding collects no child views.
     */
    protected ViewMbMonthPickerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ViewMbMonthPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ViewMbMonthPickerBinding>inflateInternal(inflater, R.layout.view_mb_month_picker, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMbMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMbMonthPickerBinding bind(@NonNull View view) {
        return (ViewMbMonthPickerBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.view_mb_month_picker);
    }
}
