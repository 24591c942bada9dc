/*
 * Loads the persisted server, merchant and selection models when the presenter is created, then
 * builds a sorted country list filtered by those settings and writes the user's chosen country
 * back to storage. onCreate has to run before getCountries or selectCountry.
 */
package ixrerex.nv.core;

import com.ixrerex.core.mvp.presenter.Presenter;
import com.ixrerex.nv.data.country.Country;
import com.ixrerex.nv.models.MerchantSettingsModel;
import com.ixrerex.nv.models.SelectionModel;
import com.ixrerex.nv.models.ServerSettingsModel;
import com.ixrerex.nv.view.interactors.CountryListView;
import com.ixrerex.persistence.DataAccess;

import java.util.Collections;
import java.util.List;

public class CountryListPresenter extends Presenter<CountryListView> {

    public ServerSettingsModel serverSettings;
    public SelectionModel selection;
    public MerchantSettingsModel merchantSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        serverSettings = DataAccess.load( getView().getContext(), ServerSettingsModel.class );
        merchantSettings = DataAccess.load( getView().getContext(), MerchantSettingsModel.class );
        selection = DataAccess.load( getView().getContext(), SelectionModel.class );
    }

    @Override
    public void onStart() {

    }

    /**
     * Returns null if any of the three models failed to load, so callers must handle a missing
     * list.
     */
    public List<Country> getCountries() {
        if ( selection != null && serverSettings != null && merchantSettings != null ) {
            // The second flag is true only when verification is not required and extraction is
            // mobile-only, e.g. verification required gives false whatever the merchant setting.
            List<Country> countries = serverSettings.getCountryModel().getCountriesFor(
                    selection.isVerificationRequired(),
                    !selection.isVerificationRequired() && merchantSettings.isDataExtractionOnMobileOnly(),
                    merchantSettings.getSupportedDocumentTypes(),
                    merchantSettings.getDocumentVariant() );
            // Sorts in place using Country's natural ordering.
            Collections.sort( countries );
            return countries;
        }
        return null;
    }

    public void selectCountry( Country country ) {
        selection.setSelectedCountry( country );
        // Without a view or context the choice stays only in memory and is not persisted.
        if ( getView() != null && getView().getContext() != null) {
            DataAccess.update( getView().getContext(), SelectionModel.class, selection );
        }
    }

    @Override
    public void onStop() {

    }
}
