package com.ixtatia.mbappfamily.app

/**
 * The back-end region the app talks to.
 */
enum class Region {
    ECE,
    AMAP,
    AP,
    CN
}

/**
 * The back-end stage the app talks to. PROD comes last: a URL that names no other stage is a
 * production URL.
 */
enum class Stage {
    MOCK,
    INT,
    PROD
}

/**
 * Region and stage stored together.
 */
data class Endpoint(val region: Region, val stage: Stage)

/**
 * True when one of the URL host's dot- or dash-separated words names the region.
 */
fun isCorrectRegionFor(region: Region, url: String): Boolean =
    hostWords(url).contains(region.name.lowercase())

/**
 * True when the URL host names the stage; PROD matches every URL that names no other stage.
 */
fun isCorrectStageFor(stage: Stage, url: String): Boolean {
    val words = hostWords(url)
    return if (stage == Stage.PROD) {
        Stage.values().none { it != Stage.PROD && words.contains(it.name.lowercase()) }
    } else {
        words.contains(stage.name.lowercase())
    }
}

private fun hostWords(url: String): List<String> =
    url.substringAfter("://").substringBefore("/").substringBefore(":")
        .lowercase().split('.', '-')

/**
 * The app and version ids under which the legal documents are published.
 */
data class LdssoParameters(val appId: String, val versionId: String)
