/*
 * Implements a one-shot Future on a single-slot queue, where the first of complete,
 * completeExceptionally or cancel to offer an outcome wins and later offers return false. The
 * winning offer then runs or cancels an inner FutureTask, so get() blocks callers until that
 * happens.
 */
package com.ixtatia.mycar.shared.helper

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * A [Future] that can be completed once, with a value, an exception or a cancellation.
 */
class CompletableFutureCompat<V> : Future<V> {

    /**
     * Capacity 1 lets offer succeed only once, so the first outcome is final.
     */
    private val completion = LinkedBlockingQueue<Result<V>>(1)
    private val result = FutureTask {
        // This runs only after a successful offer, so the slot is filled. Reading value rethrows
        // an Error's exception, which FutureTask wraps in ExecutionException for get().
        val res = completion.peek()!!
        res.value
    }

    private sealed class Result<out V> {
        abstract val value: V

        class Ok<V>(override val value: V) : Result<V>()
        class Error(val e: Throwable) : Result<Nothing>() {
            override val value: Nothing
                get() = throw e
        }

        object Cancel : Result<Nothing>() {
            override val value: Nothing
                get() = throw CancellationException()
        }
    }

    fun completeExceptionally(ex: Throwable): Boolean {
        return completion.offer(Result.Error(ex)).also {
            if (it)
                result.run()
        }
    }

    fun complete(value: V): Boolean {
        return completion.offer(Result.Ok(value)).also {
            if (it)
                result.run()
        }
    }

    override fun isDone(): Boolean {
        return !completion.isEmpty()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): V {
        return result.get()
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): V {
        return result.get(timeout, unit)
    }

    override fun isCancelled(): Boolean {
        // Cancel is a singleton, so this holds only when cancellation won the slot.
        return completion.peek() == Result.Cancel
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completion.offer(Result.Cancel).also {
            if (it)
                result.cancel(mayInterruptIfRunning)
        }
    }
}
