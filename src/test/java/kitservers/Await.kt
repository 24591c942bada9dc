package kitservers

import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskState
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Waits for the task (idling the main looper, where some tasks settle) and returns its result; fails on its error. */
@Suppress("UNCHECKED_CAST")
fun <T, E> FutureTask<T, E>.await(): T = settle(TaskState.COMPLETED) as T

/** Waits for the task to fail and returns its error. */
@Suppress("UNCHECKED_CAST")
fun <T, E> FutureTask<T, E>.awaitError(): E = settle(TaskState.FAILED) as E

private fun <T, E> FutureTask<T, E>.settle(expected: TaskState): Any? {
    var outcome: Pair<TaskState, Any?>? = null
    onAlways { state, result, error -> outcome = state to (result ?: error) }
    val deadline = System.currentTimeMillis() + 10_000
    while (outcome == null && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
    }
    val (state, value) = outcome ?: throw AssertionError("task did not finish")
    if (state != expected) throw AssertionError("task ended $state: $value")
    return value
}
