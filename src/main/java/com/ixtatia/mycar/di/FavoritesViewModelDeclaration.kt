/*
 * Registers FavoritesViewModelFactory with no qualifier as a scoped definition, giving one
 * FavoritesViewModel per scope instance.
 */
package com.ixtatia.mycar.di

import org.koin.dsl.ScopeSet

internal object FavoritesViewModelDeclaration : Function1<ScopeSet, Unit> {
    override fun invoke(scopeSet: ScopeSet) {
        scopeSet.apply {
            FavoritesViewModelFactory.run {
                scoped(qualifier = null, definition = this)
            }
        }
    }
}
