/*
 * Moves reads and writes of the stored legal popup flag onto the IO dispatcher, passing each call
 * straight to the local data source, so suspending callers on the main thread are not blocked.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.data.local.RemoteKeyDeactivationLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteKeyDeactivationRepository(
    private val localDataSource: RemoteKeyDeactivationLocalDataSource,
) {
    suspend fun shouldShowLegalPopup(): Boolean = withContext(Dispatchers.IO) { localDataSource.shouldShowLegalPopup() }

    suspend fun setShowLegalPopup(shouldNotShow: Boolean) = withContext(Dispatchers.IO) { localDataSource.setShowLegalPopup(shouldNotShow) }
}
