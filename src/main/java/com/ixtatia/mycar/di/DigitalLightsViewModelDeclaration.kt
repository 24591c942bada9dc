/*
 * Registers DigitalLightsViewModelFactory as an unqualified scoped definition, so each scope
 * instance builds one DigitalLightsViewModel and reuses it.
 */
package com.ixtatia.mycar.di

import org.koin.dsl.ScopeSet

internal object DigitalLightsViewModelDeclaration : Function1<ScopeSet, Unit> {
    override fun invoke(scopeSet: ScopeSet) {
        scopeSet.apply {
            DigitalLightsViewModelFactory.let {
            scoped(qualifier = null, definition = it)
            }
        }
    }
}
