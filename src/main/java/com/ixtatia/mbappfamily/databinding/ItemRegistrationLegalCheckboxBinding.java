/*
 * Provides the typed binding for the item_registration_legal_checkbox layout, whose only exposed
 * view is the cb_legal checkbox. The factories inflate the layout or wrap an existing view through
 * the data binding library with its default component. The concrete subclass finds the checkbox
 * and passes it up through the protected constructor, which stores it in the final field.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_registration_legal_checkbox: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemRegistrationLegalCheckboxBinding extends PlainViewDataBinding {
    /**
     * Set once in the constructor; it refers to the view the subclass located by the cb_legal id.
     */
    @NonNull
    public final android.widget.CheckBox cbLegal;

    protected ItemRegistrationLegalCheckboxBinding(Object bindingComponent, View root, android.widget.CheckBox cbLegal) {
        super(bindingComponent, root);
        this.cbLegal = cbLegal;
    }

    @NonNull
    public static ItemRegistrationLegalCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemRegistrationLegalCheckboxBinding>inflateInternal(inflater, R.layout.item_registration_legal_checkbox, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRegistrationLegalCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegistrationLegalCheckboxBinding bind(@NonNull View view) {
        return (ItemRegistrationLegalCheckboxBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_registration_legal_checkbox);
    }
}
