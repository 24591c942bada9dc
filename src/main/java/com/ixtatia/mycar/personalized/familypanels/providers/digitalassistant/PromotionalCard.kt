/*
 * Describes a promotional card that Gson reads from JSON and turns into a FamilyPanel for display.
 * The type field decides which panel variant toFamilyPanel builds. The nested deserializer maps
 * the type's JSON string to an enum constant without regard to case. Every variant needs the
 * deeplinkIdentifier to resolve through the given DeepLinkProvider, and building the panel fails
 * if it does not.
 */
package com.ixtatia.mycar.personalized.familypanels.providers.digitalassistant

import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.personalized.familypanels.model.ListEntry
import com.ixtatia.mycar.shared.helper.DeepLinkAppTarget
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PromotionalCard(

    @SerializedName("title")
    val title: String,

    @SerializedName("body")
    val body: String,

    @SerializedName("action_title")
    val actionTitle: String,

    @SerializedName("expiration_date")
    val expirationDate: Date,

    @SerializedName("header_image_url")
    val headerImageUrl: String,

    @SerializedName("deeplink_identifier")
    val deeplinkIdentifier: DeepLinkAppTarget,

    @SerializedName("type")
    val type: Type,

    @SerializedName("list_items")
    val listItems: List<PromotionalListItem>
) {

    enum class Type constructor(val jsonName: String) {
        TEXT("text"),
        IMAGE("image"),
        LIST("list");

        /**
         * Gson uses this only once it is registered for Type, for example as a type adapter;
         * without it, Gson matches on constant names or the SerializedName annotation.
         */
        class TypeEnumDeserializer : JsonDeserializer<Type> {

            /**
             * The keys are upper-cased jsonName values, so "Image", "image" and "IMAGE" all
             * resolve to IMAGE.
             */
            private val jsonNames = values().map { it.jsonName.toUpperCase() to it }.toMap()

            @Throws(JsonParseException::class)
            override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext): Type {
                val jsonName = json.asString.toUpperCase()
                // An unknown string throws JsonParseException instead of giving null, so the parse
                // of the enclosing card fails.
                return jsonNames[jsonName] ?: throw JsonParseException("Value $jsonName was not found in the jsonNames of the Type enum")
            }
        }
    }

    data class PromotionalListItem constructor(

        val title: String,

        @SerializedName("image_url")
        val imageUrl: String
    )

    /**
     * Each variant takes only the fields it uses: TEXT drops headerImageUrl and listItems, and
     * IMAGE drops listItems.
     */
    fun toFamilyPanel(withDeepLinkProvider: DeepLinkProvider): FamilyPanel = when (type) {
        Type.TEXT -> FamilyPanel.RegularPanel(
            title,
            body,
            requireDeeplinkNotNull(withDeepLinkProvider),
            actionTitle
        )
        Type.IMAGE -> FamilyPanel.ImagePanel(
            title,
            body,
            requireDeeplinkNotNull(withDeepLinkProvider),
            actionTitle,
            headerImageUrl
        )
        Type.LIST -> FamilyPanel.TablePanel(
            title,
            body,
            requireDeeplinkNotNull(withDeepLinkProvider),
            actionTitle,
            listItems.map { ListEntry(it.imageUrl, it.title) }
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException when the provider returns no deep link for
     * deeplinkIdentifier, so toFamilyPanel throws for every type in that case.
     */
    private fun requireDeeplinkNotNull(deepLinkProvider: DeepLinkProvider): DeepLink = requireNotNull(deepLinkProvider.getDeepLinkByAppTarget(deeplinkIdentifier))
}
