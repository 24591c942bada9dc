package com.ixtatia.mmparkinglib.shared.utils

/**
 * Resolves the base URL for the given region, stage and parking type.
 */
fun getParkingKitBaseUrl(region: Region, stage: Stage, parkingType: ParkingType): String {
    // With no else branch, every Region value needs its own branch here, so a new region will not
    // compile until it is mapped.
    return when (region) {

        Region.ECE -> getEceBaseUrls(stage, parkingType)

        Region.CN -> getChinaBaseUrls(stage, parkingType)

        Region.AMAP -> getAmapBaseUrls(stage, parkingType)

        Region.AP -> getAmapBaseUrls(stage, parkingType) // map it to Amap urls
    }
}

fun getEceBaseUrls(stage:Stage,parkingType:ParkingType):String{
    // Only PROD selects production URLs. INT and any other stage get the same non-production URLs,
    // so a new stage defaults to non-production.
    return when (stage) {
        Stage.INT,
        -> {
            return getEceNonProdUrl(parkingType)
        }
        Stage.PROD -> getEceProdUrl(parkingType)

        else -> getEceNonProdUrl(parkingType)
    }
}

/**
 * ON_STREET and OFF_STREET share one host and ON_STREET_PAYMENT has its own. Every other parking
 * type falls through to the realtime host.
 */
fun getEceNonProdUrl(parkingType:ParkingType):String{
    return when (parkingType) {
        ParkingType.ON_STREET,
        ParkingType.OFF_STREET,
        -> {
            "https://parking-nonprod.example"
        }
        ParkingType.ON_STREET_PAYMENT ->{
            "https://payment-int.example"
        }
        else -> {
            "https://realtime-int.example"
        }
    }
}

/**
 * This has the same split by parking type as getEceNonProdUrl, but uses the production hosts.
 */
fun getEceProdUrl(parkingType:ParkingType):String{
    return when (parkingType) {
        ParkingType.ON_STREET,
        ParkingType.OFF_STREET,
        -> {
            "https://parking.example"
        }
        ParkingType.ON_STREET_PAYMENT ->
        {
            "https://payment.example"
        }
        else -> {
            "https://realtime.example/"
        }

    }
}

/**
 * Retrieves the base URL for China based on the specified stage and parking type.
 *
 * @param stage The stage for which the base URL is required; stages other than prod use the non-production URL.
 * @param parkingType The parking type for which the base URL is required.
 * @return The base URL for China.
 */
fun getChinaBaseUrls(stage: Stage, parkingType: ParkingType): String {
     return when (stage) {
        Stage.INT -> {
            return getChinaNonProdUrl(parkingType)
        }

        Stage.PROD -> return getChinaProdUrl(parkingType)

        else -> return getChinaNonProdUrl(parkingType)
    }
}

/**
 * Retrieves the non-production base URL for China.
 *
 * @param parkingType The parking type for which the base URL is required.
 * @return The non-production base URL for China.
 */
fun getChinaNonProdUrl(parkingType: ParkingType): String {
    // Unlike ECE, OFF_STREET gets its own China host here, while ON_STREET uses the same host as
    // ECE non-production.
    return when (parkingType) {
        ParkingType.ON_STREET -> {
            // For ON_STREET parking type
            "https://parking-nonprod.example"
        }
        ParkingType.ON_STREET_PAYMENT -> {
            "https://payment-int.example"
        }
        ParkingType.OFF_STREET -> {
            // For OFF_STREET parking type
            "https://parking-cn-nonprod.example"
        }
        else ->{
            "https://realtime-int.example/"
        }
    }
}

/**
 * Retrieves the production base URL for China based on the specified parking type.
 *
 * @param parkingType The parking type for which the base URL is required.
 * @return The production base URL for China.
 */
fun getChinaProdUrl(parkingType: ParkingType): String {
    // OFF_STREET gets a China host, while ON_STREET and ON_STREET_PAYMENT use the same hosts as
    // ECE production.
    return when (parkingType) {
        ParkingType.ON_STREET -> {
            // For ON_STREET parking type
            "https://parking.example"
        }
        ParkingType.ON_STREET_PAYMENT -> {
            "https://payment.example"
        }
        ParkingType.OFF_STREET -> {
            // For OFF_STREET parking type
            "https://parking-cn.example"
        }
        else ->{
            "https://realtime.example/"
        }
    }
}

/**
 * Retrieves the base URL for Amap based on the specified stage and parking type.
 *
 * @param stage The stage for which the base URL is required; stages other than prod use the non-production URL.
 * @param parkingType The parking type for which the base URL is required.
 * @return The base URL for Amap.
 */
fun getAmapBaseUrls(stage: Stage, parkingType: ParkingType): String {
    return when (stage) {
        Stage.INT -> {
            // Return appropriate URL based on parking type
            return getAmapNonProdUrl(parkingType)
        }
        Stage.PROD -> return getAmapProdUrl(parkingType)
        else -> return getAmapNonProdUrl(parkingType)
    }
}

/**
 * Only the parking and realtime hosts are Amap-specific. ON_STREET_PAYMENT uses the same payment
 * host as ECE non-production.
 */
fun getAmapNonProdUrl(parkingType: ParkingType): String {
    return when (parkingType) {
        ParkingType.ON_STREET,
        ParkingType.OFF_STREET,
        -> {
            // For ON_STREET and OFF_STREET parking types
            "https://parking-amap-nonprod.example"
        }
        ParkingType.ON_STREET_PAYMENT -> {
            "https://payment-int.example"
        }
        else -> {
            // For any other parking type
            "https://realtime-amap.example/"
        }
    }
}

/**
 * Retrieves the production base URL for Amap based on the specified parking type.
 *
 * @param parkingType The parking type for which the base URL is required.
 * @return The production base URL for Amap.
 */
fun getAmapProdUrl(parkingType: ParkingType): String {
    // The realtime host matches getAmapNonProdUrl, so realtime requests go to the same host in
    // every stage.
    return when (parkingType) {
        ParkingType.ON_STREET,
        ParkingType.OFF_STREET,
        -> {
            // For ON_STREET and OFF_STREET parking types
            "https://parking-amap.example"
        }
        ParkingType.ON_STREET_PAYMENT -> {

            // For ON_STREET_PAYMENT parking type
            "https://payment.example"
        }
        else -> {
            // For any other parking type
            "https://realtime-amap.example/"
        }
    }
}
