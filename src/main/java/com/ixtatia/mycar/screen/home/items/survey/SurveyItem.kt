/*
 * Wraps the survey repository as a home card item, sharing the repository's own LiveData objects
 * rather than copies. Building the item immediately runs repo.initData(), which starts filling
 * them.
 */
package com.ixtatia.mycar.screen.home.items.survey

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appswitcher.model.HomeFamilyApp

/**
 * Home Item for RIS Feedback
 */
class SurveyItem(surveyItemRepository: SurveyItemRepository) : HomeItem() {
    override val repo = surveyItemRepository
    override val featureEnabled: MutableLiveData<Boolean> = surveyItemRepository.featureEnabled
    override val contentsLoaded: MutableLiveData<Boolean> = surveyItemRepository.contentsLoaded
    val apps: MutableLiveData<List<HomeFamilyApp>> = surveyItemRepository.apps
    /**
     * Runs after the property initializers, so the fields above already point at the objects
     * initData() writes to.
     */
    init {
        repo.initData()
    }
}
