/*
 * Runnable that, when run, queues navigation to the wallbox charging summary for its stored
 * summary id.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import com.ixtatia.mycar.screen.shared.command.Command

internal class OpenChargingSummaryRunnable(private val summaryId: String, private val viewModel: WallBoxViewModel) : Runnable {
    override fun run() {
        viewModel.commandQueue.send(Command.Navigation.LeafPage.WallBoxChargingSummary(summaryId))
    }
}
