package com.ixtatia.mblegal.common

/**
 * A legal document that the user reads and accepts. [filePath] is where its content is stored on
 * the device, if it has content.
 */
interface UserAgreement {
    val documentId: String
    val documentVersion: String?
    val locale: String
    val displayName: String?
    val filePath: String?
    val contentType: UserAgreementContentType
}

enum class UserAgreementContentType {
    HTML,
    PDF
}
