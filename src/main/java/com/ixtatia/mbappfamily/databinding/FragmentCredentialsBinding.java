/*
 * Gives typed access to the fragment_credentials layout and its four views with ids: a user name
 * field and legal, next and register buttons. The runtime subclass resolves these once and passes
 * them to the constructor. The static factories inflate the layout or bind a view already inflated
 * from it, and both return that subclass.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_credentials: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentCredentialsBinding extends PlainViewDataBinding {
    /**
     * Final and set once; this field and the three below are the same views for the binding's
     * lifetime.
     */
    @NonNull
    public final android.widget.Button btnLegal;

    @NonNull
    public final android.widget.Button btnNext;

    @NonNull
    public final android.widget.Button btnRegister;

    /**
     * A plain EditText held only as a reference. Reading or checking its text is left to the
     * caller.
     */
    @NonNull
    public final android.widget.EditText etUserName;

    /**
     * Views arrive in this parameter order from the subclass's id-to-slot mapping.
     */
    protected FragmentCredentialsBinding(Object bindingComponent, View root, android.widget.Button btnLegal, android.widget.Button btnNext, android.widget.Button btnRegister, android.widget.EditText etUserName) {
        super(bindingComponent, root);
        this.btnLegal = btnLegal;
        this.btnNext = btnNext;
        this.btnRegister = btnRegister;
        this.etUserName = etUserName;
    }

    @NonNull
    public static FragmentCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Default component. With attachToParent false, root is used only for layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentCredentialsBinding>inflateInternal(inflater, R.layout.fragment_credentials, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCredentialsBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from fragment_credentials.
        return (FragmentCredentialsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_credentials);
    }
}
