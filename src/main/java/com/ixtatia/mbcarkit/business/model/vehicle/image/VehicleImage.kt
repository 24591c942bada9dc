package com.ixtatia.mbcarkit.business.model.vehicle.image

/**
 * An image of the vehicle [finOrVin]: the key it was requested under and its bytes (null when the
 * back end had none).
 */
data class VehicleImage(
    val finOrVin: String,
    val imageKey: String,
    val imageBytes: ByteArray?
) {
    override fun equals(other: Any?) = other is VehicleImage && finOrVin == other.finOrVin &&
        imageKey == other.imageKey && imageBytes.contentEquals(other.imageBytes)

    override fun hashCode() = 31 * (31 * finOrVin.hashCode() + imageKey.hashCode()) + imageBytes.contentHashCode()
}

/** The images of one vehicle to fetch, each by its key, drawn as [config] says. */
class VehicleImageRequest private constructor(
    val finOrVin: String,
    val config: ImageConfig,
    val imageKeys: List<ImageKey>
) {
    class Builder(private val finOrVin: String, private val config: ImageConfig) {
        private val keys = mutableListOf<ImageKey>()

        fun addImage(key: ImageKey) = apply { keys.add(key) }

        fun build() = VehicleImageRequest(finOrVin, config, keys.toList())
    }
}

/** How images are drawn: their background, and whether a similar image may stand in for a missing one. */
class ImageConfig private constructor(val background: ImageBackground, val fallbackImage: Boolean) {
    class Builder(private val background: ImageBackground) {
        private var fallbackImage = false

        fun allowFallbackImage() = apply { fallbackImage = true }

        fun build() = ImageConfig(background, fallbackImage)
    }
}

enum class ImageBackground { CUTOUT, WHITE, DARK }

/** One image of the vehicle: its perspective, its format and how it is cut. */
sealed class ImageKey(val key: String) {
    class DynamicExterior(
        val perspective: ImagePerspective,
        val type: VehicleImageType,
        val manipulation: ImageManipulation? = null
    ) : ImageKey(listOfNotNull("EXT", perspective.degrees.name, type.name, manipulation?.name).joinToString("_"))
}

sealed class ImagePerspective(val degrees: Degrees) {
    class PerspectiveExterior(degrees: Degrees) : ImagePerspective(degrees)
}

enum class Degrees { DEGREES_0, DEGREES_10, DEGREES_20, DEGREES_30, DEGREES_40, DEGREES_130, DEGREES_220, DEGREES_310 }

sealed class VehicleImageType(val name: String) {
    class Png(val size: VehicleImagePngSize) : VehicleImageType("PNG_${size.name}")
}

enum class VehicleImagePngSize { SIZE_1920x1080, SIZE_1280x893, SIZE_640x480 }

sealed class ImageManipulation(val name: String) {
    class Crop(val option: ImageCropOption) : ImageManipulation("CROP_${option.name}")
}

enum class ImageCropOption { BEST_EFFORT, STRICT }
