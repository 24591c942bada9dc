package com.ixtatia.mycar.personalized.familypanels.providers.mystore.model

/**
 * Model class for the product.
 *
 * @property code The code of the product
 *
 * @property name The name of the product.
 *
 * @property productNameEn The name of the product in English.
 *
 * @property recommended The value if the product is recommended for the vehicle or not.
 *
 * @property productTeaserImage The url of the product image.
 *
 * @property serviceIconImage The url of the service icon image.
 *
 * @property availability The availability of the product.
 *
 * @property shortDescription The short description of the product.
 */
data class Product(
    val code: String = "",
    val name: String = "",
    val productNameEn: String = "",
    val recommended: Boolean = false,
    val productTeaserImage: String? = "",
    val serviceIconImage: String? = "",
    val availability: Availability = Availability(),
    val shortDescription: String = ""
)
