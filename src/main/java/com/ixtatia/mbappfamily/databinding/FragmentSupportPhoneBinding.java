/*
 * Exposes the phone support layout's call button and phone number text view as final fields.
 * Static inflate and bind methods pass fragment_support_phone to the data binding library, whose
 * concrete subclass locates both views and hands them to the protected constructor.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_support_phone: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentSupportPhoneBinding extends PlainViewDataBinding {
    /**
     * A plain Button, kept apart from the text view that shows the number.
     */
    @NonNull
    public final android.widget.Button btnSupportCall;

    @NonNull
    public final android.widget.TextView tvSupportPhone;

    /**
     * Button and TextView differ in type, so a swapped call would not compile.
     */
    protected FragmentSupportPhoneBinding(Object bindingComponent, View root, android.widget.Button btnSupportCall, android.widget.TextView tvSupportPhone) {
        super(bindingComponent, root);
        this.btnSupportCall = btnSupportCall;
        this.tvSupportPhone = tvSupportPhone;
    }

    /**
     * With attachToParent false, root only supplies layout parameters; the caller adds getRoot()
     * itself.
     */
    @NonNull
    public static FragmentSupportPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentSupportPhoneBinding>inflateInternal(inflater, R.layout.fragment_support_phone, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupportPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts the library's result, so the view must come from fragment_support_phone.
     */
    @NonNull
    public static FragmentSupportPhoneBinding bind(@NonNull View view) {
        return (FragmentSupportPhoneBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_support_phone);
    }
}
