/*
 * Builds ProfileDynamicEditViewModel for the given user and edit mode, wiring in a
 * VerificationInteractorImpl made from a new IngressKitTokenProvider and the ingress kit's
 * verification service.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.profile.verification.VerificationInteractorImpl
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.User

class ProfileDynamicEditViewModelFactory(
        private val app: Application,
        private val user: User,
        private val editMode: ProfileEditMode
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the result is cast to T unchecked, so this factory must only be
     * asked for ProfileDynamicEditViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ProfileDynamicEditViewModel(
                app,
                user,
                editMode,
                VerificationInteractorImpl(
                        IngressKitTokenProvider(),
                        MBIngressKit.verificationService())) as T
    }
}
