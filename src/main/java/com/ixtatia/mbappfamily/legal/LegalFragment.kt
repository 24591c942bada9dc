/*
 * Builds and shows the legal screen. The factory wires the view model to string and error
 * providers, to a documents interactor that reads the app's documents through the legal service in
 * the user's locale, and to an availability interactor. The fragment then turns the view model's
 * list into recycler items, and each of its events into one screen: an HTML document, the
 * agreements screen of type SOE or of type NATCON, or an error text.
 */
package com.ixtatia.mbappfamily.legal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.databinding.FragmentLegalBinding
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.legal.interactor.LdssoLegalDocumentsInteractor
import com.ixtatia.mbappfamily.legal.interactor.LegalAvailabilityInteractorImpl
import com.ixtatia.mbappfamily.tou.AgreementsActivity
import com.ixtatia.mbappfamily.tou.HtmlUserAgreementActivity
import com.ixtatia.mbappfamily.tou.ldsso.LdssoAgreementsHtmlLoader
import com.ixtatia.mbappfamily.tou.ldsso.LdssoAgreementsService
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.utils.bindings.setItems

/** Builds the legal screen's view model with the app's documents. */
internal class LegalViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
    /**
     * The factory ignores modelClass and always builds a LegalViewModel, so it must only be asked
     * for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // One string provider feeds both the view model and the error message provider, so both
        // read from the application's resources.
        val stringProvider = AndroidStringProvider(app.resources)
        // The locale is passed as a lambda, so the documents interactor reads the user's locale
        // settings when it runs, not when the view model is built.
        return LegalViewModel(
            appVersion = MBAppFamily.ldssoParameters().versionId,
            stringProvider = stringProvider,
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            documentsInteractor = LdssoLegalDocumentsInteractor(
                LdssoAgreementsHtmlLoader(LdssoAgreementsService(MBLegal.legalService(), MBAppFamily.ldssoParameters()))
            ) { MBAppFamily.userLocaleSettings() },
            availabilityInteractor = LegalAvailabilityInteractorImpl(MBCarKit, MBAppFamily.featureToggleService())
        ) as T
    }
}

/** The imprint, the app's documents and the other legal entries. */
class LegalFragment : MBBaseViewModelFragment<FragmentLegalBinding, LegalViewModel>() {

    /**
     * ViewModelProvider keeps the model across configuration changes, so the factory runs only
     * when this fragment has none yet.
     */
    override fun createViewModel(): LegalViewModel =
        ViewModelProvider(this, LegalViewModelFactory(requireActivity().application)).get(LegalViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_legal

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentLegalBinding) {
        super.onBindingCreated(binding)
        // The emitted list itself is ignored: each change hands the LiveData to setItems for the
        // recycler.
        viewModel.legalItems.observe(this) { setItems(binding.recyclerLegal, viewModel.legalItems) }
        // The HTML screen gets the chosen document's display name, HTML content and file path.
        viewModel.showHtmlEvent.observe(this, LiveEventObserver { content ->
            startActivity(HtmlUserAgreementActivity.getStartIntent(requireContext(), content.displayName, content.htmlContent, content.filePath))
        })
        // Both agreement entries open the same activity, told apart only by the Type given.
        viewModel.showSoeEvent.observe(this, LiveEventObserver {
            startActivity(AgreementsActivity.getStartIntent(requireContext(), AgreementsActivity.Type.SOE))
        })
        viewModel.showNatconEvent.observe(this, LiveEventObserver {
            startActivity(AgreementsActivity.getStartIntent(requireContext(), AgreementsActivity.Type.NATCON))
        })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    companion object {
        fun newInstance() = LegalFragment()
    }
}
