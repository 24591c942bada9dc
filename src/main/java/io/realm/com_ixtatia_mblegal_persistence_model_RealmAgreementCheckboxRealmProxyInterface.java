/*
 * Declares getter and setter pairs for a checkbox model's dataSetId, checkboxId and caption. It
 * also declares the pair for its entries, typed as a RealmList of RealmAgreementCheckboxEntry.
 */
package io.realm;

import com.ixtatia.mblegal.persistence.model.RealmAgreementCheckboxEntry;

public interface com_ixtatia_mblegal_persistence_model_RealmAgreementCheckboxRealmProxyInterface {
    public String realmGet$dataSetId();
    public void realmSet$dataSetId(String value);
    public String realmGet$checkboxId();
    public void realmSet$checkboxId(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    /**
     * The RealmList type links one checkbox to any number of entry objects.
     */
    public RealmList<RealmAgreementCheckboxEntry> realmGet$entries();
    public void realmSet$entries(RealmList<RealmAgreementCheckboxEntry> value);
}
