/*
 * Builds the view model's full dependency chain by hand on each create call. The Application
 * supplies the string and color providers. The legal service is wrapped in
 * NewVersionAgreementsService, which the interactor combines with a token provider. The string
 * provider also feeds the error message provider and the item creator. modelClass is never
 * consulted, so this factory only ever yields NewVersionAgreementsPickViewModel.
 */
package com.ixtatia.mbappfamily.tou.newversion

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.implementation.AndroidColorProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.tou.AcceptableAgreementsService
import com.ixtatia.mbappfamily.tou.soe.items.SoeItemsCreator
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mblegal.common.SoeUserAgreement

class NewVersionAgreementsPickViewModelFactory(private val app: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Dependencies are built by hand here.
        val stringProvider = AndroidStringProvider(app.resources)
        val legalService: LegalService = MBLegal.legalService()
        // The same legalService instance goes to the agreements service, which performs both the
        // fetch and the save calls.
        val agreementsService: AcceptableAgreementsService<SoeUserAgreement> = NewVersionAgreementsService(legalService)

        val tokenProvider = IngressKitTokenProvider()
        val tou: NewVersionAgreementsInteractor = NewVersionAgreementsInteractorImpl(agreementsService, tokenProvider)
        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        val colorProvider = AndroidColorProvider(app)
        val soeItemsCreator = SoeItemsCreator(stringProvider, colorProvider)
        // The cast cannot be checked at run time because of erasure, so a caller asking for
        // another type gets a ClassCastException at its own call site.
        @Suppress("UNCHECKED_CAST")
        return NewVersionAgreementsPickViewModel(tou, errorMessageProvider, soeItemsCreator) as T
    }
}
