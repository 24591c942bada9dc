/*
 * Lists the family's other apps for the selected vehicle and opens the one that is tapped. The
 * fragment builds its view model from the selected vehicle, if there is one. It then observes the
 * list items, the empty-screen text and visibility, and a one-shot selection event. Each row binds
 * one app's name and description and passes taps to the Events it was given. openApp starts the
 * installed app, or else a view intent for its store or marketing URL; the activity only places
 * the fragment in its container.
 */
package com.ixtatia.mbappfamily.familyapps

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentFamilyAppsBinding
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.utils.bindings.setItems

/** An app of the family in the app chooser. */
class AppChooserItem(val item: FamilyAppInfo, private val events: Events) : MBBaseRecyclerItem(),
    PlainViewDataBinding.ViewBinder {

    /**
     * Receives the app of a tapped row.
     */
    interface Events {
        fun onAppClicked(app: FamilyAppInfo)
    }

    fun onItemClicked() = events.onAppClicked(item)

    /**
     * Sets the texts and the click listener on each bind, so a reused row gets all three replaced.
     */
    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_app_name).text = item.name
        root.findViewById<TextView>(R.id.tv_app_description).text = item.description
        root.setOnClickListener { onItemClicked() }
    }

    override fun getLayoutRes(): Int = R.layout.item_choose_app

    override fun getModelId(): Int = BR.item
}

/** The other apps of the family for the selected vehicle; a tap opens the app or its store page. */
class FamilyAppsFragment : MBBaseViewModelFragment<FragmentFamilyAppsBinding, FamilyAppsViewModel>() {

    override fun createViewModel(): FamilyAppsViewModel {
        // With no selected vehicle, or none loaded for it, the factory gets a null vehicle.
        val vehicle = MBCarKit.selectedFinOrVin()?.let { MBCarKit.loadVehicleByVin(it) }
        // Owned by this fragment, so the view model survives configuration changes.
        return ViewModelProvider(this, FamilyAppsViewModelFactory(vehicle, requireContext())).get(FamilyAppsViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_family_apps

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentFamilyAppsBinding) {
        super.onBindingCreated(binding)
        // The emitted value is ignored, and setItems receives the LiveData itself.
        viewModel.items.observe(this) { setItems(binding.recyclerApps, viewModel.items) }
        viewModel.emptyScreenValue.observe(this) { binding.tvAppsEmpty.text = it }
        // A null or false value hides the empty text.
        viewModel.emptyScreenVisible.observe(this) { binding.tvAppsEmpty.visibility = if (it == true) View.VISIBLE else View.GONE }
        // Each selection event opens its app once, using the fragment's context.
        viewModel.appSelectedEvent.observe(this, LiveEventObserver { openApp(requireContext(), it) })
    }

    companion object {
        fun newInstance() = FamilyAppsFragment()

        /** Opens the installed app, else its store page, else its marketing page. */
        fun openApp(context: Context, app: FamilyAppInfo) {
            // An installed package is launched. A package that is not installed, or a missing one,
            // falls back to the store URL and then the marketing URL. With neither URL, the
            // function returns without starting anything.
            val intent = app.packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
                ?: (app.storeUrl ?: app.marketingUrl)?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
                ?: return
            // NEW_TASK lets a context that is not an activity start the intent.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** Hosts [FamilyAppsFragment] on its own. */
class FamilyAppsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_apps)
        // After recreation the fragment manager restores the fragment, so replacing it again would
        // discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.family_apps_container, FamilyAppsFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, FamilyAppsActivity::class.java)
    }
}
