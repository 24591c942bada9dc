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
        const val URL = "https://uat.payments.example/";
    }
}
