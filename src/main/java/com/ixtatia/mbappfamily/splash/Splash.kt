package com.ixtatia.mbappfamily.splash

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.RemoteConfigService
import com.ixtatia.mbappfamily.databinding.ActivitySplashBinding
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/**
 * The start of the app: checks that the app back end answers. When it does, the app goes on to
 * its initial activity; when not, an offline warning with a retry is shown.
 */
class SplashViewModel(app: Application, private val remoteConfigService: () -> RemoteConfigService) : AndroidViewModel(app) {

    val loading = MutableLiveData(false)
    val showOfflineWarningEvent = MutableLiveData<Boolean>()

    internal val continueEvent = MutableLiveUnitEvent()
    internal val showFossEvent = MutableLiveUnitEvent()

    fun checkConnection() {
        loading.value = true
        showOfflineWarningEvent.value = false
        remoteConfigService().fetchAppConfig()
            .onComplete {
                loading.postValue(false)
                continueEvent.sendEvent()
            }
            .onFailure {
                loading.postValue(false)
                showOfflineWarningEvent.postValue(true)
            }
    }

    fun onFossClicked() = showFossEvent.sendEvent()
}

class SplashViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel?> create(modelClass: Class<T>): T =
        SplashViewModel(app) { MBAppFamily.remoteConfigService() } as T
}

/**
 * The splash screen of an app of the family. Once the back end answers, the initial activity of
 * the [com.ixtatia.mbappfamily.app.MBAppFamilyConfig] is started and the splash closes.
 */
open class MBSplashActivity : MBBaseViewModelActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun createViewModel(): SplashViewModel =
        ViewModelProvider(this, SplashViewModelFactory(application)).get(SplashViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.activity_splash

    override fun getModelId(): Int = BR.model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.checkConnection()
    }

    override fun onBindingCreated(binding: ActivitySplashBinding) {
        super.onBindingCreated(binding)
        viewModel.continueEvent.observe(this, LiveEventObserver { onConnectionChecked() })
        viewModel.showFossEvent.observe(this, LiveEventObserver {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, LegalFragment.newInstance())
                .addToBackStack(null).commitAllowingStateLoss()
        })
    }

    /**
     * Starts the initial activity of the app family configuration, with the link that opened the
     * app, and closes the splash.
     */
    protected open fun onConnectionChecked() {
        MBAppFamily.config().initialActivity?.let { startActivity(Intent(this, it).setData(intent?.data)) }
        finish()
    }
}
