package com.ixtatia.mbappfamily.registration

/** What a new user may register with. */
enum class RegistrationOption {
    MAIL,
    MOBILE_PHONE
}
