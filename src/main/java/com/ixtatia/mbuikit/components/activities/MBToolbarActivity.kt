/*
 * Hosts a subclass's content layout inside a fixed layout that has a custom toolbar on top.
 * onBindingCreated sets up the toolbar from the outer binding, then inflates the content layout
 * into its container as a second binding of type Binding, bound to the same view model. The start
 * button type decides which toolbar button shows, what a click on it does, and whether the screen
 * slides up on open and down on finish. The toolbar is read from the outer binding, so anything
 * that touches it needs that binding to exist, including setting startButtonType.
 */
package com.ixtatia.mbuikit.components.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.BR
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.databinding.ActivityMbToolbarBinding
import com.ixtatia.mbuikit.widgets.toolbar.MBToolbar

/**
 * This is an abstract parent class of all activity classes which containe a toolbar on top.
 */
abstract class MBToolbarActivity<Binding : ViewDataBinding, Model : ViewModel> :
    MBBaseViewModelActivity<ActivityMbToolbarBinding, Model>() {

    enum class ButtonType {
        NONE, CLOSE, BACK
    }

    lateinit var contentBinding: Binding

    /**
     * Holds a type set at runtime. Null means none was set, so the getter falls back to
     * buttonType.
     */
    private var _startButtonType: ButtonType? = null

    @Deprecated("Implement getInitialStartButtonType() instead")
    protected open val buttonType: ButtonType = getInitialStartButtonType()

    /**
     * Setting this updates the toolbar buttons at once. Reading it gives the last value set, or
     * else buttonType, which defaults to getInitialStartButtonType().
     */
    protected var startButtonType: ButtonType
        get() = _startButtonType ?: buttonType
        set(value) {
            _startButtonType = value
            setStartToolbarButton(value)
        }

    protected open fun getInitialStartButtonType(): ButtonType {
        return ButtonType.NONE
    }

    private val toolbar: MBToolbar
        get() {
            return getBinding().toolbar
        }

    @Deprecated("Use onStartButtonClicked instead", ReplaceWith("onStartButtonClicked"))
    open fun onToolbarButtonClicked() {
        onStartButtonClicked()
    }

    open fun onStartButtonClicked() {
        // CLOSE finishes the activity, BACK goes through onBackPressed so any back handling there
        // still applies, and NONE does nothing.
        when (startButtonType) {
            ButtonType.CLOSE -> {
                finish()
            }
            ButtonType.BACK -> {
                // handle normal back press
                onBackPressed()
            }
            else -> {
                // no action
            }
        }
    }

    final override fun getLayoutRes(): Int {
        return R.layout.activity_mb_toolbar
    }

    final override fun getModelId(): Int {
        return BR.model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CLOSE screens open by sliding up while the screen below stays in place.
        if (startButtonType == ButtonType.CLOSE) {
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }

    override fun onPause() {
        super.onPause()
        // The slide-down exit runs only when the pause comes from finishing, matching the slide-up
        // entry of CLOSE screens.
        if (isFinishing && startButtonType == ButtonType.CLOSE) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down)
        }
    }

    final override fun onBindingCreated(binding: ActivityMbToolbarBinding) {
        super.onBindingCreated(binding)
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        // remove the label from actionbar - we do it via DataBinding
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // disable internal back button - the custom toolbar contains the back button
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // The toolbar is set up before the content is inflated, so onContentBindingCreated runs
        // with the toolbar already configured.
        bindToolbar(toolbar)
        val contentContainer = binding.contentContainer
        createContentBinding(contentContainer)
    }

    protected fun adjustToolbarTitle(title: String) {
        toolbar.setToolbarTitle(title)
    }

    @Deprecated("Use startButtonType instead")
    protected fun adjustButtonType(type: ButtonType) {
        startButtonType = type
    }

    private fun setStartToolbarButton(buttonType: ButtonType) {
        // At most one of the two buttons shows: BACK enables only the back button, CLOSE only the
        // close button, and NONE hides both.
        toolbar.setHasBackButton(buttonType == ButtonType.BACK)
        toolbar.setHasCloseButton(buttonType == ButtonType.CLOSE)
    }

    protected fun getCurrentStartButtonType(): ButtonType {
        return startButtonType
    }

    private fun bindToolbar(toolbar: MBToolbar) {
        // Applies the same flags as setStartToolbarButton, using the current type, because the
        // setter may never have been called.
        toolbar.setHasBackButton(startButtonType == ButtonType.BACK)
        toolbar.setHasCloseButton(startButtonType == ButtonType.CLOSE)
        toolbar.setToolbarTitle(getToolbarTitle())
        toolbar.setButtonListener(object : MBToolbar.OnButtonClickedListener {
            override fun onButtonClicked() {
                this@MBToolbarActivity.onStartButtonClicked()
            }
        })
    }

    abstract fun getContentLayoutRes(): Int
    abstract fun getContentModelId(): Int
    protected abstract fun getToolbarTitle(): String

    /**
     * This hook runs after the content binding has its view model and lifecycle owner set. It is
     * empty by default.
     */
    open fun onContentBindingCreated(binding: Binding) {

    }

    private fun createContentBinding(container: ViewGroup) {
        val binding: Binding =
            DataBindingUtil.inflate(layoutInflater, getContentLayoutRes(), container, true)
        contentBinding = binding
        binding.setVariable(getContentModelId(), getViewModel())
        // The lifecycle owner lets the content layout's bindings observe LiveData from the view
        // model.
        binding.lifecycleOwner = provideLifecycleOwner()
        onContentBindingCreated(binding)
    }
}
