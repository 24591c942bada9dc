/*
 * Binds the activity_qr_code_reader layout without exposing any view as a field, so callers reach
 * its content through the root view alone. An instance comes from inflate, which builds the view
 * tree, or from bind, which wraps a tree already inflated from this layout. Both go through the
 * default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_qr_code_reader: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityQrCodeReaderBinding extends PlainViewDataBinding {
    protected ActivityQrCodeReaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityQrCodeReaderBinding>inflateInternal(inflater, R.layout.activity_qr_code_reader, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and false, so the root view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrCodeReaderBinding bind(@NonNull View view) {
        return (ActivityQrCodeReaderBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_qr_code_reader);
    }
}
