/*
 * Lists the product liability tutorial pages in display order. Each page pairs a title string, an
 * info string and an image. The view model takes all entries through values(), and the adapter
 * binds one entry per pager page.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class ProductLiabilityPage(
    @StringRes val titleRes: Int,
    @StringRes val infoRes: Int,
    @DrawableRes val imageRes: Int
) {
    ONE(
        R.string.mystar_avp_product_liability_tutorial_page1_title,
        R.string.mystar_avp_product_liability_tutorial_page1_subtitle,
        R.drawable.ic_product_liability_people
    ),
    TWO(
        R.string.mystar_avp_product_liability_tutorial_page2_title,
        R.string.mystar_avp_product_liability_tutorial_page2_subtitle,
        R.drawable.ic_product_liability_luggage
    ),
    THREE(
        R.string.mystar_avp_product_liability_tutorial_page3_title,
        R.string.mystar_avp_product_liability_tutorial_page3_subtitle,
        R.drawable.ic_product_liability_car_key
    ),
    /**
     * FOUR sits at index 3, which equals PAGE_THREE in the view model. That makes it the page that
     * shows the continue title and sends the continue event.
     */
    FOUR(
        R.string.mystar_avp_product_liability_tutorial_page4_title,
        R.string.mystar_avp_product_liability_tutorial_page4_subtitle,
        R.drawable.ic_product_liability_car
    )
}
