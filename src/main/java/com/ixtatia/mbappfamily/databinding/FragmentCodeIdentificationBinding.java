/*
 * Gives typed access to the fragment_code_identification layout and its five views with ids: a VIN
 * text field, a progress bar, an error text and two buttons. The runtime subclass finds them once
 * and passes them to the constructor, so callers read fields instead of searching the view tree.
 * The static factories inflate the layout or bind an existing view of it.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_code_identification: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentCodeIdentificationBinding extends PlainViewDataBinding {
    /**
     * Final and assigned once; this field and the four below keep the same view for the binding's
     * lifetime.
     */
    @NonNull
    public final android.widget.Button btnGenerateCode;

    @NonNull
    public final android.widget.Button btnLater;

    /**
     * A plain EditText. The binding holds only the reference, so any text handling is left to the
     * caller.
     */
    @NonNull
    public final android.widget.EditText etVin;

    @NonNull
    public final android.widget.ProgressBar progressVin;

    @NonNull
    public final android.widget.TextView tvVinError;

    /**
     * The subclass passes views in this parameter order, matching slots 1 to 5 of its id table.
     */
    protected FragmentCodeIdentificationBinding(Object bindingComponent, View root, android.widget.Button btnGenerateCode, android.widget.Button btnLater, android.widget.EditText etVin, android.widget.ProgressBar progressVin, android.widget.TextView tvVinError) {
        super(bindingComponent, root);
        this.btnGenerateCode = btnGenerateCode;
        this.btnLater = btnLater;
        this.etVin = etVin;
        this.progressVin = progressVin;
        this.tvVinError = tvVinError;
    }

    @NonNull
    public static FragmentCodeIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Default component. With attachToParent false, root supplies only layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentCodeIdentificationBinding>inflateInternal(inflater, R.layout.fragment_code_identification, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCodeIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCodeIdentificationBinding bind(@NonNull View view) {
        // The view must have been inflated from this layout, or the cast fails.
        return (FragmentCodeIdentificationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_code_identification);
    }
}
