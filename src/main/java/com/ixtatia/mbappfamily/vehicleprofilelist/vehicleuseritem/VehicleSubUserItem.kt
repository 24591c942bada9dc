/*
 * Presents one assigned vehicle user as a row in a recycler list. The displayed name and temporary
 * flag are computed once from the user at construction. bindViews copies them, plus any loaded
 * photo and a click handler, onto the row layout. onBind starts a profile photo load with this
 * item as callback. onPhotoLoaded stores the bitmap and calls notifyChange. Clicks forward the
 * user to the optional listener.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import android.graphics.Bitmap
import androidx.databinding.ObservableField
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.utils.profilephotoloader.ProfilePhotoLoader
import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleAssignedUser
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

class VehicleSubUserItem(
    val user: VehicleAssignedUser,
    private val profilePhotoLoader: ProfilePhotoLoader,
    val listener: ItemActionsListener? = null
) : MBBaseRecyclerItem(), ProfilePhotoLoader.Callback, PlainViewDataBinding.ViewBinder {

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_user_name).text = userName
        root.findViewById<View>(R.id.tv_user_temporary).visibility = if (temporaryIconVisible) View.VISIBLE else View.GONE
        // Nothing is set while no bitmap has loaded, so the ImageView keeps whatever image it
        // already showed.
        imageBitmap.get()?.let { root.findViewById<ImageView>(R.id.iv_user).setImageBitmap(it) }
        root.setOnClickListener { onItemClicked() }
    }


    /**
     * Read once at construction, so later binds don't re-read the user's flag.
     */
    val temporaryIconVisible = user.isTemporary

    override fun getModelId(): Int {
        return BR.item
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_sub_user_vehicle
    }

    override fun onBind() {
        super.onBind()
        // Each bind starts a new load with this item as the callback.
        profilePhotoLoader.loadProfilePhoto(this)
    }

    val imageBitmap = ObservableField<Bitmap>()

    override fun onPhotoLoaded(bitmap: Bitmap) {
        imageBitmap.set(bitmap)
        notifyChange()
    }

    override fun onPhotoLoadingError() {
        MBLoggerKit.e("Failed to load user image.")
    }

    /**
     * Takes the first of display name, email and mobile number that is neither null nor empty. For
     * example, null, "" and "0123" gives "0123"; if all three are empty the name is "".
     */
    val userName = arrayListOf(user.displayName, user.email, user.mobileNumber).firstOrNull { !it.isNullOrEmpty() } ?: ""

    fun onItemClicked() {
        listener?.onItemClick(user)
    }

    interface ItemActionsListener {
        fun onItemClick(vehicleUser: VehicleAssignedUser)
    }

    /**
     * Matching uses authorizationId alone, so items for the same authorization match even if other
     * fields differ.
     */
    fun isSameUser(user: VehicleAssignedUser): Boolean {
        return this.user.authorizationId == user.authorizationId
    }

}
