/*
 * Gives a screen final references to the five id-bearing views of fragment_tan_verification:
 * confirm and resend buttons, the code input, an error text and a user text. The static inflate
 * and bind methods go through the data binding library, whose concrete subclass locates the views
 * and passes them to the protected constructor in this order.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_tan_verification: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentTanVerificationBinding extends PlainViewDataBinding {
    /**
     * btnConfirm and btnResend are both Button, so only the field name separates them.
     */
    @NonNull
    public final android.widget.Button btnConfirm;

    @NonNull
    public final android.widget.Button btnResend;

    /**
     * Typed as EditText, so the entered code is read through this field's getText().
     */
    @NonNull
    public final android.widget.EditText etTan;

    /**
     * tvTanError and tvTanUser are both TextView; text written to the wrong one still compiles.
     */
    @NonNull
    public final android.widget.TextView tvTanError;

    @NonNull
    public final android.widget.TextView tvTanUser;

    /**
     * Two Button and two TextView parameters share types, so a swapped pair compiles and binds the
     * wrong view; keep this order.
     */
    protected FragmentTanVerificationBinding(Object bindingComponent, View root, android.widget.Button btnConfirm, android.widget.Button btnResend, android.widget.EditText etTan, android.widget.TextView tvTanError, android.widget.TextView tvTanUser) {
        super(bindingComponent, root);
        this.btnConfirm = btnConfirm;
        this.btnResend = btnResend;
        this.etTan = etTan;
        this.tvTanError = tvTanError;
        this.tvTanUser = tvTanUser;
    }

    /**
     * With attachToParent false, root only supplies layout parameters and the caller attaches
     * getRoot().
     */
    @NonNull
    public static FragmentTanVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentTanVerificationBinding>inflateInternal(inflater, R.layout.fragment_tan_verification, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTanVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast requires a view inflated from fragment_tan_verification.
     */
    @NonNull
    public static FragmentTanVerificationBinding bind(@NonNull View view) {
        return (FragmentTanVerificationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tan_verification);
    }
}
