package com.ixtatia.mycar.screen.leafpage.wallbox

/**
 *data class to check the fault condition existence
 *@property code returns the reason for fault
 *@property message returns the message details for fault codition
 *@property originalCode returns the original code
 */
data class FaultInfo(
    val code: String?,
    val message: String?,
    val originalCode: String?
)
