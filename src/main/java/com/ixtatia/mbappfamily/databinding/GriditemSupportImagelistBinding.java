/*
 * Typed handle for the support image-list grid item layout. It has no view fields, so it only adds
 * static inflate and bind factories for R.layout.griditem_support_imagelist.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/griditem_support_imagelist: its views with ids; the screen sets its model as the layout variable. */
public abstract class GriditemSupportImagelistBinding extends PlainViewDataBinding {
    /**
     * Takes only the component and the root, because the layout exposes no views with ids.
     */
    protected GriditemSupportImagelistBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static GriditemSupportImagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<GriditemSupportImagelistBinding>inflateInternal(inflater, R.layout.griditem_support_imagelist, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GriditemSupportImagelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts the binding found or created for the view. The view is expected to be the root of
     * griditem_support_imagelist.
     */
    @NonNull
    public static GriditemSupportImagelistBinding bind(@NonNull View view) {
        return (GriditemSupportImagelistBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.griditem_support_imagelist);
    }
}
