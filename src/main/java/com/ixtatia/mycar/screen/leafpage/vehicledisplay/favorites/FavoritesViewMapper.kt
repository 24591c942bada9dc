package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper

/**
 * Texts of the favorites leaf page: the status line and popups that every remote configuration page
 * shares.
 */
class FavoritesViewMapper(context: Context) : BaseRcpViewMapper(context)
