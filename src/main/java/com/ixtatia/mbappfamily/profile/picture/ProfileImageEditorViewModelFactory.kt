/*
 * Builds the profile picture editor view model, giving it a cache interactor over cacheDir and an
 * upload interactor that gets tokens from IngressKitTokenProvider.
 */
package com.ixtatia.mbappfamily.profile.picture

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import java.io.File

class ProfileImageEditorViewModelFactory(private val uri: Uri?, private val cacheDir: File) : ViewModelProvider.Factory {
    /**
     * A new view model and new interactors are built on each call, whatever modelClass is passed.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        ProfilePictureEditorViewModel(uri, ProfileImageCacheInteractorImpl(cacheDir),
            ProfileImageUploadInteractorImpl(IngressKitTokenProvider()))as T
}
