/*
 * Holds one GeTui push message: optional task, message and payload ids plus the raw payload bytes.
 * It overrides hashCode and equals so that payloads compare by content rather than by array
 * reference.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.getui

import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * 个推消息体
 */
data class GeTuiMessage(
    var taskId: String? = null,
    var messageId: String? = null,
    var payloadId: String? = null,
    var payload: ByteArray = ByteArray(0)
) {

    /**
     * Folds each id and the payload through the shared hash helpers in a fixed order, keeping the
     * result consistent with equals.
     */
    override fun hashCode(): Int {
        var result = initHash()
        result = result.addHash0(taskId)
        result = result.addHash0(messageId)
        result = result.addHash0(payloadId)
        result = result.addHash(payload)
        return result
    }

    /**
     * Uses contentEquals for the payload, so two copies of the same bytes count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is GeTuiMessage
                && this.taskId == other.taskId
                && this.messageId == other.messageId
                && this.payloadId == other.payloadId
                && this.payload.contentEquals(other.payload)
    }


}
