/*
 * Entry point for fragment_qr_code_reader that exposes the QRCodeReaderView with id qr_reader. The
 * concrete subclass finds that view and passes it to the protected constructor, while the static
 * factories defer to the data binding library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_qr_code_reader: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentQrCodeReaderBinding extends PlainViewDataBinding {
    /**
     * Reader view from the layout; it is final, so it is fixed once the binding is built.
     */
    @NonNull
    public final com.dlazaro66.qrcodereaderview.QRCodeReaderView qrReader;

    protected FragmentQrCodeReaderBinding(Object bindingComponent, View root, com.dlazaro66.qrcodereaderview.QRCodeReaderView qrReader) {
        super(bindingComponent, root);
        this.qrReader = qrReader;
    }

    @NonNull
    public static FragmentQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentQrCodeReaderBinding>inflateInternal(inflater, R.layout.fragment_qr_code_reader, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrCodeReaderBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_qr_code_reader, matched by its layout id.
        return (FragmentQrCodeReaderBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_qr_code_reader);
    }
}
