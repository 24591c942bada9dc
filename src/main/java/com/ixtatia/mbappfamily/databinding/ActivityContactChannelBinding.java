/*
 * Binds layout/activity_contact_channel and exposes its save button and its list of contact
 * channels as fields. The static inflate and bind methods build the binding through the data
 * binding library's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_contact_channel: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityContactChannelBinding extends PlainViewDataBinding {
    /**
     * The Button with id btn_save_contact_channels, assigned once in the constructor.
     */
    @NonNull
    public final android.widget.Button btnSaveContactChannels;

    /**
     * The RecyclerView with id recycler_contact_channels, assigned once in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContactChannels;

    protected ActivityContactChannelBinding(Object bindingComponent, View root, android.widget.Button btnSaveContactChannels, androidx.recyclerview.widget.RecyclerView recyclerContactChannels) {
        super(bindingComponent, root);
        this.btnSaveContactChannels = btnSaveContactChannels;
        this.recyclerContactChannels = recyclerContactChannels;
    }

    @NonNull
    public static ActivityContactChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates the layout and attaches it to root only when attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityContactChannelBinding>inflateInternal(inflater, R.layout.activity_contact_channel, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContactChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactChannelBinding bind(@NonNull View view) {
        // The cast holds only if view is the root of an activity_contact_channel layout.
        return (ActivityContactChannelBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_contact_channel);
    }
}
