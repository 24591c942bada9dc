/*
 * After the base pass, each binding pass copies the model's title, description, button text and
 * enabled flag into views found by id under the root, and points the button's click at the model.
 * Nothing changes unless the layout variable is a DeleteIdentifierViewModel.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.edit.DeleteIdentifierViewModel;

/** Puts the texts of the model into the layout's views; the button asks the model to delete the identifier. */
public class FragmentDeleteIdentifierBindingImpl extends FragmentDeleteIdentifierBinding {

    public FragmentDeleteIdentifierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root alone, and no id table, since views are looked up at bind time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentDeleteIdentifierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // instanceof is false for null as well, so an unset or foreign variable leaves the views
        // as they were.
        if (!(getVariable() instanceof DeleteIdentifierViewModel)) return;
        DeleteIdentifierViewModel model = (DeleteIdentifierViewModel) getVariable();
        View root = getRoot();
        ((TextView) root.findViewById(R.id.tv_delete_title)).setText(model.getDeleteTitleText().getValue());
        ((TextView) root.findViewById(R.id.tv_delete_description)).setText(model.getDeleteDescriptionText().getValue());
        TextView button = root.findViewById(R.id.btn_delete_identifier);
        button.setText(model.getDeleteButtonText().getValue());
        // Only Boolean.TRUE enables the button; a null or false value disables it.
        button.setEnabled(Boolean.TRUE.equals(model.getDeleteButtonEnabled().getValue()));
        // Replaced on every pass; the lambda keeps the model read in this pass.
        button.setOnClickListener(view -> model.onDeleteClicked());
    }
}
