/*
 * Gives typed access to the five views with ids in the activity_profile_dynamic_edit layout: the
 * send and confirm buttons, the identifier and code fields, and the identifier title. Callers get
 * an instance from inflate or bind, which both go through the data binding library with its
 * default component. The constructor assigns each view field once, and the fields are final after
 * that.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_profile_dynamic_edit: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityProfileDynamicEditBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnConfirmCode;

    @NonNull
    public final android.widget.Button btnSendCode;

    @NonNull
    public final android.widget.EditText etCode;

    @NonNull
    public final android.widget.EditText etIdentifier;

    @NonNull
    public final android.widget.TextView tvIdentifierTitle;

    protected ActivityProfileDynamicEditBinding(Object bindingComponent, View root, android.widget.Button btnConfirmCode, android.widget.Button btnSendCode, android.widget.EditText etCode, android.widget.EditText etIdentifier, android.widget.TextView tvIdentifierTitle) {
        super(bindingComponent, root);
        this.btnConfirmCode = btnConfirmCode;
        this.btnSendCode = btnSendCode;
        this.etCode = etCode;
        this.etIdentifier = etIdentifier;
        this.tvIdentifierTitle = tvIdentifierTitle;
    }

    @NonNull
    public static ActivityProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With a null root, attachToParent has no effect and the inflated root gets no layout
        // params from a parent.
        return androidx.databinding.ViewDataBinding.<ActivityProfileDynamicEditBinding>inflateInternal(inflater, R.layout.activity_profile_dynamic_edit, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not attached anywhere, so the caller must add it to a parent
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileDynamicEditBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout; the layout id tells the library
        // which binding to build, and the result is cast to this type.
        return (ActivityProfileDynamicEditBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_profile_dynamic_edit);
    }
}
