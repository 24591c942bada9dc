package com.ixtatia.mbappfamily.profile.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent
import java.io.File

/** Uploads the user's new profile picture. */
interface ProfileImageUploadInteractor {

    interface Callback {
        fun onImageUploaded(bitmap: Bitmap)
        fun onNetworkError()
    }

    fun isLoading(): Boolean

    fun uploadProfileImage(profileImage: Bitmap, callback: Callback)
}

/** Keeps the picture being edited in the cache directory. */
interface ProfileImageCacheInteractor {
    fun store(bitmap: Bitmap): File
    fun load(): Bitmap?
}

class ProfileImageCacheInteractorImpl(private val cacheDir: File) : ProfileImageCacheInteractor {

    private val file: File
        get() = File(cacheDir, FILE_NAME)

    override fun store(bitmap: Bitmap): File {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return file
    }

    override fun load(): Bitmap? = file.takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }

    private companion object {
        const val FILE_NAME = "profile_picture_edit.jpg"
        const val QUALITY = 90
    }
}

/** Shows the picture the user chose and uploads it as the profile picture. */
class ProfilePictureEditorViewModel(
    val uri: Uri?,
    private val cacheInteractor: ProfileImageCacheInteractor,
    private val uploadInteractor: ProfileImageUploadInteractor
) : ViewModel(), PlainViewDataBinding.ViewBinder {

    val bitmap = MutableLiveData<Bitmap?>(cacheInteractor.load())
    val progressVisible = MutableLiveData(false)

    internal val uploadedEvent = MutableLiveEvent<Bitmap>()
    internal val errorEvent = MutableLiveUnitEvent()

    fun onImageChosen(image: Bitmap) {
        cacheInteractor.store(image)
        bitmap.value = image
    }

    fun onSaveClicked() {
        val image = bitmap.value ?: return
        if (uploadInteractor.isLoading()) return
        progressVisible.value = true
        uploadInteractor.uploadProfileImage(image, object : ProfileImageUploadInteractor.Callback {
            override fun onImageUploaded(bitmap: Bitmap) {
                progressVisible.postValue(false)
                uploadedEvent.sendEvent(bitmap)
            }

            override fun onNetworkError() {
                progressVisible.postValue(false)
                errorEvent.sendEvent()
            }
        })
    }

    override fun bindViews(root: View) {
        bitmap.value?.let { root.findViewById<ImageView>(R.id.iv_profile_picture).setImageBitmap(it) }
        root.findViewById<View>(R.id.btn_save_picture).setOnClickListener { onSaveClicked() }
    }
}
