package com.welriza.viya.core.application.koin.definitions

// Koin module built from the definitions registered by CoreModuleBlock.
val module = org.koin.dsl.module(false, false, CoreModuleBlock)
