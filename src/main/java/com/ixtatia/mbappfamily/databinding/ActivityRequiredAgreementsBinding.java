/*
 * Binds the activity_required_agreements layout and declares no view fields, so all access goes
 * through the root view. An instance comes from inflate, which creates the tree, or from bind,
 * which attaches to a tree already inflated from this layout. Both use the default binding
 * component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_required_agreements: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityRequiredAgreementsBinding extends PlainViewDataBinding {
    protected ActivityRequiredAgreementsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityRequiredAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityRequiredAgreementsBinding>inflateInternal(inflater, R.layout.activity_required_agreements, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequiredAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequiredAgreementsBinding bind(@NonNull View view) {
        // Use on a view tree inflated from activity_required_agreements; the layout id lets the
        // library pick the matching binding.
        return (ActivityRequiredAgreementsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_required_agreements);
    }
}
