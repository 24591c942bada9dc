package com.ixtatia.mycar.screen.leafpage.shared.view

import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

/**
 * A base fragment containing common logic for fragment shown using launchScopedAction
 */
abstract class BaseScopedDialogFragment<T, VM : BaseRcpDialogViewModel<T, *, *>> :
    BaseRcpDialogFragment<T, VM>() {

    /**
     * Empty settings observer, as the view model lives in a manually managed koin scope.
     */
    override val settingObserver = LiveEventObserver<T> { }

    /**
     * Inline function to create view model
     */
    inline fun <reified VM> createScopedViewModel(): VM = getKoin().getOrCreateScope(
        scopeId,
        named(scopeName)
    ).get()

    /**
     * Sub scoped pages hide the status line again on every resume.
     */
    override fun onResume() {
        super.onResume()
        // set the visibility
        if (isSubScopedLeafPage) {
            toggleStatusLineView(false)
        }
    }

    /**
     * Delete scope
     */
    private fun destroyScope() {
        // Deleting the scope drops its instances, so a later createScopedViewModel builds a fresh
        // view model.
        getKoin().deleteScope(scopeId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sub scoped pages leave the scope alive, so its view model outlives this fragment.
        if (!isSubScopedLeafPage) {
            destroyScope()
        }
    }

    /**
     * Unique ID for current scope
     */
    abstract val scopeId: String

    /**
     * Name of the scope
     */
    abstract val scopeName: String

    /**
     * Leafpage in Sub directory
     */
    abstract val isSubScopedLeafPage: Boolean
}
