package com.ixtatia.mbuikit.components.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * Base of the fragments whose view is a data binding bound to one view model. The model is created
 * once (createViewModel) in onCreate; each new view is inflated from getLayoutRes, gets the model as
 * the variable getModelId and the view's lifecycle, and is handed to onBindingCreated.
 * <p>
 * Subclasses read the model and the binding through the fields viewModel and binding.
 */
public abstract class MBBaseViewModelFragment<Binding extends ViewDataBinding, Model extends ViewModel>
        extends Fragment {

    protected Model viewModel;

    protected Binding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        binding.setVariable(getModelId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        onBindingCreated(binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    protected abstract Model createViewModel();

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract int getModelId();

    protected void onBindingCreated(Binding binding) {
    }
}
