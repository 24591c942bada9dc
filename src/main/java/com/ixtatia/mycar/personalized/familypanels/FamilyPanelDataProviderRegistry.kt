package com.ixtatia.mycar.personalized.familypanels

class FamilyPanelDataProviderRegistry {

    private val dataProviders = mutableListOf<FamilyPanelDataProvider>()

    /**
     * Returns the backing list, not a copy, so later registrations are visible through it.
     */
    fun getAll(): List<FamilyPanelDataProvider> = dataProviders

    /**
     * Registers a new family panel data source. The data source is distinguished by a unique id.
     * @param provider The provider object.
     */
    fun registerDataProvider(provider: FamilyPanelDataProvider) {
        // First registration per id wins; a later provider with the same id is silently ignored,
        // so repeated registration never adds duplicates.
        if (dataProviders.firstOrNull { it.id == provider.id } == null) {
            dataProviders.add(provider)
        }
    }

    /**
     * Returns the family panel provider for the given id. If there is no provider registered null is returned.
     */
    fun getDataProviderById(providerId: FamilyPanelProvider): FamilyPanelDataProvider? {
        return dataProviders.firstOrNull { it.id == providerId }
    }
}
