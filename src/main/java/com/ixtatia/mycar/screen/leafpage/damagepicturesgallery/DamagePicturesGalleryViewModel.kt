/*
 * Backs a swipeable gallery of damage pictures by turning the selected picture's file name into a
 * page title pair. setup stores the list and starting index and publishes the first title. The
 * ViewPager2 callback then keeps the shared index in step with the visible page and publishes
 * again. parseTitle splits the name into date, time and direction parts, and falls back to the raw
 * name when any part does not fit.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesgallery

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

class DamagePicturesGalleryViewModel(
    private val viewMapper: DamagePicturesGalleryViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    companion object {
        const val APP_TIME_SEPARATOR = ":"
        const val SERVER_TIME_SEPARATOR = "-"
        const val NAME_SEPARATOR = "_"
        const val EXTENSION_SEPARATOR = "."
        const val EXPECTED_NAME_PARTS = 4
        const val EXPECTED_DIRECTION_PARTS = 2

        const val DIRECTION_LEFT = "left"
        const val DIRECTION_RIGHT = "right"
        const val DIRECTION_FRONT = "front"
        const val DIRECTION_REAR = "rear"
        const val DIRECTION_ARCAM = "arcam"
    }

    private var pictures: List<DamagePictureItem>? = null

    /**
     * Title pair for the current page: the formatted date and time with the direction label, or
     * the raw file name with null.
     */
    val pageTitles = MutableLiveData<Pair<String, String?>>()

    val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedPictureIndex = position
            refreshPageTitle()
        }
    }

    /**
     * Starts at -1; lookups need a valid index, since List.get throws for an index outside the
     * list.
     */
    private var selectedPictureIndex: Int = -1

    fun setup(pictures: List<DamagePictureItem>, indexOfSelectedPicture: Int) {
        this.pictures = pictures
        selectedPictureIndex = indexOfSelectedPicture
        refreshPageTitle()
    }

    fun getSelectedPicturePath(): String? {
        return pictures?.get(selectedPictureIndex)?.uri?.path
    }

    private fun refreshPageTitle() {
        pictures?.get(selectedPictureIndex)?.name?.let {
            pageTitles.value = parseTitle(it)
        }
    }

    @VisibleForTesting
    fun parseTitle(fileName: String): Pair<String, String?> {
        val parts = fileName.split(NAME_SEPARATOR)
        // Exactly four underscore parts are required: the first is ignored, then come the date,
        // the time, and the direction with its extension.
        if (parts.size != EXPECTED_NAME_PARTS)
            return Pair(fileName, null)

        // Server times use dashes, so a time part such as 10-15-30 becomes 10:15:30 before
        // parsing.
        val dateTitle = ifNotNull(
            viewMapper.parseTimeFromServer(parts[1], parts[2].replace(SERVER_TIME_SEPARATOR, APP_TIME_SEPARATOR)),
            parseDirection(parts[3])
        ) { damageDate, direction ->
            Pair(viewMapper.formatDateAndTime(damageDate), direction)
        }

        return dateTitle ?: Pair(fileName, null)
    }

    /**
     * For "Left.jpg" the split gives ["Left", "jpg"], lowercasing yields "left" and the label
     * comes from directionLeft; "left.jpg.bak" has three parts and gives null.
     */
    private fun parseDirection(directionWithExtension: String): String? {
        val parts = directionWithExtension.split(EXTENSION_SEPARATOR)
        if (parts.size != EXPECTED_DIRECTION_PARTS)
            return null

        return when(parts[0].toLowerCase()) {
            DIRECTION_LEFT -> viewMapper.directionLeft()
            DIRECTION_RIGHT -> viewMapper.directionRight()
            DIRECTION_FRONT -> viewMapper.directionFront()
            DIRECTION_REAR -> viewMapper.directionRear()
            DIRECTION_ARCAM -> viewMapper.directionArcam()
            else -> null
        }
    }

    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

}
