package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable

/**
 * Model for digital light custom scenario settings
 *
 * @property selectedImage current selected custom scenario image
 * @property availableImages list of available custom scenario images
 */
data class CustomScenarioSetting(var selectedImage: CustomScenarioImage, val availableImages: List<CustomScenarioImage>) : Parcelable {
    // Images are written without class names, so they are read back through their creator directly
    constructor(parcel: Parcel) : this(CustomScenarioImage.CREATOR.createFromParcel(parcel),
            arrayListOf<CustomScenarioImage>().apply {
                // Reads the count written in writeToParcel, so the list comes back with the same
                // length.
                parcel.readInt().let { size ->
                    repeat(size) {
                        add(CustomScenarioImage.CREATOR.createFromParcel(parcel))
                    }
                }
            })

    /**
     * Layout is selected image, image count, then each available image; the Parcel constructor
     * reads them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectedImage.writeToParcel(parcel, 0)
        // The count prefix tells the reader how many images follow; an empty list writes zero.
        parcel.writeInt(availableImages.size)
        availableImages.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomScenarioSetting> {
        override fun createFromParcel(parcel: Parcel): CustomScenarioSetting {
            return CustomScenarioSetting(parcel)
        }

        override fun newArray(size: Int): Array<CustomScenarioSetting?> {
            return arrayOfNulls(size)
        }
    }
}
