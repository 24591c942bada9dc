package com.ixtatia.mycar.screen.leafpage.damagepictures.backgroundwork

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Class used as implementation when the damage pictures files, it's necessary to keep
 * the process running in the background until finished. This class is responsible for downloading,
 * extracting and decoding the damage pictures files.
 */
class DamagePicturesDownloadWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        const val DATA_QR_CODE_KEY = "qrCodeKey"
        const val DATA_URL_TO_DOWNLOAD = "urlToDownload"
        const val DATA_FILE_NAME = "fileName"
        const val DATA_FILE_SIZE = "fileSize"

        const val PROGRESS_DOWNLOAD = "progressDownload"
        const val PROGRESS_EXTRACT = "progressExtract"
        const val PROGRESS_DECODE = "progressDecode"

        const val FAILURE_DOWNLOAD = "failureDownload"
        const val FAILURE_DECODE = "failureDecode"
    }

    internal val damagePicturesHelper: DamagePicturesHelper by inject()

    override suspend fun doWork(): Result {
        val fileName = inputData.getString(DATA_FILE_NAME)
        val urlToDownload = inputData.getString(DATA_URL_TO_DOWNLOAD)
        val qrCodeKey = inputData.getString(DATA_QR_CODE_KEY)
        // Defaults to 0.0 when not supplied. It is passed to the helper as the total length for
        // progress.
        val fileSize = inputData.getDouble(DATA_FILE_SIZE, 0.00)

        return ifNotNull(fileName, urlToDownload, qrCodeKey) { fileName, urlToDownload, qrCodeKey ->
            try {
                runBlocking {
                    // Runs before the download, so the later steps start from a cleaned base
                    // directory.
                    damagePicturesHelper.cleanBaseDirectory()
                    val file = downloadFile(fileName, urlToDownload, fileSize)
                    extractFile(file)
                    // The file name also serves as the folder name of the extracted pictures.
                    decodeFiles(fileName, qrCodeKey)
                }
                Result.success()
            } catch (e: RuntimeException) {
                // The exception message is used as the output key, so observers see
                // FAILURE_DOWNLOAD or FAILURE_DECODE set to true. The fallback literal equals
                // FAILURE_DOWNLOAD.
                Result.failure(workDataOf((e.message ?: "failureDownload") to true))
            }
        } ?: Result.failure(workDataOf(FAILURE_DOWNLOAD to true))
    }

    /**
     * Method to download the pictures files from damage, sending progress update while downloading.
     *
     * @param fileName name which the file will be saved.
     * @param urlToDownload url to download the file.
     *
     * @throws [RuntimeException] if any exception is launched.
     * @return the [File] downloaded.
     */
    @Throws(RuntimeException::class)
    internal suspend fun downloadFile(
        fileName: String,
        urlToDownload: String,
        fileSize: Double
    ): File {
        var inputStream: InputStream? = null
        try {
            inputStream = damagePicturesHelper.getFileStream(urlToDownload)
            val file = damagePicturesHelper.downloadStreamIntoFile(
                fileName = fileName,
                inputStream = inputStream,
                fileSize = fileSize,
                onProgress = {
                    setProgress(workDataOf(PROGRESS_DOWNLOAD to it))
                }
            )
            MBLoggerKit.d("Success > downloadFile: $fileName")
            return file
        } catch (e: Exception) {
            MBLoggerKit.d("Exception > downloadFile: ${e.message}")
            // The original message is only logged. Callers receive just the failure key.
            throw RuntimeException(FAILURE_DOWNLOAD)
        } finally {
            // Closed whether the download succeeded or failed.
            inputStream?.close()
        }
    }

    /**
     * Method to extract the pictures from the downloaded file, sending progress update while extracting.
     * After the files are extracted, the original downloaded file will be deleted.
     *
     * @param file is the downloaded file.
     *
     * @throws [RuntimeException] if any exception is launched.
     */
    @Throws(RuntimeException::class)
    internal suspend fun extractFile(file: File) {
        try {
            damagePicturesHelper.extractFile(
                sourceFile = file,
                onProgress = {
                    setProgress(workDataOf(PROGRESS_EXTRACT to it))
                }
            )
            MBLoggerKit.d("Success > extractFile: ${file.name}")
        } catch (e: Exception) {
            MBLoggerKit.d("Exception > extractFile: ${e.message}")
            // An extraction failure is reported with the download failure key, not a separate one.
            throw RuntimeException(FAILURE_DOWNLOAD)
        } finally {
            // The downloaded archive is deleted whether extraction succeeded or not.
            file.delete()
        }
    }

    /**
     * Method to decode the extracted files, sending progress update while decoding.
     *
     * @param fileName is the name of the folder where the extracted pictures are located.
     * @param qrCodeKey the key to get the code to files decode.
     *
     * @throws [RuntimeException] if any exception is launched.
     */
    @Throws(RuntimeException::class)
    internal suspend fun decodeFiles(
        fileName: String,
        qrCodeKey: String
    ) {
        try {
            // The XML is parsed first because its picture list is passed to the decoding step.
            val xmlPictureList = damagePicturesHelper.parseXmlFile()
            damagePicturesHelper.decodeFiles(
                fileName = fileName,
                qrCodeKey = qrCodeKey,
                xmlPictures = xmlPictureList,
                onProgress = { setProgress(workDataOf(PROGRESS_DECODE to it)) }
            )
            MBLoggerKit.d("Success > decodeFiles: $fileName")
        } catch (e: Exception) {
            MBLoggerKit.d("Exception > decodeFiles: ${e.message}")
            throw RuntimeException(FAILURE_DECODE)
        }
    }
}
