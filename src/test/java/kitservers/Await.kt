package kitservers

import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskState
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Waits for the task (idling the main looper, where some tasks settle) and returns its result; fails on its error. */
fun <T, E> FutureTask<T, E>.await(): T {
    var outcome: Pair<TaskState, Any?>? = null
    onAlways { state, result, error -> outcome = state to (result ?: error) }
    val deadline = System.currentTimeMillis() + 10_000
    while (outcome == null && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
    }
    val (state, value) = outcome ?: throw AssertionError("task did not finish")
    if (state != TaskState.COMPLETED) throw AssertionError("task failed: $value")
    @Suppress("UNCHECKED_CAST")
    return value as T
}
