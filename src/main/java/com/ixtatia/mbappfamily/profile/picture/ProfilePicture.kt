/*
 * Lets the user review a chosen picture and upload it as the profile picture. The activity decodes
 * the picture from its content URI and passes it to the view model, which writes it to one JPEG in
 * the cache directory and shows it. Saving hands the bitmap to the upload interactor. Its callback
 * hides the progress and sends either the uploaded event, which closes the activity with
 * RESULT_OK, or the error event, which shows a toast.
 */
package com.ixtatia.mbappfamily.profile.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityProfilePictureEditorBinding
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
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

    /**
     * A fixed name, so each store overwrites the last picture and load only sees the newest.
     */
    private val file: File
        get() = File(cacheDir, FILE_NAME)

    override fun store(bitmap: Bitmap): File {
        // Compressed as JPEG at quality 90; use closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return file
    }

    /**
     * Null when nothing has been stored yet or when decodeFile cannot read the file.
     */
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

    /**
     * Starts from the cached picture, so a picture can show before the activity has decoded the
     * URI.
     */
    val bitmap = MutableLiveData<Bitmap?>(cacheInteractor.load())
    val progressVisible = MutableLiveData(false)

    internal val uploadedEvent = MutableLiveEvent<Bitmap>()
    internal val errorEvent = MutableLiveUnitEvent()

    fun onImageChosen(image: Bitmap) {
        // Cached before it is shown, so a later view model that starts from the cache finds this
        // picture.
        cacheInteractor.store(image)
        bitmap.value = image
    }

    fun onSaveClicked() {
        // Nothing is uploaded without a picture, and a second tap during an upload is ignored.
        val image = bitmap.value ?: return
        if (uploadInteractor.isLoading()) return
        progressVisible.value = true
        uploadInteractor.uploadProfileImage(image, object : ProfileImageUploadInteractor.Callback {
            override fun onImageUploaded(bitmap: Bitmap) {
                // postValue can be called from any thread, so it does not matter which thread the
                // interactor calls back on.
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
        // Shows the picture only if one is loaded when the views are bound.
        bitmap.value?.let { root.findViewById<ImageView>(R.id.iv_profile_picture).setImageBitmap(it) }
        root.findViewById<View>(R.id.btn_save_picture).setOnClickListener { onSaveClicked() }
    }
}

/** Shows the picture the user chose ([EXTRA_PICTURE]) and closes once it is the profile picture. */
class ProfilePictureEditorActivity : MBBaseViewModelActivity<ActivityProfilePictureEditorBinding, ProfilePictureEditorViewModel>() {

    override fun createViewModel(): ProfilePictureEditorViewModel = ViewModelProvider(
        this, ProfileImageEditorViewModelFactory(intent.getParcelableExtra(EXTRA_PICTURE), cacheDir)
    ).get(ProfilePictureEditorViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.activity_profile_picture_editor

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: ActivityProfilePictureEditorBinding) {
        super.onBindingCreated(binding)
        // Decodes the picked URI each time the binding is created; if there is no URI, the stream
        // can't be opened or decoding fails, the picture stays as it was.
        viewModel.uri?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }?.let {
            viewModel.onImageChosen(it)
            // Rebinds the whole layout so the new picture shows.
            binding.invalidateAll()
        }
        viewModel.uploadedEvent.observe(this, LiveEventObserver {
            setResult(Activity.RESULT_OK)
            finish()
        })
        viewModel.errorEvent.observe(this, LiveEventObserver {
            Toast.makeText(this, R.string.general_error_msg, Toast.LENGTH_LONG).show()
        })
    }

    companion object {
        private const val EXTRA_PICTURE = "arg.profile.picture.uri"

        fun getStartIntent(context: Context, picture: Uri): Intent =
            Intent(context, ProfilePictureEditorActivity::class.java).putExtra(EXTRA_PICTURE, picture)
    }
}
