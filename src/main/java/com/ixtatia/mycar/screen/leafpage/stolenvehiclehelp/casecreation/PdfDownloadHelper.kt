package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

/**
 * The Pdf Download Helper
 *
 * @constructor the constructor
 * @property context the context
 */
class PdfDownloadHelper(
    val context: Context,
) {
    /**
     * Constants
     *
     * @constructor the constructor
     */
    companion object {
        const val BYTE_BUFFER = 4096
        const val POLICE_PDF = "Report.pdf"
    }

    /**
     * Download pdf file
     *
     * @param responseBody the response body
     * @param finOrVin the fin or vin
     * @return the file
     */
    suspend fun downloadPdfFile(
        responseBody: ResponseBody,
        finOrVin: String,
    ): File? =
        withContext(Dispatchers.IO) {
            // If the external cache directory is unavailable, createFile gives null and the body
            // is never read, so the caller gets null.
            createFile()?.let { file -> copyStreamToFile(responseBody, file, finOrVin) }
        }

    /**
     * Get saved file if available
     *
     * @return the file
     */
    suspend fun getSavedFileIfAvailable(): File? =
        createFile()?.let {
            // A zero-length file counts as absent, so a file that was created but never written is
            // not returned.
            if (it.length() != 0L) it else null
        }

    /**
     * Copy stream to file
     *
     * @param responseBody the response body
     * @param outputFile the outputFile
     * @param finOrVin the finOrVin (not used)
     * @return the file, or null if copying fails
     */
    suspend fun copyStreamToFile(
        responseBody: ResponseBody,
        outputFile: File,
        finOrVin: String,
    ): File? =
        withContext(Dispatchers.IO) {
            try {
                // use closes both streams even when reading or writing throws.
                responseBody.byteStream().use { inputStream ->
                    FileOutputStream(outputFile).use { outputStream ->
                        val data = ByteArray(BYTE_BUFFER)
                        var count = inputStream.read(data)
                        // read returns -1 at end of stream. Only count bytes are written, so 5000
                        // bytes arrive as 4096 and then 904.
                        while (count >= 0) {
                            outputStream.write(data, 0, count)
                            count = inputStream.read(data)
                        }
                        outputStream.flush()
                    }
                }
                outputFile
            } catch (e: Exception) {
                // FileOutputStream truncates the file before writing, so the partly written file is
                // removed and nothing remains at the same path to return.
                outputFile.delete()
                getSavedFileIfAvailable()
            }
        }

    /**
     * Create file
     *
     * @return the file
     */
    suspend fun createFile(): File? =
        withContext(Dispatchers.Main) {
            val postfix = POLICE_PDF
            // externalCacheDir is null when shared storage is not available. The file is then not
            // created.
            val path = context.externalCacheDir?.path
            // Every download goes to the same fixed name, so each call overwrites the previous
            // report.
            path?.let { File("$path/${postfix}") }
        }
}
