package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1CustomerFeedback
import com.rallerio.mmcharge.common.chargingStation.CustomerFeedback

// The rating is scaled by 0.5 to fit the app's star scale.
internal fun EMSP1CustomerFeedback.asCustomerFeedback() =
        CustomerFeedback(numberOfComments = numberOfComments, rating = rating * 0.5)
