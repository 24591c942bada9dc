/*
 * Gives a screen final references to the send button, the message input and the answer text view
 * of fragment_support_message. The static inflate and bind methods run through the data binding
 * library, which creates the concrete subclass that locates these views and passes them to the
 * protected constructor.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_support_message: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentSupportMessageBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnSupportSend;

    /**
     * Typed as EditText, so what the user typed is read through this field's getText().
     */
    @NonNull
    public final android.widget.EditText etSupportMessage;

    /**
     * The answer is a plain TextView, separate from the input, so the two texts can differ.
     */
    @NonNull
    public final android.widget.TextView tvSupportAnswer;

    /**
     * The three parameters differ in type, so a misordered call would not compile.
     */
    protected FragmentSupportMessageBinding(Object bindingComponent, View root, android.widget.Button btnSupportSend, android.widget.EditText etSupportMessage, android.widget.TextView tvSupportAnswer) {
        super(bindingComponent, root);
        this.btnSupportSend = btnSupportSend;
        this.etSupportMessage = etSupportMessage;
        this.tvSupportAnswer = tvSupportAnswer;
    }

    /**
     * With attachToParent false, root only supplies layout parameters; the caller adds getRoot()
     * itself.
     */
    @NonNull
    public static FragmentSupportMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentSupportMessageBinding>inflateInternal(inflater, R.layout.fragment_support_message, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupportMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast requires a view inflated from fragment_support_message.
     */
    @NonNull
    public static FragmentSupportMessageBinding bind(@NonNull View view) {
        return (FragmentSupportMessageBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_support_message);
    }
}
