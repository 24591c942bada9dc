package com.ixtatia.ris.enterprise.mymap.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Scope of the view models' and repositories' work: coroutines start on the main thread (the
 * requests they call suspend), and each launched job is cancelled on its own.
 */
interface ViewModelScope : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScopeContext

    /** The context the scope's coroutines start in (the main thread). */
    fun getViewModelScopeContext(): CoroutineContext = viewModelScopeContext

    /**
     * Runs [function] and tells its outcome: its value, its cancellation, or any other exception.
     */
    suspend fun <T> resultOf(scope: CoroutineScope = this, function: suspend () -> T): Result<T> =
        try {
            OnSuccess(function())
        } catch (exception: CancellationException) {
            OnCancelException(exception)
        } catch (exception: Exception) {
            OnError(exception)
        }

    companion object {
        val viewModelScopeContext: CoroutineContext
            get() = Dispatchers.Main
    }
}
