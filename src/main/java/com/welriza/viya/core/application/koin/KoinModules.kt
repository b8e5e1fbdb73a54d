/*
 * Module list loaded by KoinBootstrap: network definitions first, then app definitions, then the
 * remaining module.
 */
package com.welriza.viya.core.application.koin

import com.welriza.viya.core.application.koin.definitions.appModule
import com.welriza.viya.core.application.koin.definitions.module
import com.welriza.viya.core.application.koin.definitions.networkModule
import org.koin.core.module.Module

val modules: List<Module> = listOf(
    networkModule,
    appModule,
    module
)
