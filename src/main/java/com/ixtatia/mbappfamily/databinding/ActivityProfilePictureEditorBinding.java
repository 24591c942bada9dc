/*
 * Exposes the save button and the picture ImageView of the activity_profile_picture_editor layout
 * as final fields set once by the constructor. Instances come from inflate, which creates the
 * views, or from bind, which wraps a view tree already inflated from this layout. Both use the
 * library's default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_profile_picture_editor: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityProfilePictureEditorBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnSavePicture;

    @NonNull
    public final android.widget.ImageView ivProfilePicture;

    protected ActivityProfilePictureEditorBinding(Object bindingComponent, View root, android.widget.Button btnSavePicture, android.widget.ImageView ivProfilePicture) {
        super(bindingComponent, root);
        this.btnSavePicture = btnSavePicture;
        this.ivProfilePicture = ivProfilePicture;
    }

    @NonNull
    public static ActivityProfilePictureEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // When root is given and attachToParent is false, root only supplies layout params, and
        // attaching the view is left to the caller.
        return androidx.databinding.ViewDataBinding.<ActivityProfilePictureEditorBinding>inflateInternal(inflater, R.layout.activity_profile_picture_editor, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfilePictureEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfilePictureEditorBinding bind(@NonNull View view) {
        // The layout id is how the library picks which binding to create for the view.
        return (ActivityProfilePictureEditorBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_profile_picture_editor);
    }
}
