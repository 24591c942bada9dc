package com.ixtatia.mbreachmekit.cache

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.ixtatia.mbreachmekit.domain.model.Attachment
import java.io.File

/** Hands the inbox attachments the kit downloaded to the apps that show them. */
class AttachmentFileProvider : FileProvider() {
    companion object {
        /** Keeps the downloaded attachment in the app's cache and returns an intent that shows it. */
        fun viewIntent(context: Context, attachment: Attachment, content: ByteArray): Intent {
            val file = File(context.cacheDir, "inbox/${attachment.messageKey}").apply { mkdirs() }.resolve(File(attachment.title).name)
            file.writeBytes(content)
            val uri = getUriForFile(context, "${context.packageName}.mbreachmekit.fileprovider", file)
            return Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType(attachment.type)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        private fun mimeType(type: Attachment.Type) = when (type) {
            Attachment.Type.IMAGE -> "image/*"
            Attachment.Type.DOC -> "application/msword"
            Attachment.Type.PDF -> "application/pdf"
            Attachment.Type.UNKNOWN -> "*/*"
        }
    }
}
