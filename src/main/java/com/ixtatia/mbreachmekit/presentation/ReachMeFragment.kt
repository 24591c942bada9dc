package com.ixtatia.mbreachmekit.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Base of the kit's fragments: the view model is created once in onCreate; each view is inflated
 * from [layoutRes], gets the model as the variable [modelId] and the view's lifecycle, and is handed
 * to [onBindingCreated].
 */
abstract class ReachMeFragment<VM : ViewModel> : Fragment() {

    protected abstract val layoutRes: Int

    protected abstract val modelId: Int

    protected lateinit var viewModel: VM

    protected abstract fun createViewModel(): VM

    protected open fun onBindingCreated(binding: ViewDataBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.setVariable(modelId, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        onBindingCreated(binding)
        return binding.root
    }
}
