package com.ixtatia.mbuikit.components.activities;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * Base of the activities whose layout is a data binding bound to one view model: onCreate creates
 * the model (createViewModel), inflates getLayoutRes, sets the model as the variable getModelId and
 * hands the binding to onBindingCreated.
 * <p>
 * Subclasses read the model and the binding through the fields viewModel and binding. The
 * accessors getViewModel and getBinding are package-private, for the activities of this package, so
 * that a subclass's own getViewModel() call still reaches Koin's extension.
 */
public abstract class MBBaseViewModelActivity<Binding extends ViewDataBinding, Model extends ViewModel>
        extends AppCompatActivity {

    protected Model viewModel;

    protected Binding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        binding = DataBindingUtil.setContentView(this, getLayoutRes());
        binding.setVariable(getModelId(), viewModel);
        binding.setLifecycleOwner(provideLifecycleOwner());
        onBindingCreated(binding);
    }

    protected abstract Model createViewModel();

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract int getModelId();

    protected void onBindingCreated(Binding binding) {
    }

    protected LifecycleOwner provideLifecycleOwner() {
        return this;
    }

    Model getViewModel() {
        return viewModel;
    }

    Binding getBinding() {
        return binding;
    }
}
