package com.ixtatia.mbappfamily.business.model

/** Whether the installed app version must, should or need not be updated. */
enum class ForceUpdateStatus {
    NONE,
    RECOMMENDED,
    FORCE
}

data class ForceUpdate(val status: ForceUpdateStatus, val minimumVersion: String?)

data class AppConfig(val forceUpdate: ForceUpdate)
