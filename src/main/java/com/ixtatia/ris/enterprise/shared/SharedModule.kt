/*
 * Koin module that provides one shared PermissionPromptService, built from the Android context
 * Koin was started with.
 */
package com.ixtatia.ris.enterprise.shared

import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val sharedModule = module {
    single { PermissionPromptService(androidContext()) }
}
