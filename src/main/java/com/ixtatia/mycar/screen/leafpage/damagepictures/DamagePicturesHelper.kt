/*
 * Manages damage pictures on the device under a private "damagepictures" folder. An archive stream
 * is saved to a file and unpacked as a gzip-compressed tar beside itself, and an XML manifest then
 * gives each picture's name, IV and tag. Each listed picture is decrypted with AES-GCM, using a
 * hex key from a stored QR code, into a folder named after the archive, and its encrypted copy is
 * deleted. Calls are expected in the order downloadStreamIntoFile, extractFile, parseXmlFile, then
 * decodeFiles with getQrCode's value. arePicturesReady reports the result, cleanBaseDirectory
 * wipes it, and long steps report progress through suspend callbacks.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.content.Context
import android.net.ConnectivityManager
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.shared.extension.asPercent
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.utils.EncryptedRepository
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import org.apache.commons.compress.utils.CountingInputStream

class DamagePicturesHelper(private val context: Context,
                           private val xmlUtils: XmlUtils,
                           private val encryptedRepository: EncryptedRepository,
                           private val mHelper: MHelper) {
    /**
     * Every file this class reads or writes lives beneath this folder, and init creates it if it
     * is missing.
     */
    private val baseDirectory: File
    /**
     * A single cipher instance serves every decryption and is re-initialised with each picture's
     * IV in decryptBytes.
     */
    private val cipher = Cipher.getInstance("AES/GCM/NoPadding")

    init {
        baseDirectory = File(context.filesDir.path, PATH_DAMAGEPICTURES)
        makeDirectoryIfNeeded(baseDirectory)
    }

    /**
     * Only the last extension is dropped, so "pics.tar.gz" maps to baseDirectory/pics.tar.
     */
    fun getPicturesDirectory(archiveFileName: String): File =
        File(baseDirectory, File(archiveFileName).nameWithoutExtension)

    fun arePicturesReady(archiveFileName: String) =
        with(getPicturesDirectory(archiveFileName)) {
            // isDirectory is checked first because listFiles returns null for a path that is not a
            // directory.
            isDirectory && listFiles().isNotEmpty()
        }

    fun cleanBaseDirectory() {
        baseDirectory.listFiles().forEach {
            removeFileOrDirectory(it)
        }
    }

    /**
     * Children are removed before the folder itself, since File.delete fails on a non-empty
     * directory; delete results are not checked.
     */
    private fun removeFileOrDirectory(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles().forEach {
                removeFileOrDirectory(it)
            }
        }
        fileOrDirectory.delete()
    }

    /**
     * mkdir creates only the last level; a failure is logged, not thrown.
     */
    private fun makeDirectoryIfNeeded(directory: File) {
        if (!directory.exists()) {
            if (!directory.mkdir()) {
                MBLoggerKit.w("Unable to create directory ${directory.path}")
            }
        }
    }

    /**
     * The as? cast gives null when the service is unavailable, which counts as not connected.
     */
    fun isConnectedToNetwork() =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo != null

    /**
     * Any active metered network counts as mobile, whatever its transport.
     */
    fun isConnectedToMobileNetwork(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager != null && manager.activeNetworkInfo != null && manager.isActiveNetworkMetered
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun getFileStream(urlToDownload: String) = when {
        // Local archive from the assets instead of a download
        mHelper.umcr() -> context.assets.open("damagePicturesArchive.tar")
        else -> URL(urlToDownload).openStream()
    }

    /**
     * Each pair of hex digits becomes one byte regardless of case, so "0aFF" yields 10 and -1.
     */
    private fun hexStringToByteArray(hex: String) =
        hex.chunked(2).map { it.toUpperCase().toInt(16).toByte() }.toByteArray()

    /**
     * When mHelper.umcr() is true the value goes to mHelper and vin is ignored; otherwise it is
     * stored per VIN, and getQrCode and delQrCode follow the same switch.
     */
    fun setQrCode(vin: String, qrCode: String) {
        if (mHelper.umcr()) {
            mHelper.seqc(qrCode)
        } else {
            encryptedRepository.putString(PREFIX_DAMAGE_PICTURES_QRCODE, vin, qrCode)
        }
    }

    fun getQrCode(vin: String): String? {
        return if (mHelper.umcr()) {
            mHelper.geqc()
        } else {
            encryptedRepository.getString(PREFIX_DAMAGE_PICTURES_QRCODE, vin)
        }
    }

    fun delQrCode(vin: String) {
        if (mHelper.umcr()) {
            mHelper.deqc()
        } else {
            encryptedRepository.remove(PREFIX_DAMAGE_PICTURES_QRCODE, vin)
        }
    }

    /**
     * Copies the stream into baseDirectory/fileName, replacing any earlier file, and returns that
     * file; only the output stream is closed here.
     */
    suspend fun downloadStreamIntoFile(
        fileName: String,
        inputStream: InputStream,
        fileSize: Double,
        onProgress: suspend (Int) -> Unit
    ): File {
        val file = File(baseDirectory, fileName)
        val outputStream = FileOutputStream(file)
        try {
            val data = ByteArray(DEFAULT_BUFFER_SIZE)
            var total = 0L
            // fileSize is scaled by 1024*1024, so 2.5 gives 2,621,440 bytes as the denominator for
            // each progress value.
            val fileSizeInBytes = fileSize * 1024 * 1024

            var count = inputStream.read(data)
            while (count >= 0) {
                outputStream.write(data, 0, count)
                total += count
                count = inputStream.read(data)
                // Progress is reported after every chunk as the running byte total against the
                // expected size.
                onProgress((total to fileSizeInBytes).asPercent())
            }
        } finally {
            outputStream.close()
        }
        return file
    }

    /**
     * Unpacks a gzip-compressed tar into the folder holding sourceFile and reports progress once
     * per written entry.
     */
    suspend fun extractFile(
        sourceFile: File,
        onProgress: suspend (Int) -> Unit
    ) {
        val fileSizeInBytes = sourceFile.length()

        val data = ByteArray(DEFAULT_BUFFER_SIZE)

        // The counting stream sits below the gzip layer, so bytesRead counts compressed bytes and
        // matches sourceFile.length().
        val countingStream = CountingInputStream(BufferedInputStream(FileInputStream(sourceFile)))
        TarArchiveInputStream(GzipCompressorInputStream(countingStream)).use { tais ->
            while (true) {
                // A null or non-tar entry ends the loop.
                val entry = tais.nextEntry as? TarArchiveEntry ?: break
                val targetPath = "${sourceFile.parent}/${entry.name}"
                // Entries must not be written outside the archive's directory
                val targetDirectory = File(sourceFile.parent.toString()).canonicalPath + File.separator
                // An entry such as "../x" resolves outside the folder and is skipped without a
                // progress report; the trailing separator stops a sibling folder sharing the
                // prefix from passing.
                if (!File(targetPath).canonicalPath.startsWith(targetDirectory)) continue
                BufferedOutputStream(FileOutputStream(targetPath, false), DEFAULT_BUFFER_SIZE)
                    .use {
                        while (true) {
                            // Reads from tais stop at the end of the current entry, returning -1
                            // there.
                            val count = tais.read(data, 0, DEFAULT_BUFFER_SIZE)
                            if (count == -1) break
                            it.write(data, 0, count)
                        }
                    }
                onProgress((countingStream.bytesRead to fileSizeInBytes).asPercent())
            }
        }
    }

    /**
     * Returns null when no manifest exists; the manifest is deleted after parsing, so a second
     * call also returns null.
     */
    fun parseXmlFile(): List<XmlPicture>? {
        val file = File(baseDirectory, XML_FILE_NAME)
        if (!file.exists()) {
            return null
        }
        val document = xmlUtils.getDocument(file.inputStream())
        val pictureNodes = document.getElementsByTagName(XML_TAG_PICTURE)
        file.delete()
        return pictureNodes.map { pictureNode ->
            XmlPicture(
                name = xmlUtils.getNodeValue(pictureNode, XML_TAG_NAME),
                iv = xmlUtils.getNodeValue(pictureNode, XML_TAG_IV),
                tag = xmlUtils.getNodeValue(pictureNode, XML_TAG_TAG)
            )
        }
    }

    /**
     * Decrypts each listed picture into the archive's picture folder and deletes its encrypted
     * copy; a null list does nothing and reports no progress.
     */
    suspend fun decodeFiles(
        fileName: String,
        qrCodeKey: String,
        xmlPictures: List<XmlPicture>?,
        onProgress: suspend (Int) -> Unit
    ) {
        val qrCodeKeyBytes = hexStringToByteArray(qrCodeKey)
        val decodedDirectory = getPicturesDirectory(fileName)
        makeDirectoryIfNeeded(decodedDirectory)

        xmlPictures?.forEachIndexed { i, picture ->
            val encodedPicture = File(baseDirectory, picture.name)
            val decodedPicture = File(decodedDirectory, picture.name)
            // A name that resolves outside either folder is skipped but still counts toward
            // progress.
            if (isInsideDirectory(baseDirectory, encodedPicture) && isInsideDirectory(decodedDirectory, decodedPicture)) {
                decodePicture(encodedPicture, decodedPicture, qrCodeKeyBytes, picture)
                encodedPicture.delete()
            }
            // With 4 pictures the pairs (1, 4) through (4, 4) are reported, one per picture.
            onProgress(((i + 1) to xmlPictures.size).asPercent())
        }
    }

    /**
     * Appending the separator means "damagepictures2/a" does not count as inside "damagepictures".
     */
    private fun isInsideDirectory(directory: File, file: File) =
        file.canonicalPath.startsWith(directory.canonicalPath + File.separator)

    private fun decodePicture(encodedFile: File, decodedFile: File, qrCodeKeyBytes: ByteArray, xmlPicture: XmlPicture) {
        // A missing encrypted file is skipped silently.
        if (!encodedFile.exists()) {
            return
        }

        val encodedPictureBytes = encodedFile.readBytes()
        // The tag is appended because the GCM cipher expects ciphertext followed by tag in one
        // array.
        val payloadAndTag = encodedPictureBytes + hexStringToByteArray(xmlPicture.tag)
        val decodedPictureByteArray = decryptBytes(qrCodeKeyBytes, hexStringToByteArray(xmlPicture.iv), payloadAndTag)
        val stream = BufferedOutputStream(FileOutputStream(decodedFile))
        stream.write(decodedPictureByteArray)
        stream.flush()
        stream.close()
    }

    /**
     * doFinal checks a 128-bit tag and throws if key, IV, data or tag do not match; the key must
     * be 16, 24 or 32 bytes, that is 32, 48 or 64 hex digits.
     */
    private fun decryptBytes(qrCodeKeyBytes: ByteArray, ivBytes: ByteArray, cipherBytes: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(qrCodeKeyBytes, "AES")
        val spec = GCMParameterSpec(128, ivBytes)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, spec)
        return cipher.doFinal(cipherBytes)
    }

    companion object {
        private const val PATH_DAMAGEPICTURES = "damagepictures"
        private const val XML_FILE_NAME = "PDDData.xml"
        /**
         * Key prefix under which QR codes are stored per VIN in encryptedRepository.
         */
        private const val PREFIX_DAMAGE_PICTURES_QRCODE = "damage.pictures.qrcode"
        /**
         * Element and child names read from the manifest for each picture.
         */
        private const val XML_TAG_PICTURE = "Picture"
        private const val XML_TAG_NAME = "name"
        private const val XML_TAG_IV = "IV"
        private const val XML_TAG_TAG = "Tag"
    }
}
