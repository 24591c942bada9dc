package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;

/**
 * Base of this module's bindings whose layouts have no binding expressions: the screen reads its
 * views through the binding's fields and sets its view model or item as the layout variable. A
 * variable that is {@link ViewBinder} fills the views itself, again whenever it (being Observable)
 * reports a change.
 */
public abstract class PlainViewDataBinding extends androidx.databinding.ViewDataBinding {

    /** A layout variable that puts its values into the layout's views. */
    public interface ViewBinder {
        void bindViews(View root);
    }

    @Nullable
    private Object variable;

    private final androidx.databinding.Observable.OnPropertyChangedCallback rebind =
            new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    invalidateAll();
                }
            };

    private boolean pending = true;

    protected PlainViewDataBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** The view model or item that the screen set. */
    @Nullable
    public Object getVariable() {
        return variable;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (variableId == BR.model || variableId == BR.viewModel || variableId == BR.item) {
            if (variable instanceof androidx.databinding.Observable) {
                ((androidx.databinding.Observable) variable).removeOnPropertyChangedCallback(rebind);
            }
            variable = value;
            if (value instanceof androidx.databinding.Observable) {
                ((androidx.databinding.Observable) value).addOnPropertyChangedCallback(rebind);
            }
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pending = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pending = false;
        }
        if (variable instanceof ViewBinder) {
            ((ViewBinder) variable).bindViews(getRoot());
        }
    }
}
