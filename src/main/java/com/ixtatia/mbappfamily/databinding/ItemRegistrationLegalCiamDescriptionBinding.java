/*
 * Supplies the typed binding for the item_registration_legal_ciam_description layout and exposes
 * its tv_legal_description text view. Inflating or binding goes through the data binding library
 * with the default component and this layout id. The concrete subclass then finds the text view
 * and passes it to the protected constructor, which keeps it in a final field. The
 * item_registration_legal_description binding uses the same id, but each binding looks it up only
 * in its own layout.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_registration_legal_ciam_description: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemRegistrationLegalCiamDescriptionBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvLegalDescription;

    protected ItemRegistrationLegalCiamDescriptionBinding(Object bindingComponent, View root, android.widget.TextView tvLegalDescription) {
        super(bindingComponent, root);
        this.tvLegalDescription = tvLegalDescription;
    }

    @NonNull
    public static ItemRegistrationLegalCiamDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemRegistrationLegalCiamDescriptionBinding>inflateInternal(inflater, R.layout.item_registration_legal_ciam_description, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRegistrationLegalCiamDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegistrationLegalCiamDescriptionBinding bind(@NonNull View view) {
        return (ItemRegistrationLegalCiamDescriptionBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_registration_legal_ciam_description);
    }
}
