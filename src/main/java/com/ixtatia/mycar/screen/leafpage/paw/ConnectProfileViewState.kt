/*
 * The result of one connect attempt: whether it succeeded, whether a retry may be offered, and the
 * optional profile picture bytes.
 */
package com.ixtatia.mycar.screen.leafpage.paw

data class ConnectProfileViewState(
    val isSuccess: Boolean,
    val connectProfileTriggerAvailable: Boolean,
    val profilePicture: ByteArray?
) : ProfileAssignmentViewState()
