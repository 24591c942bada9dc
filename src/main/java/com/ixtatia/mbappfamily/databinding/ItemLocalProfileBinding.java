/*
 * Abstract binding for layout item_local_profile without any view fields; callers get
 * ItemLocalProfileBindingImpl either by inflating the layout or by binding a view already inflated
 * from it, in both cases with the app-wide default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_local_profile: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemLocalProfileBinding extends PlainViewDataBinding {
    protected ItemLocalProfileBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemLocalProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates to ViewDataBinding.inflateInternal, which inflates the layout and builds the
        // matching binding in one step.
        return androidx.databinding.ViewDataBinding.<ItemLocalProfileBinding>inflateInternal(inflater, R.layout.item_local_profile, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLocalProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalProfileBinding bind(@NonNull View view) {
        // The cast relies on the view's layout being item_local_profile.
        return (ItemLocalProfileBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_local_profile);
    }
}
