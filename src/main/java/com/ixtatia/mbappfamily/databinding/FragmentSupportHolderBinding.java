/*
 * Holds the support layout's two FrameLayout containers and its title text view as final fields,
 * filled by the concrete subclass once the library has inflated or bound fragment_support_holder.
 * The static inflate and bind methods are the entry points. Other views can be placed inside the
 * containers, which this class only stores.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_support_holder: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentSupportHolderBinding extends PlainViewDataBinding {
    /**
     * supportMessageContainer and supportPhoneContainer share the FrameLayout type, so nothing in
     * the types tells them apart.
     */
    @NonNull
    public final android.widget.FrameLayout supportMessageContainer;

    @NonNull
    public final android.widget.FrameLayout supportPhoneContainer;

    @NonNull
    public final android.widget.TextView tvSupportTitle;

    /**
     * The two FrameLayout arguments come first, in message-then-phone order; swapping them still
     * compiles.
     */
    protected FragmentSupportHolderBinding(Object bindingComponent, View root, android.widget.FrameLayout supportMessageContainer, android.widget.FrameLayout supportPhoneContainer, android.widget.TextView tvSupportTitle) {
        super(bindingComponent, root);
        this.supportMessageContainer = supportMessageContainer;
        this.supportPhoneContainer = supportPhoneContainer;
        this.tvSupportTitle = tvSupportTitle;
    }

    /**
     * With attachToParent false, root only lends layout parameters and the caller attaches
     * getRoot() itself.
     */
    @NonNull
    public static FragmentSupportHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentSupportHolderBinding>inflateInternal(inflater, R.layout.fragment_support_holder, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupportHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts the library's result, so the view must have been inflated from
     * fragment_support_holder.
     */
    @NonNull
    public static FragmentSupportHolderBinding bind(@NonNull View view) {
        return (FragmentSupportHolderBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_support_holder);
    }
}
