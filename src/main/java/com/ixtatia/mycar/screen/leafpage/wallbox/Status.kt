package com.ixtatia.mycar.screen.leafpage.wallbox

/**
 *Enum class to specify the charging status
 *@property status returns the wall box current status
 */
enum class Status(val status: Int) {
    FREE(1), CHARGING(3), UPGRADING(5), FAULT(255);
    companion object {
        /**
         * Any value not listed, such as 0 or 2, maps to FAULT rather than failing.
         */
        fun from(value: Int): Status {
            values().forEach {
                if (it.status == value) {
                    return it
                }
            }
            return FAULT
        }
    }
}
