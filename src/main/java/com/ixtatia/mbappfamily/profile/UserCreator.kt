package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbingresskit.common.User

/** Holds the user being edited; each change makes a new copy. */
class UserCreator private constructor(private var current: User) {

    fun user(): User = current

    fun update(change: User.() -> User) {
        current = current.change()
    }

    companion object {
        fun create(user: User) = UserCreator(user)
    }
}
