package com.ixtatia.payment.berthapaysdk.fueling.threeds

interface ThreeDSExecutor {

    /**
     * Reports the 3DS outcome through completion instead of a return value.
     */
    suspend fun execute(
        transactionId: String,
        completion: (result: ThreeDSResult) -> Unit
    )

    companion object {
        /**
         * Where the payment back end of 3-D Secure is: set by the app or a test; else the system
         * property "payment.threeds.url"; else port 8080 of this machine.
         */
        var URL: String = System.getProperty("payment.threeds.url") ?: "http://localhost:8080/"
    }
}
