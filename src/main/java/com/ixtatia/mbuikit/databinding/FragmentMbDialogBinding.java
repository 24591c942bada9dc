/*
 * Declares the dialog fragment layout's view fields, its MBGenericDialogViewModel slot and the
 * static factories. The three LinearLayouts get no values from the model in the implementing
 * subclass and are only exposed as fields here, while the title and message views are set from the
 * model there. Overloads without a component pass DataBindingUtil's default component to the ones
 * with one, which inflate or bind R.layout.fragment_mb_dialog.
 */
package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixtatia.mbuikit.R;

/**
 * Holds the views of fragment_mb_dialog: title, message, the containers above and below the message and the button row.
 */
public abstract class FragmentMbDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llAboveMessage;

    @NonNull
    public final android.widget.LinearLayout llBelowMessage;

    @NonNull
    public final android.widget.LinearLayout llButtons;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvMessage;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView tvTitle;

    @Bindable
    protected com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel mModel;

    /**
     * The five views arrive already found in the layout and are assigned once; localFieldCount
     * sizes the base class's table of observed fields.
     */
    protected FragmentMbDialogBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llAboveMessage
        , android.widget.LinearLayout llBelowMessage
        , android.widget.LinearLayout llButtons
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvMessage
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView tvTitle
        ) {
            super(bindingComponent, root, localFieldCount);
        this.llAboveMessage = llAboveMessage;
        this.llBelowMessage = llBelowMessage;
        this.llButtons = llButtons;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel Model);

    @Nullable
    public com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel getModel() {
        return mModel;
    }

    /**
     * With attachToParent false, root only lends layout parameters and the caller attaches the
     * view.
     */
    @NonNull
    public static FragmentMbDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMbDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentMbDialogBinding)androidx.databinding.ViewDataBinding.<FragmentMbDialogBinding>inflateInternal(inflater, R.layout.fragment_mb_dialog, root, attachToParent, bindingComponent);
    }
    /**
     * No parent: the root gets no layout parameters from a container here.
     */
    @NonNull
    public static FragmentMbDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMbDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMbDialogBinding)androidx.databinding.ViewDataBinding.<FragmentMbDialogBinding>inflateInternal(inflater, R.layout.fragment_mb_dialog, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_mb_dialog; the layout id selects the binding class
     * to build.
     */
    @NonNull
    public static FragmentMbDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMbDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMbDialogBinding)bind(bindingComponent, view, R.layout.fragment_mb_dialog);
    }
}
