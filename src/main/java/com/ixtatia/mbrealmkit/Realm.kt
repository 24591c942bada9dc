package com.ixtatia.mbrealmkit

import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Property that returns the main coroutine dispatcher for Realm operations.
 */
internal val Realm.coroutineDispatcher: CoroutineDispatcher
    get() = Dispatchers.Main
