/*
 * Exposes the two buttons of the finance support layout as final typed fields, with static
 * factories that inflate or bind that layout through the data binding library. The library creates
 * the concrete subclass, which finds the buttons and passes them to the protected constructor.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_support_finance: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentSupportFinanceBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnFinanceCall;

    @NonNull
    public final android.widget.Button btnFinanceMessage;

    /**
     * Both parameters are Button, so passing them in swapped order still compiles and puts the
     * call button in the message field.
     */
    protected FragmentSupportFinanceBinding(Object bindingComponent, View root, android.widget.Button btnFinanceCall, android.widget.Button btnFinanceMessage) {
        super(bindingComponent, root);
        this.btnFinanceCall = btnFinanceCall;
        this.btnFinanceMessage = btnFinanceMessage;
    }

    /**
     * With attachToParent false, root only supplies layout parameters and the caller adds
     * getRoot() itself.
     */
    @NonNull
    public static FragmentSupportFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentSupportFinanceBinding>inflateInternal(inflater, R.layout.fragment_support_finance, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupportFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The library's result is cast to this type, so the view must come from
     * fragment_support_finance.
     */
    @NonNull
    public static FragmentSupportFinanceBinding bind(@NonNull View view) {
        return (FragmentSupportFinanceBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_support_finance);
    }
}
